// Stand-in for Minecraft 1.20.1 net.minecraft.loot.entry.LootPoolEntry (class_79): an entry of a loot pool, with its conditions.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_79 {
    protected final List<class_5341> field_988;

    protected class_79(List<class_5341> conditions) { field_988 = conditions; }

    public boolean method_414(class_47 ctx) { return field_988.stream().allMatch(c -> c.test(ctx)); }

    public abstract static class class_80 {
        protected final List<class_5341> field_990 = new ArrayList<>();

        public abstract class_79 method_419();
    }
}
