// Stand-in for Minecraft 1.20.1 net.minecraft.nbt.NbtElement (class_2520): a value that can sit in an NbtCompound.
package net.minecraft;

public interface class_2520 {}
