// Stand-in for Minecraft 1.20.1 com.mojang.blaze3d.systems.RenderSystem: no rendering, so a no-op.
package com.mojang.blaze3d.systems;

public final class RenderSystem {
    public static void enableBlend() {}
}
