// Stand-in for Minecraft 1.20.1 net.minecraft.client.render.entity.model.BipedEntityModel (class_572): only what the mod calls.
package net.minecraft;

public class class_572<T extends class_1309> extends class_583<T> {
    public final class_630 field_3401 = new class_630(), field_27433 = new class_630();

    public class_572(class_630 root) {}

    /**
     * Only zeroes both arms' rotations, where Minecraft poses every limb from the arguments.
     */
    @Override
    public void method_2819(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
        field_3401.field_3654 = field_27433.field_3654 = 0;
        field_3401.field_3675 = field_27433.field_3675 = 0;
        field_3401.field_3674 = field_27433.field_3674 = 0;
    }
}
