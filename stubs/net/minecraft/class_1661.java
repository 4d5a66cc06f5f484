// Stand-in for Minecraft 1.20.1 net.minecraft.entity.player.PlayerInventory (class_1661): 36 main slots, selected slot = main hand.
package net.minecraft;

import java.util.Arrays;

public class class_1661 {
    public final class_1657 field_7546;
    public int field_7545;
    private final class_1799[] main = new class_1799[36];

    public class_1661(class_1657 player) {
        field_7546 = player;
        Arrays.fill(main, class_1799.field_8037);
    }

    public int method_5439() { return main.length; }
    public class_1799 method_5438(int slot) { return main[slot]; }
    public void method_5447(int slot, class_1799 stack) { main[slot] = stack; }
    public class_1799 method_7391() { return main[field_7545]; }

    public boolean method_7394(class_1799 stack) {
        for (int i = 0; i < main.length; i++)
            if (main[i].method_7960()) { main[i] = stack; return true; }
        return false;
    }
    // Stand-in: with no free slot the stack is dropped and lost (no item entities).
    public void method_7398(class_1799 stack) { method_7394(stack); }
}
