// Stand-in for Minecraft 1.20.1 net.minecraft.client.render.entity.MobEntityRenderer (class_927): only what the mod calls.
package net.minecraft;

public abstract class class_927<T extends class_1308, M extends class_583<T>> extends class_922<T, M> {
    protected class_927(class_5617.class_5618 ctx, M model, float shadowRadius) { super(ctx, model, shadowRadius); }

    public boolean method_4068(T entity, class_4604 frustum, double x, double y, double z) { return super.method_3933(entity, frustum, x, y, z); }

    /**
     * Frustum test only; vanilla also renders mobs whose leash holder is visible.
     */
    @Override
    public boolean method_3933(T entity, class_4604 frustum, double x, double y, double z) { return method_4068(entity, frustum, x, y, z); }
}
