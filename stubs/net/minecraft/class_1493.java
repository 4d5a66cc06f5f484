// Stand-in for Minecraft 1.20.1 net.minecraft.entity.passive.WolfEntity (class_1493).
package net.minecraft;

public class class_1493 extends class_1321 {
    private class_1767 collar;

    /**
     * No goals are set here, unlike the real wolf.
     */
    public class_1493(class_1299<? extends class_1493> type, class_1937 world) { super(type, world); }

    public void method_6708(class_1767 c) { collar = c; }
}
