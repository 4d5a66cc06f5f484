// Stand-in for Fabric API KeyBindingHelper: a key binding is known to the host from its construction on.
package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.class_304;

public final class KeyBindingHelper {
    public static class_304 registerKeyBinding(class_304 key) { return key; }
}
