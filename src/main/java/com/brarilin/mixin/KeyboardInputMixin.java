package com.brarilin.mixin;

import com.brarilin.client.JJKAuto;

import net.minecraft.class_743;
import net.minecraft.class_744;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Overrides movement input while JJKAuto is active. */
@Mixin(class_743.class)
public abstract class KeyboardInputMixin extends class_744 {
    /** require=0: if the target method is missing, the injection is skipped instead of failing. */
    @Inject(method = "tick", at = @At("TAIL"), require = 0)
    private void jjk$auto(boolean slowDown, float slowDownFactor, CallbackInfo ci) {
        // Injected at TAIL, so these values replace whatever vanilla read from the keys this tick.
        if (!JJKAuto.active) return;
        // All four flags are cleared, and only forward and jump come from JJKAuto.
        this.field_3909 = false;
        this.field_3908 = false;
        this.field_3906 = false;
        this.field_3903 = false;
        this.field_3910 = JJKAuto.forward;
        // field_3905 follows forward as exactly 1.0 or 0.0, and field_3907 is held at 0.
        this.field_3905 = JJKAuto.forward ? 1.0F : 0.0F;
        this.field_3907 = 0.0F;
        this.field_3904 = JJKAuto.jump;
    }
}
