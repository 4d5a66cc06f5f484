// Stand-in for Minecraft 1.20.1 net.minecraft.entity.effect.StatusEffectInstance (class_1293): an effect with a duration that counts down.
package net.minecraft;

public class class_1293 {
    private final class_1291 field_5896;
    private int field_5895, field_5893;

    public class_1293(class_1291 type, int duration, int amplifier, boolean ambient, boolean showParticles) {
        field_5896 = type; field_5895 = duration; field_5893 = amplifier;
    }

    public class_1291 method_5579() { return field_5896; }
    public int method_5578() { return field_5893; }
    public int method_5588() { return --field_5895; }

    // Vanilla merge: a higher amplifier replaces; the same amplifier with a longer duration extends.
    public boolean method_5590(class_1293 o) {
        if (o.field_5893 > field_5893 || o.field_5893 == field_5893 && o.field_5895 > field_5895) {
            field_5893 = o.field_5893; field_5895 = o.field_5895;
            return true;
        }
        return false;
    }
    @Override public String toString() { return field_5896 + " " + field_5893 + " " + field_5895; }
}
