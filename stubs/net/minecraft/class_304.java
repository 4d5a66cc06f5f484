// Stand-in for Minecraft 1.20.1 net.minecraft.client.option.KeyBinding (class_304): only what the mod calls.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_304 {
    private static final Map<Integer, class_304> BY_CODE = new LinkedHashMap<>();
    private int field_1661;

    /**
     * Keeps only the code and drops the translation key, input type and category that Minecraft
     * stores.
     */
    public class_304(String translationKey, class_3675.class_307 type, int code, String category) { BY_CODE.put(code, this); }

    public boolean method_1436() {
        if (field_1661 == 0) return false;
        field_1661--;
        return true;
    }

    public static class_304 press(int code) {
        class_304 k = BY_CODE.get(code);
        if (k != null) k.field_1661++;
        return k;
    }

    public static void method_1437() { BY_CODE.values().forEach(k -> k.field_1661 = 0); }
}
