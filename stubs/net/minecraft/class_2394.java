// Stand-in for Minecraft 1.20.1 net.minecraft.particle.ParticleEffect (class_2394): a particle to show (particles print nothing).
package net.minecraft;

public interface class_2394 {}
