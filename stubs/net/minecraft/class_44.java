// Stand-in for Minecraft 1.20.1 net.minecraft.loot.provider.number.ConstantLootNumberProvider (class_44): a fixed number.
package net.minecraft;

public class class_44 implements class_5658 {
    private final float field_922;

    private class_44(float value) { field_922 = value; }

    public static class_44 method_32448(float value) { return new class_44(value); }
    public float method_32454(class_47 ctx) { return field_922; }
}
