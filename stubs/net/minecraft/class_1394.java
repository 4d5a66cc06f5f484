// Stand-in for Minecraft 1.20.1 net.minecraft.entity.ai.goal.WanderAroundFarGoal (class_1394): inert (no movement AI in the stand-in).
package net.minecraft;

public class class_1394 extends class_1352 {
    public class_1394(class_1314 mob, double speed) { }
}
