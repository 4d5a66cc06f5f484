/*
 * Replaces first-person hand rendering while ClientAnim reports an active animation for the
 * player. It computes pose values from the animation type and its progress, then draws one or both
 * arms through ClientAnim.renderArm. After that it flushes the buffered geometry and cancels the
 * normal method. With no active animation, a non-class_1007 renderer or an unknown type, the
 * method is left to run normally.
 */
package com.brarilin.mixin;

import com.brarilin.client.ClientAnim;

import net.minecraft.class_1007;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_746;
import net.minecraft.class_759;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** カメラの手（1人称）にも術式ポーズを反映。HeldItemRendererのrenderItem全体を差し替え、素の腕描画をキャンセルして独自ポーズの腕を描く。 */
@Mixin(class_759.class)
public abstract class HeldItemRendererMixin {
    /** require=0: if the target method is missing, the injection is skipped instead of failing. */
    @Inject(method = "renderItem(FLnet/minecraft/client/util/math/MatrixStack;Lnet/minecraft/client/render/VertexConsumerProvider$Immediate;Lnet/minecraft/client/network/ClientPlayerEntity;I)V",
            at = @At("HEAD"), cancellable = true, require = 0)
    private void jjk$hands(float tickDelta, class_4587 matrices, class_4597.class_4598 vcp, class_746 player, int light, CallbackInfo ci) {
        ClientAnim.Active a = ClientAnim.activeFirstPerson(player.method_5667());
        if (a == null) return;
        if (!(class_310.method_1551().method_1561().method_3953(player) instanceof class_1007 per)) return;
        // s rises from 0 to 1 and back to 0 over the animation; at progress 0.5 it equals 1.
        float s = (float) Math.sin(a.progress * Math.PI);
        float hang = -0.42F, out = 0.30F, bz = -0.80F, in = 10F, gl = 14F;
        // slight sway for the held poses
        float bob = (float) Math.sin((a.time + tickDelta) * 0.5F) * 0.015F;
        switch (a.type) {
            case 1: { // domain sign (印)
                ClientAnim.renderArm(matrices, vcp, light, player, per, true, out, hang + bob, bz, gl, in);
                ClientAnim.renderArm(matrices, vcp, light, player, per, false, out, hang + bob, bz, gl, in);
                break;
            }
            case 2: { // tech point (one arm out)
                // Moves from -0.95 at the ends of the animation to -1.05 at its midpoint.
                float fz = -0.95F - 0.10F * s;
                ClientAnim.renderArm(matrices, vcp, light, player, per, true, 0.40F, -0.40F, fz, 0F, 0F);
                break;
            }
            case 3: { // punch: right arm thrusts forward and turns in
                // At the peak, where s is 1, the third value reaches -1.25 and the angle reaches
                // -8.
                ClientAnim.renderArm(matrices, vcp, light, player, per, true, 0.40F, -0.50F, -0.70F - 0.55F * s, -8F * s, 0F);
                break;
            }
            case 4: { // palms: both arms held forward
                ClientAnim.renderArm(matrices, vcp, light, player, per, true, 0.38F, -0.48F, -0.95F, 4F, 0F);
                ClientAnim.renderArm(matrices, vcp, light, player, per, false, 0.38F, -0.48F, -0.95F, 4F, 0F);
                break;
            }
            case 5: { // domain shadow
                ClientAnim.renderArm(matrices, vcp, light, player, per, true, 0.26F, -0.68F + bob, -0.82F, 26F, 4F);
                ClientAnim.renderArm(matrices, vcp, light, player, per, false, 0.26F, -0.68F + bob, -0.82F, 26F, 4F);
                break;
            }
            case 6: { // domain prayer
                ClientAnim.renderArm(matrices, vcp, light, player, per, true, 0.24F, -0.55F + bob, -0.78F, 22F, 6F);
                ClientAnim.renderArm(matrices, vcp, light, player, per, false, 0.24F, -0.55F + bob, -0.78F, 22F, 6F);
                break;
            }
            case 7: { // purple cast over 66 frames: arms apart until 16, converge 16-56, push forward after 56
                float t = a.progress * 66f;
                // conv stays 0 until frame 16 and reaches 1 at frame 56. At frame 36 the raw value
                // is 0.5, and smoothstep leaves 0.5 unchanged.
                float conv = Math.max(0f, Math.min(1f, (t - 16f) / 40f));
                conv = conv * conv * (3f - 2f * conv); // smoothstep
                // Goes from 0.80 while the arms are apart to 0.30 when they meet.
                float x = 0.80F - 0.50F * conv;                             // spread → touching
                // After frame 56 the arms push another 0.15 over 6 frames; at frame 59 z is -0.90
                // - 0.075 = -0.975.
                float z = -0.90F - (t > 56f ? 0.15F * Math.min(1f, (t - 56f) / 6f) : 0f); // arms straight forward
                // Turns from -12 to 16 as conv goes from 0 to 1.
                float yaw = -12F + 28F * conv;
                ClientAnim.renderArm(matrices, vcp, light, player, per, true, x, -0.50F, z, yaw, 0F);
                ClientAnim.renderArm(matrices, vcp, light, player, per, false, x, -0.50F, z, yaw, 0F);
                break;
            }
            // Returns without cancelling, so unknown types get the normal hand rendering.
            default: return;
        }
        // Draws the arm geometry that was buffered above, because the cancelled method will not
        // flush it.
        vcp.method_22993();
        ci.cancel();
    }
}
