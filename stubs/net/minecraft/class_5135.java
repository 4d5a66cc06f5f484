// Stand-in for Minecraft 1.20.1 net.minecraft.entity.attribute.DefaultAttributeRegistry (class_5135): default attributes per entity type.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_5135 {
    public static final Map<class_1299<?>, class_5132> DEFAULTS = new HashMap<>();
    private static final class_5132 LIVING = class_1309.method_26827().method_26866();

    static {
        DEFAULTS.put(class_1299.field_6097, class_1309.method_26827().method_26868(class_5134.field_23721, 1).method_26868(class_5134.field_23719, 0.1).method_26866());
        DEFAULTS.put(class_1299.field_6055, class_1308.method_26828().method_26868(class_5134.field_23719, 0.3).method_26868(class_5134.field_23716, 8).method_26868(class_5134.field_23721, 2).method_26866());
        DEFAULTS.put(class_1299.field_6140, class_1308.method_26828().method_26868(class_5134.field_23716, 3).method_26868(class_5134.field_23719, 0.3).method_26866());
        DEFAULTS.put(class_1299.field_6147, class_1308.method_26828().method_26868(class_5134.field_23716, 100).method_26868(class_5134.field_23719, 0.25)
                .method_26868(class_5134.field_23718, 1).method_26868(class_5134.field_23721, 15).method_26866());
        DEFAULTS.put(class_1299.field_6051, class_1588.method_26918().method_26868(class_5134.field_23717, 35).method_26868(class_5134.field_23719, 0.23).method_26868(class_5134.field_23721, 3).method_26866());
        DEFAULTS.put(class_1299.field_6050, class_1588.method_26918().method_26868(class_5134.field_23717, 35).method_26868(class_5134.field_23719, 0.23).method_26868(class_5134.field_23721, 5).method_26866());
        DEFAULTS.put(class_1299.field_6077, class_1308.method_26828().method_26868(class_5134.field_23719, 0.5).method_26868(class_5134.field_23717, 48).method_26866());
        DEFAULTS.put(class_1299.field_17713, class_1308.method_26828().method_26866());
        DEFAULTS.put(class_1299.field_6131, LIVING);
    }

    /**
     * Falls back to plain living-entity defaults for an unlisted type, where Minecraft's lookup
     * gives null.
     */
    public static class_5132 method_26873(class_1299<?> type) { return DEFAULTS.getOrDefault(type, LIVING); }
}
