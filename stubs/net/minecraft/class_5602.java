// Stand-in for Minecraft 1.20.1 net.minecraft.client.render.entity.model.EntityModelLayers (class_5602): only what the mod calls.
package net.minecraft;

public class class_5602 {
    public static final class_5601 field_27638 = new class_5601(new class_2960("minecraft", "zombie"), "main");
}
