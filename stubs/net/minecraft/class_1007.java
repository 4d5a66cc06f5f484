// Stand-in for Minecraft 1.20.1 net.minecraft.client.render.entity.PlayerEntityRenderer (class_1007): only what the mod calls.
package net.minecraft;

public class class_1007 extends class_922<class_742, class_591<class_742>> {
    public class_1007(class_5617.class_5618 ctx, boolean slim) { super(ctx, new class_591<>(ctx.method_32167(class_5602.field_27638), slim), 0.5f); }

    @Override
    public class_2960 method_3931(class_742 player) { return player.method_3117(); }

    /**
     * Both methods are empty here, while vanilla draws the first-person arm.
     */
    public void method_4220(class_4587 matrices, class_4597 vcp, int light, class_742 player) {}
    public void method_4221(class_4587 matrices, class_4597 vcp, int light, class_742 player) {}
}
