// Stand-in for Minecraft 1.20.1 net.minecraft.client.model.ModelPart (class_630): a pose holder, no geometry.
package net.minecraft;

public class class_630 {
    public float field_3654, field_3675, field_3674;

    public void method_17138(class_630 other) {
        field_3654 = other.field_3654;
        field_3675 = other.field_3675;
        field_3674 = other.field_3674;
    }
}
