// Stand-in for Minecraft 1.20.1 net.minecraft.util.TypedActionResult (class_1271): only what the mod and host call.
package net.minecraft;

public class class_1271<T> {
    private final class_1269 field_5815;
    private final T field_5816;

    public class_1271(class_1269 result, T value) { field_5815 = result; field_5816 = value; }

    public static <T> class_1271<T> method_22427(T v) { return new class_1271<>(class_1269.field_5812, v); }
    /**
     * The swing flag is ignored here; vanilla gives CONSUME, not SUCCESS, when it is false.
     */
    public static <T> class_1271<T> method_29237(T v, boolean swing) { return method_22427(v); }
    public static <T> class_1271<T> method_22430(T v) { return new class_1271<>(class_1269.field_5811, v); }
    public static <T> class_1271<T> method_22431(T v) { return new class_1271<>(class_1269.field_5814, v); }

    public class_1269 method_5467() { return field_5815; }
    public T method_5466() { return field_5816; }
}
