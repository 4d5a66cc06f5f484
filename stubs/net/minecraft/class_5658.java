// Stand-in for Minecraft 1.20.1 net.minecraft.loot.provider.number.LootNumberProvider (class_5658): how many rolls.
package net.minecraft;

public interface class_5658 {
    float method_32454(class_47 ctx);
    default int method_366(class_47 ctx) { return Math.round(method_32454(ctx)); }
}
