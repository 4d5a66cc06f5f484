// Stand-in for Minecraft 1.20.1 net.minecraft.block.BlockState (class_2680): the one state of a block.
package net.minecraft;

public class class_2680 {
    private final class_2248 block;

    class_2680(class_2248 block) { this.block = block; }

    public class_2248 method_26204() { return block; }
    public boolean method_26215() { return block == class_2246.field_10124; }
    public boolean method_45474() { return method_26215() || block.fluid; }
    public class_3610 method_26227() { return block.fluid ? class_3610.FLUID : class_3610.EMPTY; }
    public boolean method_26164(class_6862<class_2248> tag) { return false; } // no stand-in block is in a tag
    public float method_26214(class_1937 world, class_2338 pos) { return block.hardness; }
    public boolean method_26234(class_1937 world, class_2338 pos) { return !method_45474(); }
    public boolean method_31709() { return block.container; }
    @Override public String toString() { return block.toString(); }
}
