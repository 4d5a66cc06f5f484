// Stand-in for Minecraft 1.20.1 net.minecraft.client.gui.Drawable (class_4068): only what the mod calls.
package net.minecraft;

public interface class_4068 {
    void method_25394(class_332 context, int mouseX, int mouseY, float delta);
}
