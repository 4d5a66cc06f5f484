// Stand-in for Minecraft 1.20.1 net.minecraft.server.network.ServerPlayerEntity (class_3222).
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public final MinecraftServer field_13995;
    public class_3244 field_13987;

    public class_3222(MinecraftServer server, class_3218 world, String name) {
        super(world, name);
        field_13995 = server;
    }

    public class_3218 method_51469() { return (class_3218) world; }
    @Override public MinecraftServer method_5682() { return field_13995; }
    @Override public void method_5859(double x, double y, double z) { field_13987.method_14363(x, y, z, method_36454(), method_36455()); }
}
