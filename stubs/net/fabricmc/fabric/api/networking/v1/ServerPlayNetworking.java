// Stand-in for Fabric API ServerPlayNetworking: packets to the local client are delivered to it, others are dropped.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
    private static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();
    public static int dropped;

    public static boolean registerGlobalReceiver(class_2960 id, PlayChannelHandler handler) { return RECEIVERS.putIfAbsent(id, handler) == null; }

    public static void send(class_3222 player, class_2960 id, class_2540 buf) {
        // Fabric API sends to any connected player; this stub delivers only to the local client
        // and counts every other packet in dropped.
        if (class_310.method_1551().isLocal(player)) ClientPlayNetworking.deliver(id, buf);
        else dropped++;
    }

    public static boolean receive(class_3222 player, class_2960 id, class_2540 buf) {
        PlayChannelHandler h = RECEIVERS.get(id);
        if (h == null) return false;
        h.receive(player.method_5682(), player, player.field_13987, buf, null);
        return true;
    }

    public interface PlayChannelHandler { void receive(MinecraftServer server, class_3222 player, class_3244 handler, class_2540 buf, PacketSender responseSender); }
}
