// Stand-in for Minecraft 1.20.1 net.minecraft.block.Blocks (class_2246): the blocks the mod and the flat world use, registered as minecraft:NAME.
package net.minecraft;

public class class_2246 {
    /**
     * Each block is built only from a hardness and a fluid flag, so it has no sound, collision
     * shape, light level or other settings, and it has a single state with no properties;
     * Minecraft's blocks carry all of these.
     */
    public static final class_2248 field_10124 = reg("air", 0, false);
    public static final class_2248 field_10340 = reg("stone", 1.5f, false);
    public static final class_2248 field_9987 = reg("bedrock", -1, false);
    public static final class_2248 field_10164 = reg("lava", 100, true);
    // The mod's other blocks: plain solid blocks named after their field.
    public static final class_2248 field_9978 = reg("block_9978", 1.5f, false);
    public static final class_2248 field_9986 = reg("block_9986", 1.5f, false);
    public static final class_2248 field_10038 = reg("block_10038", 1.5f, false);
    public static final class_2248 field_10058 = reg("block_10058", 1.5f, false);
    public static final class_2248 field_10085 = reg("block_10085", 1.5f, false);
    public static final class_2248 field_10092 = reg("block_10092", 1.5f, false);
    public static final class_2248 field_10107 = reg("block_10107", 1.5f, false);
    public static final class_2248 field_10153 = reg("block_10153", 1.5f, false);
    public static final class_2248 field_10166 = reg("block_10166", 1.5f, false);
    public static final class_2248 field_10172 = reg("block_10172", 1.5f, false);
    public static final class_2248 field_10174 = reg("block_10174", 1.5f, false);
    public static final class_2248 field_10235 = reg("block_10235", 1.5f, false);
    public static final class_2248 field_10266 = reg("block_10266", 1.5f, false);
    public static final class_2248 field_10384 = reg("block_10384", 1.5f, false);
    public static final class_2248 field_10409 = reg("block_10409", 1.5f, false);
    public static final class_2248 field_10455 = reg("block_10455", 1.5f, false);
    public static final class_2248 field_10458 = reg("block_10458", 1.5f, false);
    public static final class_2248 field_10481 = reg("block_10481", 1.5f, false);
    public static final class_2248 field_10515 = reg("block_10515", 1.5f, false);
    public static final class_2248 field_10540 = reg("block_10540", 1.5f, false);
    public static final class_2248 field_22091 = reg("block_22091", 1.5f, false);
    public static final class_2248 field_22118 = reg("block_22118", 1.5f, false);
    public static final class_2248 field_22122 = reg("block_22122", 1.5f, false);
    public static final class_2248 field_22423 = reg("block_22423", 1.5f, false);
    public static final class_2248 field_23869 = reg("block_23869", 1.5f, false);
    public static final class_2248 field_23873 = reg("block_23873", 1.5f, false);
    public static final class_2248 field_23874 = reg("block_23874", 1.5f, false);
    public static final class_2248 field_28888 = reg("block_28888", 1.5f, false);
    public static final class_2248 field_28892 = reg("block_28892", 1.5f, false);
    public static final class_2248 field_28896 = reg("block_28896", 1.5f, false);
    public static final class_2248 field_37568 = reg("block_37568", 1.5f, false);

    // A container to place with the launcher's setblock.
    public static final class_2248 CHEST = reg("chest", 2.5f, false);
    static { CHEST.container = true; }

    private static class_2248 reg(String name, float hardness, boolean fluid) {
        return class_2378.method_10230(class_7923.field_41175, new class_2960("minecraft", name), new class_2248(hardness, fluid));
    }
}
