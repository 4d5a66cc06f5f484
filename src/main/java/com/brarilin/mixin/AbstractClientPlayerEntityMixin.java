/*
 * Both injections run at the head of the player's getters and cancel them whenever
 * ClientState.skinCharacter finds a character for this player's UUID. Otherwise the methods run as
 * normal.
 */
package com.brarilin.mixin;

import com.brarilin.JJKCharacter;
import com.brarilin.client.ClientState;

import net.minecraft.class_2960;
import net.minecraft.class_742;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Players with a character show that character's skin. */
@Mixin(class_742.class)
public abstract class AbstractClientPlayerEntityMixin {
    @Inject(method = "getSkinTexture", at = @At("HEAD"), cancellable = true)
    private void jjk$skin(CallbackInfoReturnable<class_2960> cir) {
        // The double cast through Object is needed because the mixin class is not a class_742
        // subtype at compile time.
        JJKCharacter c = ClientState.skinCharacter(((class_742) (Object) this).method_5667());
        if (c != null) cir.setReturnValue(c.skin());
    }

    /** Force the classic ("default") arm model while a character skin is shown. */
    @Inject(method = "getModel", at = @At("HEAD"), cancellable = true)
    private void jjk$model(CallbackInfoReturnable<String> cir) {
        if (ClientState.skinCharacter(((class_742) (Object) this).method_5667()) != null) {
            cir.setReturnValue("default");
        }
    }
}
