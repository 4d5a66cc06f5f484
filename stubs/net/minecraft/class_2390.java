// Stand-in for Minecraft 1.20.1 net.minecraft.particle.DustParticleEffect (class_2390): a coloured dust particle.
package net.minecraft;

import org.joml.Vector3f;

public class class_2390 implements class_2394 {
    protected final Vector3f field_28273;
    protected final float field_28274;

    public class_2390(Vector3f color, float scale) { field_28273 = color; field_28274 = scale; }
}
