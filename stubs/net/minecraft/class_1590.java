// Stand-in for Minecraft 1.20.1 net.minecraft.entity.mob.ZombifiedPiglinEntity (class_1590): anger is only recorded.
package net.minecraft;

import java.util.UUID;

public class class_1590 extends class_1642 {
    private UUID angryAt;
    private int angerTime;

    public class_1590(class_1299<? extends class_1590> type, class_1937 world) { super(type, world); }

    public void method_29513(UUID u) { angryAt = u; }
    public void method_29514(int t) { angerTime = t; }
}
