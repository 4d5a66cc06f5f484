// Stand-in for Minecraft 1.20.1 net.minecraft.registry.tag.TagKey (class_6862): a named tag.
package net.minecraft;

public record class_6862<T>(class_2960 comp_327) {}
