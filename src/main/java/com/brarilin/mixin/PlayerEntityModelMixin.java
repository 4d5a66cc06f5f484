package com.brarilin.mixin;

import com.brarilin.client.ClientAnim;

import net.minecraft.class_1309;
import net.minecraft.class_572;
import net.minecraft.class_591;
import net.minecraft.class_630;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** 3人称の腕ポーズを術式映像に合わせて上書き（モデルの腕部だけを動かす）。 */
@Mixin(class_591.class)
public abstract class PlayerEntityModelMixin<T extends class_1309> extends class_572<T> {
    /**
     * Shadowed only so the end of jjk$anim can copy the arm poses into them.
     */
    @Shadow @Final public class_630 field_3484;
    @Shadow @Final public class_630 field_3486;

    public PlayerEntityModelMixin(class_630 root) { super(root); }

    /** require=0: if the target method is missing, the injection is skipped instead of failing. */
    @Inject(method = "setAngles(Lnet/minecraft/entity/LivingEntity;FFFFF)V", at = @At("TAIL"), require = 0)
    private void jjk$anim(class_1309 entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch, CallbackInfo ci) {
        // Runs after vanilla setAngles, so these angles override the vanilla arm pose.
        ClientAnim.Active a = ClientAnim.activeThirdPerson(entity.method_5667());
        if (a == null) return;
        // Bob amplitude is 0.03 radians.
        float pulse = (float) Math.sin(animationProgress * 0.5F) * 0.03F; // slow bob
        float s = (float) Math.sin(a.progress * Math.PI);
        // 0.0174533 ≈ π/180, converting degrees to radians. For example, 30° gives about 0.52.
        float hp = headPitch * 0.0174533F; // follow the view up/down
        switch (a.type) {
            case 1: // domain sign — both arms raised and turned inward
                // Angles are in radians. The two arms share pitch but take opposite yaw signs,
                // which mirrors the pose.
                this.field_3401.field_3654 = -1.35F + pulse; this.field_3401.field_3675 = -0.95F; this.field_3401.field_3674 = 0F;
                this.field_27433.field_3654 = -1.35F + pulse; this.field_27433.field_3675 = 0.95F; this.field_27433.field_3674 = 0F;
                break;
            case 2: // tech: point forward (follows view pitch)
                this.field_3401.field_3654 = -1.5F + hp; this.field_3401.field_3675 = -0.1F; this.field_3401.field_3674 = 0F;
                this.field_27433.field_3654 = 0.3F; // other arm held back
                break;
            case 3: // punch: right arm swings forward
                // At s = 1 (progress 0.5) the pitch reaches -1.6 and the off-hand reaches 0.1.
                this.field_3401.field_3654 = -0.4F - 1.2F * s; this.field_3401.field_3675 = -0.1F; this.field_3401.field_3674 = 0F;
                this.field_27433.field_3654 = 0.5F - 0.4F * s; // off-hand lifts on the drive
                break;
            case 4: // palms — both arms forward, following view pitch
                this.field_3401.field_3654 = -1.55F + hp; this.field_3401.field_3675 = -0.25F; this.field_3401.field_3674 = 0F;
                this.field_27433.field_3654 = -1.55F + hp; this.field_27433.field_3675 = 0.25F; this.field_27433.field_3674 = 0F;
                break;
            case 5: // domain shadow
                this.field_3401.field_3654 = -0.8F; this.field_3401.field_3675 = -0.6F; this.field_3401.field_3674 = 0F;
                this.field_27433.field_3654 = -0.8F; this.field_27433.field_3675 = 0.6F; this.field_27433.field_3674 = 0F;
                break;
            case 6: // domain prayer
                this.field_3401.field_3654 = -0.95F; this.field_3401.field_3675 = -0.75F; this.field_3401.field_3674 = 0F;
                this.field_27433.field_3654 = -0.95F; this.field_27433.field_3675 = 0.75F; this.field_27433.field_3674 = 0F;
                break;
            case 7: { // purple cast over 66 frames: arms apart until 16, converge 16-56, then held
                float t = a.progress * 66f;      // frames
                // Uses the same frame timing as the first-person pose: conv is 0 before frame 16
                // and 1 from frame 56 on.
                float conv = Math.max(0f, Math.min(1f, (t - 16f) / 40f));
                conv = conv * conv * (3f - 2f * conv);               // smoothstep
                // yw goes from 0.85 to -0.12, and fwd goes from -1.20 to -1.50. For example, t =
                // 36 gives yw ≈ 0.365 and fwd = -1.35.
                float yw = 0.85F - 0.97F * conv;        // spread → touching (both forward)
                float fwd = -1.20F - 0.30F * conv;      // raised forward
                this.field_3401.field_3654 = fwd; this.field_3401.field_3675 = yw; this.field_3401.field_3674 = 0F;
                // The other arm takes -yw, so both arms close toward the centre by the same
                // amount.
                this.field_27433.field_3654 = fwd; this.field_27433.field_3675 = -yw; this.field_27433.field_3674 = 0F;
                break;
            }
            // Unknown types return before the sleeve copy and leave the vanilla pose untouched.
            default: return;
        }
        // keep the sleeve layer in line with the posed arms
        this.field_3484.method_17138(this.field_27433);
        this.field_3486.method_17138(this.field_3401);
    }
}
