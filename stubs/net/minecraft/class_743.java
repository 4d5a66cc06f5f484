// Stand-in for Minecraft 1.20.1 net.minecraft.client.input.KeyboardInput (class_743): the stand-in holds no movement keys.
package net.minecraft;

public class class_743 extends class_744 {
    @Override
    public void method_3129(boolean slowDown, float slowDownFactor) {
        field_3910 = field_3909 = field_3908 = field_3906 = field_3904 = field_3903 = false;
        field_3905 = field_3907 = 0;
    }
}
