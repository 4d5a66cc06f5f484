// Stand-in for Minecraft 1.20.1 net.minecraft.entity.damage.DamageSources (class_8109): makes the damage sources the mod and host use.
package net.minecraft;

public class class_8109 {
    private final class_1282 field_42311 = new class_1282(null);

    public class_1282 method_48802(class_1657 player) { return new class_1282(player); }
    public class_1282 method_48815(class_1297 source, class_1297 attacker) { return new class_1282(attacker); }
    public class_1282 method_48831() { return field_42311; }
}
