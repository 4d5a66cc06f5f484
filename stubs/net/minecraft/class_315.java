// Stand-in for Minecraft 1.20.1 net.minecraft.client.option.GameOptions (class_315): only what the mod calls.
package net.minecraft;

public class class_315 {
    public boolean field_1842;
}
