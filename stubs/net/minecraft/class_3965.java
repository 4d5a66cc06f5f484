// Stand-in for Minecraft 1.20.1 net.minecraft.util.hit.BlockHitResult (class_3965): only what the mod and host call.
package net.minecraft;

public class class_3965 extends class_239 {
    private final class_2338 field_17589;
    private final boolean field_17590;

    public class_3965(class_243 pos, class_2338 blockPos, boolean missed) { super(pos); field_17589 = blockPos; field_17590 = missed; }

    public class_240 method_17783() { return field_17590 ? class_240.field_1333 : class_240.field_1332; }
}
