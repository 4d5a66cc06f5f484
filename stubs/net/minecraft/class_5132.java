// Stand-in for Minecraft 1.20.1 net.minecraft.entity.attribute.DefaultAttributeContainer (class_5132): default attribute values of an entity type.
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_5132 {
    private final Map<class_1320, Double> field_23713;

    class_5132(Map<class_1320, Double> values) { field_23713 = Collections.unmodifiableMap(values); }

    public static class_5133 method_26861() { return new class_5133(); }
    public boolean method_27310(class_1320 a) { return field_23713.containsKey(a); }
    public double method_26864(class_1320 a) {
        Double v = field_23713.get(a);
        if (v == null) throw new IllegalArgumentException("Can't find attribute " + a);
        return v;
    }

    public static class class_5133 {
        private final Map<class_1320, Double> field_23714 = new LinkedHashMap<>();

        public class_5133 method_26867(class_1320 a) { return method_26868(a, a.method_6169()); }
        public class_5133 method_26868(class_1320 a, double v) { field_23714.put(a, v); return this; }
        public class_5132 method_26866() { return new class_5132(new LinkedHashMap<>(field_23714)); }
    }
}
