// Stand-in for Minecraft 1.20.1 net.minecraft.loot.LootTable (class_52): pools rolled in order.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_52 {
    private final List<class_55> field_943;

    private class_52(List<class_55> pools) { field_943 = pools; }

    public static class_53 method_324() { return new class_53(); }

    public List<class_1799> method_319(class_47 ctx) {
        List<class_1799> out = new ArrayList<>();
        // Unlike Minecraft, oversized stacks are not split to the item's max count here.
        for (class_55 p : field_943) p.method_341(out::add, ctx);
        return out;
    }

    public static class class_53 {
        private final List<class_55> field_949 = new ArrayList<>();

        public class_53 method_336(class_55.class_56 pool) { field_949.add(pool.method_355()); return this; }
        public class_52 method_338() { return new class_52(List.copyOf(field_949)); }
    }
}
