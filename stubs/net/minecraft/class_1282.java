// Stand-in for Minecraft 1.20.1 net.minecraft.entity.damage.DamageSource (class_1282): a damage kind with its attacker.
package net.minecraft;

public class class_1282 {
    private final class_1297 field_42292;

    public class_1282(class_1297 attacker) { field_42292 = attacker; }

    public class_1297 method_5529() { return field_42292; }
}
