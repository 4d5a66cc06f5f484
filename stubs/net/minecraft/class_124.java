// Stand-in for Minecraft 1.20.1 net.minecraft.util.Formatting (class_124): only what the mod calls.
package net.minecraft;

public enum class_124 {
    field_1060, // GREEN
    field_1061, // RED
    field_1063, // DARK_GRAY
    field_1065, // GOLD
    field_1067, // BOLD
    field_1068, // WHITE
    field_1075, // AQUA
    field_1080  // GRAY
}
