// Stand-in for Fabric API ClientPlayNetworking: packets between the local client and the server in this process.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_634;

public final class ClientPlayNetworking {
    private static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();

    public static boolean registerGlobalReceiver(class_2960 id, PlayChannelHandler handler) { return RECEIVERS.putIfAbsent(id, handler) == null; }

    public static void send(class_2960 id, class_2540 buf) {
        class_310 mc = class_310.method_1551();
        if (mc.serverPlayer() == null) throw new IllegalStateException("Cannot send packets when not in game!");
        ServerPlayNetworking.receive(mc.serverPlayer(), id, buf);
    }

    public static void deliver(class_2960 id, class_2540 buf) {
        PlayChannelHandler h = RECEIVERS.get(id);
        // Fabric API passes the client's network handler and a response sender here; this stub
        // passes null for both.
        if (h != null) h.receive(class_310.method_1551(), null, buf, null);
    }

    public interface PlayChannelHandler { void receive(class_310 client, class_634 handler, class_2540 buf, PacketSender responseSender); }
}
