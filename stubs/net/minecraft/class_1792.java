// Stand-in for Minecraft 1.20.1 net.minecraft.item.Item (class_1792): only what the mod and host call.
package net.minecraft;

public class class_1792 implements class_1935 {
    /**
     * The settings are dropped here, so maxCount is lost, while the real item keeps it.
     */
    public class_1792(class_1793 settings) {}

    public class_1792 method_8389() { return this; }
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) { return class_1271.method_22430(user.method_5998(hand)); }
    @Override public String toString() { return String.valueOf(class_7923.field_41178.method_10221(this)); }

    public static class class_1793 {
        int field_8020 = 64;

        public class_1793 method_7889(int maxCount) { field_8020 = maxCount; return this; }
    }
}
