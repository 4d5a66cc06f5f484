// Stand-in for Minecraft 1.20.1 net.minecraft.client.network.ClientPlayerEntity (class_746): the local player on the client.
package net.minecraft;

public class class_746 extends class_742 {
    public class_746(class_638 world, String name) { super(world, name); }
}
