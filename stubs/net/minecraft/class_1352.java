// Stand-in for Minecraft 1.20.1 net.minecraft.entity.ai.goal.Goal (class_1352): only target goals do anything here.
package net.minecraft;

public abstract class class_1352 {
    public boolean method_6264() { return false; }
    public void method_6269() { }
}
