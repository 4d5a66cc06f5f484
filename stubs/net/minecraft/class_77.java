// Stand-in for Minecraft 1.20.1 net.minecraft.loot.entry.ItemEntry (class_77): a loot entry giving one stack of an item.
package net.minecraft;

import java.util.List;
import java.util.function.Consumer;

public class class_77 extends class_85 {
    private final class_1792 field_987;

    private class_77(class_1792 item, List<class_5341> conditions) { super(conditions); field_987 = item; }

    public static class_85.class_86 method_411(class_1935 item) {
        return new class_85.class_86() {
            public class_79 method_419() { return new class_77(item.method_8389(), List.copyOf(field_990)); }
        };
    }
    public void method_433(Consumer<class_1799> out, class_47 ctx) { out.accept(new class_1799(field_987)); }
}
