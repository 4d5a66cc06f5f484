// Stand-in for Minecraft 1.20.1 net.minecraft.entity.passive.IronGolemEntity (class_1439).
package net.minecraft;

public class class_1439 extends class_1314 {
    private boolean playerCreated;

    /**
     * No goals are set here, unlike the real golem.
     */
    public class_1439(class_1299<? extends class_1439> type, class_1937 world) { super(type, world); }

    public void method_6499(boolean b) { playerCreated = b; }
}
