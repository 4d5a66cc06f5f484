// Stand-in for Minecraft 1.20.1 net.minecraft.registry.Registries (class_7923): the registries the mod and host use.
package net.minecraft;

public class class_7923 {
    public static final class_2378<class_3414> field_41172 = new class_2378<>();
    public static final class_2378<class_2248> field_41175 = new class_2378<>();
    public static final class_2378<class_1299<?>> field_41177 = new class_2378<>();
    public static final class_2378<class_1792> field_41178 = new class_2378<>();
    public static final class_2378<class_5342> field_41135 = new class_2378<>();

    static {
        // Loading the vanilla content classes registers their entries (after the registries above exist).
        Object[] vanilla = {class_2246.field_10124, class_1802.field_8162, class_1299.field_6055};
    }
}
