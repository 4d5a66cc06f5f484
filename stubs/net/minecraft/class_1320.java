// Stand-in for Minecraft 1.20.1 net.minecraft.entity.attribute.EntityAttribute (class_1320): a named attribute with a default.
package net.minecraft;

public class class_1320 {
    private final String field_23699;
    private final double field_23697;

    public class_1320(String translationKey, double fallback) { field_23699 = translationKey; field_23697 = fallback; }

    public double method_6169() { return field_23697; }
    @Override public String toString() { return field_23699; }
}
