// Stand-in for Minecraft 1.20.1 net.minecraft.item.ItemConvertible (class_1935): only what the mod calls.
package net.minecraft;

public interface class_1935 {
    class_1792 method_8389();
}
