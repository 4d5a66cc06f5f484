// Stand-in for Minecraft 1.20.1 net.minecraft.item.ItemStack (class_1799): an item, a count and NBT.
package net.minecraft;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(class_1802.field_8162, 0);
    private final class_1792 item;
    private int count;
    private class_2487 nbt;

    public class_1799(class_1935 item) { this(item, 1); }
    public class_1799(class_1935 item, int count) { this.item = item.method_8389(); this.count = count; }

    public class_1792 method_7909() { return method_7960() ? class_1802.field_8162 : item; }
    public boolean method_7960() { return item == class_1802.field_8162 || count <= 0; }
    public void method_7934(int n) { count -= n; }
    public boolean method_31574(class_1792 i) { return method_7909() == i; }
    public class_2487 method_7948() { if (nbt == null) nbt = new class_2487(); return nbt; }
    /**
     * Appends the NBT when present, unlike Minecraft, whose ItemStack text is only count and item.
     */
    @Override public String toString() { return (method_7960() ? 0 : count) + " " + method_7909() + (nbt != null ? " " + nbt : ""); }
}
