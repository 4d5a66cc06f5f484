// Stand-in for Minecraft 1.20.1 net.minecraft.client.render.Frustum (class_4604): the stand-in has no camera cone, so every box is in view.
package net.minecraft;

public class class_4604 {
    public boolean method_23093(class_238 box) { return true; }
}
