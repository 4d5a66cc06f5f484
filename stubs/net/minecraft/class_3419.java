// Stand-in for Minecraft 1.20.1 net.minecraft.sound.SoundCategory (class_3419): only what the mod calls.
package net.minecraft;

public enum class_3419 { field_15248 } // PLAYERS
