// Stand-in for Minecraft 1.20.1 net.minecraft.client.render.entity.EntityRenderDispatcher (class_898): renderers built from the registered factories.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

public class class_898 {
    private final Map<class_1299<?>, class_897<?>> renderers = new HashMap<>();
    private final class_897<?> player, plain;

    public class_898() {
        class_5617.class_5618 ctx = new class_5617.class_5618(this);
        EntityRendererRegistry.FACTORIES.forEach((type, f) -> renderers.put(type, f.create(ctx)));
        player = new class_1007(ctx, false);
        plain = new class_897<class_1297>(ctx) { public class_2960 method_3931(class_1297 e) { return null; } };
    }

    @SuppressWarnings("unchecked")
    public <T extends class_1297> class_897<? super T> method_3953(T entity) {
        // Every player gets one wide-model renderer here; vanilla picks slim or default by the
        // player's model.
        if (entity instanceof class_742) return (class_897<? super T>) player;
        return (class_897<? super T>) renderers.getOrDefault(entity.method_5864(), plain);
    }
}
