// Stand-in for Minecraft 1.20.1 net.minecraft.client.render.item.HeldItemRenderer (class_759): the first-person hands; nothing is drawn.
package net.minecraft;

public class class_759 {
    public void method_22976(float tickDelta, class_4587 matrices, class_4597.class_4598 vcp, class_746 player, int light) {}
}
