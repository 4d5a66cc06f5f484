// Stand-in for Minecraft 1.20.1 net.minecraft.loot.LootPool (class_55): rolls weighted entries when its conditions pass.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class class_55 {
    private final class_5658 field_957;
    private final List<class_5341> field_954;
    private final List<class_79> field_953;

    private class_55(class_5658 rolls, List<class_5341> conditions, List<class_79> entries) { field_957 = rolls; field_954 = conditions; field_953 = entries; }

    public static class_56 method_347() { return new class_56(); }

    public void method_341(Consumer<class_1799> out, class_47 ctx) {
        for (class_5341 c : field_954) if (!c.test(ctx)) return;
        for (int n = field_957.method_366(ctx); n > 0; n--) {
            List<class_85> ok = new ArrayList<>();
            for (class_79 e : field_953) if (e instanceof class_85 leaf && leaf.method_414(ctx)) ok.add(leaf);
            // Picks uniformly among passing leaf entries, where Minecraft weights each pick and
            // also expands non-leaf entries.
            if (!ok.isEmpty()) ok.get(ctx.method_294().method_43048(ok.size())).method_433(out, ctx);
        }
    }

    public static class class_56 {
        private class_5658 field_959 = class_44.method_32448(1);
        private final List<class_5341> field_963 = new ArrayList<>();
        private final List<class_79> field_960 = new ArrayList<>();

        public class_56 method_352(class_5658 rolls) { field_959 = rolls; return this; }
        public class_56 method_356(class_5341.class_210 condition) { field_963.add(condition.build()); return this; }
        public class_56 method_351(class_79.class_80 entry) { field_960.add(entry.method_419()); return this; }
        public class_55 method_355() { return new class_55(field_959, List.copyOf(field_963), List.copyOf(field_960)); }
    }
}
