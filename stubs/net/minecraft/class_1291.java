// Stand-in for Minecraft 1.20.1 net.minecraft.entity.effect.StatusEffect (class_1291): a named effect type.
package net.minecraft;

public class class_1291 {
    private final String name;

    public class_1291(String name) { this.name = name; }

    @Override public String toString() { return name; }
}
