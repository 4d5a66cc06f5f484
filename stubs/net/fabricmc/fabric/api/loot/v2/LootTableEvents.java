// Stand-in for Fabric API loot/v2 LootTableEvents: MODIFY, fired by the host for each loot table it builds.
package net.fabricmc.fabric.api.loot.v2;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_2960;
import net.minecraft.class_52;

public final class LootTableEvents {
    public static final Event<Modify> MODIFY = EventFactory.createArrayBacked(Modify.class, listeners -> (rm, lm, id, builder, source) -> {
        for (Modify l : listeners) l.modifyLootTable(rm, lm, id, builder, source);
    });

    @FunctionalInterface
    public interface Modify {
        // resourceManager and lootManager have no stand-in (the host passes null).
        void modifyLootTable(Object resourceManager, Object lootManager, class_2960 id, class_52.class_53 tableBuilder, LootTableSource source);
    }
}
