// Stand-in for Minecraft 1.20.1 net.minecraft.util.Hand (class_1268): only what the mod and host call.
package net.minecraft;

public enum class_1268 { field_5808, field_5810 } // MAIN_HAND, OFF_HAND
