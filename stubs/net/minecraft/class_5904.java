// Stand-in for Minecraft 1.20.1 net.minecraft.network.packet.s2c.play.TitleS2CPacket (class_5904): a title for the screen.
package net.minecraft;

public class class_5904 implements class_2596<Object> {
    private final class_2561 field_29166;

    public class_5904(class_2561 title) { field_29166 = title; }

    public class_2561 method_34192() { return field_29166; }
}
