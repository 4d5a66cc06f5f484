// Stand-in for Minecraft 1.20.1 net.minecraft.client.input.Input (class_744): only what the mod calls.
package net.minecraft;

public class class_744 {
    public float field_3907, field_3905;
    public boolean field_3910, field_3909, field_3908, field_3906, field_3904, field_3903;

    public void method_3129(boolean slowDown, float slowDownFactor) {}
}
