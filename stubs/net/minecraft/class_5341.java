// Stand-in for Minecraft 1.20.1 net.minecraft.loot.condition.LootCondition (class_5341): a test on a loot roll.
package net.minecraft;

import java.util.function.Predicate;

public interface class_5341 extends Predicate<class_47> {
    class_5342 method_29325();

    interface class_210 {
        class_5341 build();
    }
}
