// Stand-in for Minecraft 1.20.1 net.minecraft.block.entity.BlockEntity (class_2586): a type only (the flat world has none).
package net.minecraft;

public abstract class class_2586 {
}
