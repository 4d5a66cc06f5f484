// Stand-in for Minecraft 1.20.1 net.minecraft.item.Items (class_1802): the vanilla items the mod and host use, registered as minecraft:NAME.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8162 = reg("air", 64);
    public static final class_1792 field_8371 = reg("iron_sword", 1);
    public static final class_1792 field_8620 = reg("iron_ingot", 64);
    public static final class_1792 field_8229 = reg("bread", 64);

    private static class_1792 reg(String name, int maxCount) {
        return class_2378.method_10230(class_7923.field_41178, new class_2960("minecraft", name), new class_1792(new class_1792.class_1793().method_7889(maxCount)));
    }
}
