// Stand-in for Minecraft 1.20.1 net.minecraft.block.Block (class_2248): a block with a hardness and one state.
package net.minecraft;

public class class_2248 {
    final float hardness;
    final boolean fluid;
    boolean container; // holds data (a block entity), as a chest does
    private final class_2680 state = new class_2680(this);

    // hardness -1 = unbreakable; a fluid block is replaceable and has a non-empty fluid state.
    public class_2248(float hardness, boolean fluid) { this.hardness = hardness; this.fluid = fluid; }

    public class_2680 method_9564() { return state; }
    @Override public String toString() { return String.valueOf(class_7923.field_41175.method_10221(this)); }
}
