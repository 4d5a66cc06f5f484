// Stand-in for Fabric API ServerTickEvents: END_SERVER_TICK (fired at the end of MinecraftServer.tick()).
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.server.MinecraftServer;

public final class ServerTickEvents {
    public static final Event<EndTick> END_SERVER_TICK = EventFactory.createArrayBacked(EndTick.class,
            ls -> s -> { for (EndTick l : ls) l.onEndTick(s); });

    public interface EndTick { void onEndTick(MinecraftServer server); }
}
