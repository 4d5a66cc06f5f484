// Stand-in for Minecraft 1.20.1 net.minecraft.client.gui.screen.DeathScreen (class_418): only what the mod calls.
package net.minecraft;

public class class_418 extends class_437 {
    public class_418(class_2561 message, boolean hardcore) { super(message); }
}
