// Stand-in for Minecraft 1.20.1 net.minecraft.client.render.entity.EntityRendererFactory (class_5617): only what the mod calls.
package net.minecraft;

@FunctionalInterface
public interface class_5617<T extends class_1297> {
    class_897<T> create(class_5618 ctx);

    record class_5618(class_898 dispatcher) {
        public class_630 method_32167(class_5601 layer) { return new class_630(); }
    }
}
