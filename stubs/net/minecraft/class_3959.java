// Stand-in for Minecraft 1.20.1 net.minecraft.world.RaycastContext (class_3959): only what the mod and host call.
package net.minecraft;

public class class_3959 {
    private final class_243 field_17553, field_17554;

    public class_3959(class_243 start, class_243 end, class_3960 shape, class_242 fluid, class_1297 entity) { field_17553 = start; field_17554 = end; }

    public class_243 method_17750() { return field_17553; }
    public class_243 method_17747() { return field_17554; }

    public enum class_3960 { field_17558 } // COLLIDER
    public enum class_242 { field_1348 } // NONE
}
