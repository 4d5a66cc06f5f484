// Stand-in for Minecraft 1.20.1 net.minecraft.client.render.entity.LivingEntityRenderer (class_922): only what the mod calls.
package net.minecraft;

public abstract class class_922<T extends class_1309, M extends class_583<T>> extends class_897<T> {
    protected M field_4737;

    protected class_922(class_5617.class_5618 ctx, M model, float shadowRadius) {
        super(ctx);
        field_4737 = model;
    }

    protected void method_4042(T entity, class_4587 matrices, float amount) {}
}
