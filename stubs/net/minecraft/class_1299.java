// Stand-in for Minecraft 1.20.1 net.minecraft.entity.EntityType (class_1299): factory, spawn group, size; vanilla types registered as minecraft:NAME.
package net.minecraft;

public class class_1299<T extends class_1297> {
    public static final class_1299<class_1657> field_6097 = reg("player", class_1300.<class_1657>method_5902(class_1311.field_17715).method_17687(0.6f, 1.8f));
    public static final class_1299<class_1493> field_6055 = reg("wolf", class_1300.method_5903(class_1493::new, class_1311.field_6294).method_17687(0.6f, 0.85f));
    public static final class_1299<class_1463> field_6140 = reg("rabbit", class_1300.method_5903(class_1463::new, class_1311.field_6294).method_17687(0.4f, 0.5f));
    public static final class_1299<class_1439> field_6147 = reg("iron_golem", class_1300.method_5903(class_1439::new, class_1311.field_17715).method_17687(1.4f, 2.7f));
    public static final class_1299<class_1590> field_6050 = reg("zombified_piglin", class_1300.method_5903(class_1590::new, class_1311.field_6302).method_17687(0.6f, 1.95f));
    public static final class_1299<class_1642> field_6051 = reg("zombie", class_1300.method_5903(class_1642::new, class_1311.field_6302).method_17687(0.6f, 1.95f));
    public static final class_1299<class_1538> field_6112 = reg("lightning_bolt", class_1300.method_5903(class_1538::new, class_1311.field_17715).method_17687(0, 0));
    public static final class_1299<class_1646> field_6077 = reg("villager", class_1300.method_5903(class_1646::new, class_1311.field_17715).method_17687(0.6f, 1.95f));
    public static final class_1299<class_3989> field_17713 = reg("wandering_trader", class_1300.method_5903(class_3989::new, class_1311.field_6294).method_17687(0.6f, 1.95f));
    public static final class_1299<class_1531> field_6131 = reg("armor_stand", class_1300.method_5903(class_1531::new, class_1311.field_17715).method_17687(0.5f, 1.975f));

    private final class_4049<T> factory;
    private final class_1311 group;
    private final float width, height;

    public class_1299(class_4049<T> factory, class_1311 group, float width, float height) {
        this.factory = factory;
        this.group = group;
        this.width = width;
        this.height = height;
    }

    private static <T extends class_1297> class_1299<T> reg(String name, class_1300<T> b) {
        return class_2378.method_10230(class_7923.field_41177, new class_2960("minecraft", name), b.method_5905(name));
    }

    /**
     * Unlike the real method, this stub does not check whether the type's features are enabled in
     * the world, which in vanilla makes it return null. Here the factory is always called.
     */
    public T method_5883(class_1937 world) { return factory.create(this, world); }
    public float method_17685() { return width; }
    public float method_17686() { return height; }
    public String method_5882() {
        class_2960 id = class_7923.field_41177.method_10221(this);
        return "entity." + id.method_12836() + "." + id.method_12832();
    }
    @Override public String toString() { return String.valueOf(class_7923.field_41177.method_10221(this)); }

    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }

    public static class class_1300<T extends class_1297> {
        private final class_4049<T> factory;
        private final class_1311 group;
        private float width = 0.6f, height = 1.8f;

        private class_1300(class_4049<T> factory, class_1311 group) { this.factory = factory; this.group = group; }

        public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 group) { return new class_1300<>(factory, group); }
        public static <T extends class_1297> class_1300<T> method_5902(class_1311 group) { return new class_1300<>((t, w) -> null, group); }
        public class_1300<T> method_17687(float w, float h) { width = w; height = h; return this; }
        public class_1299<T> method_5905(String id) { return new class_1299<>(factory, group, width, height); }
    }
}
