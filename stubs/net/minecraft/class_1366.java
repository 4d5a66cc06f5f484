// Stand-in for Minecraft 1.20.1 net.minecraft.entity.ai.goal.MeleeAttackGoal (class_1366): inert (no movement AI in the stand-in).
package net.minecraft;

public class class_1366 extends class_1352 {
    public class_1366(class_1314 mob, double speed, boolean pauseWhenMobIdle) { }
}
