// Stand-in for Minecraft 1.20.1 net.minecraft.client.render.VertexConsumerProvider (class_4597): nothing is drawn.
package net.minecraft;

public interface class_4597 {
    class class_4598 implements class_4597 {
        public void method_22993() {}
    }
}
