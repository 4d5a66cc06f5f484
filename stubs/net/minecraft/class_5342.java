// Stand-in for Minecraft 1.20.1 net.minecraft.loot.condition.LootConditionType (class_5342): a registered condition kind with its serializer.
package net.minecraft;

public class class_5342 {
    private final class_5335<? extends class_5341> serializer;

    public class_5342(class_5335<? extends class_5341> serializer) { this.serializer = serializer; }
}
