// Stand-in for Minecraft 1.20.1 net.minecraft.util.DyeColor (class_1767): only what the mod calls.
package net.minecraft;

public enum class_1767 {
    field_7952, // WHITE
    field_7963  // BLACK
}
