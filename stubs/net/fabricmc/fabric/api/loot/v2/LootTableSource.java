// Stand-in for Fabric API loot/v2 LootTableSource: where a loot table came from.
package net.fabricmc.fabric.api.loot.v2;

public enum LootTableSource {
    VANILLA(true), REPLACED(false), MODDED(true), DATA_PACK(false);

    private final boolean builtin;

    LootTableSource(boolean builtin) { this.builtin = builtin; }

    public boolean isBuiltin() { return builtin; }
}
