// Stand-in for Minecraft 1.20.1 net.minecraft.client.network.AbstractClientPlayerEntity (class_742): only what the mod calls (and the mixin targets).
package net.minecraft;

public abstract class class_742 extends class_1657 {
    protected class_742(class_638 world, String name) { super(world, name); }

    private boolean slim() { return (method_5667().hashCode() & 1) == 1; }

    public class_2960 method_3117() { return new class_2960("minecraft", slim() ? "textures/entity/player/slim/alex.png" : "textures/entity/player/wide/steve.png"); }

    public String method_3121() { return slim() ? "slim" : "default"; }
}
