// Stand-in for Minecraft 1.20.1 net.minecraft.network.packet.s2c.play.SubtitleS2CPacket (class_5903): a subtitle for the screen.
package net.minecraft;

public class class_5903 implements class_2596<Object> {
    private final class_2561 field_29165;

    public class_5903(class_2561 subtitle) { field_29165 = subtitle; }

    public class_2561 method_34190() { return field_29165; }
}
