// Stand-in for Minecraft 1.20.1 net.minecraft.client.render.entity.model.PlayerEntityModel (class_591): only what the mod calls.
package net.minecraft;

public class class_591<T extends class_1309> extends class_572<T> {
    public final class_630 field_3484 = new class_630(), field_3486 = new class_630();

    public class_591(class_630 root, boolean thinArms) { super(root); }

    @Override
    public void method_2819(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
        super.method_2819(entity, limbAngle, limbDistance, animationProgress, headYaw, headPitch);
        // Only two copies; Minecraft's model also copies leg and jacket layers.
        field_3484.method_17138(field_27433);
        field_3486.method_17138(field_3401);
    }
}
