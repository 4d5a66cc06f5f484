// Stand-in for Minecraft 1.20.1 net.minecraft.server.network.ServerPlayNetworkHandler (class_3244): prints title packets, teleports.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3244 {
    public final class_3222 field_14140;

    public class_3244(MinecraftServer server, class_3222 player) {
        field_14140 = player;
        player.field_13987 = this;
    }

    public class_3222 method_32311() { return field_14140; }

    public void method_14363(double x, double y, double z, float yaw, float pitch) { field_14140.method_5641(x, y, z, yaw, pitch); }

    /**
     * Prints title, subtitle and fade packets and drops all others, where Minecraft sends every
     * packet to the client.
     */
    public void method_14364(class_2596<?> packet) {
        String n = field_14140.method_5477().getString();
        if (packet instanceof class_5904 t) System.out.println("[title " + n + "] " + t.method_34192().getString());
        else if (packet instanceof class_5903 s) System.out.println("[subtitle " + n + "] " + s.method_34190().getString());
        else if (packet instanceof class_5905 f)
            System.out.println("[times " + n + "] " + f.method_34194() + " " + f.method_34195() + " " + f.method_34196());
    }
}
