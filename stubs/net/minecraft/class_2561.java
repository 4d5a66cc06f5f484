// Stand-in for Minecraft 1.20.1 net.minecraft.text.Text (class_2561): only what the mod and host call.
package net.minecraft;

public interface class_2561 {
    String getString();

    static class_5250 method_43470(String s) { return new class_5250(s, null, null); }
    static class_5250 method_43471(String key) { return new class_5250(null, key, new Object[0]); }
    static class_5250 method_43469(String key, Object... args) { return new class_5250(null, key, args); }
}
