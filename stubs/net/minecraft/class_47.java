// Stand-in for Minecraft 1.20.1 net.minecraft.loot.context.LootContext (class_47): the random a loot roll draws from.
package net.minecraft;

public class class_47 {
    private final class_5819 field_923;

    public class_47(class_5819 random) { field_923 = random; }

    public class_5819 method_294() { return field_923; }
}
