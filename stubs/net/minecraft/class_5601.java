// Stand-in for Minecraft 1.20.1 net.minecraft.client.render.entity.model.EntityModelLayer (class_5601): only what the mod calls.
package net.minecraft;

public record class_5601(class_2960 field_27546, String field_27547) {}
