// Stand-in for Minecraft 1.20.1 net.minecraft.network.packet.s2c.play.TitleFadeS2CPacket (class_5905): title fade-in, stay and fade-out ticks.
package net.minecraft;

public class class_5905 implements class_2596<Object> {
    private final int field_29167, field_29168, field_29169;

    public class_5905(int fadeIn, int stay, int fadeOut) { field_29167 = fadeIn; field_29168 = stay; field_29169 = fadeOut; }

    public int method_34194() { return field_29167; }
    public int method_34195() { return field_29168; }
    public int method_34196() { return field_29169; }
}
