// Stand-in for Minecraft 1.20.1 net.minecraft.client.render.entity.EntityRenderer (class_897): only what the mod calls.
package net.minecraft;

public abstract class class_897<T extends class_1297> {
    protected final class_898 field_4676;

    protected class_897(class_5617.class_5618 ctx) { field_4676 = ctx.dispatcher(); }

    public boolean method_3933(T entity, class_4604 frustum, double x, double y, double z) {
        return frustum.method_23093(entity.method_5829());
    }

    public abstract class_2960 method_3931(T entity);
}
