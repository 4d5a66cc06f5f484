// Stand-in for Minecraft 1.20.1 net.minecraft.entity.attribute.EntityAttributeInstance (class_1324): an attribute's base value (no modifiers).
package net.minecraft;

public class class_1324 {
    private double field_23704;

    public class_1324(class_1320 type, double base) { field_23704 = base; }

    public void method_6192(double v) { field_23704 = v; }
    public double method_6194() { return field_23704; }
}
