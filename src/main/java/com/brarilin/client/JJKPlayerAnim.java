/*
 * Plays named keyframe animations on players through a per-player ModifierLayer stored under one
 * shared id. init() registers the factory that gives each player that layer. play() turns a
 * numeric type into an animation name, finds the player in the current client world and sets the
 * animation on that player's layer. Each lookup that fails ends with false instead of an error.
 */
package com.brarilin.client;

import com.brarilin.JJKMod;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.core.data.KeyframeAnimation;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationFactory;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;

import java.util.UUID;

import net.minecraft.class_1657;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_742;

/** Plays keyframe animations on players through a Player Animator layer.
 *  Any missing piece or failure makes play() a no-op returning false. */
public class JJKPlayerAnim {
    /**
     * The same id is used to register the layer in init() and to fetch it in play().
     */
    private static final class_2960 LAYER = JJKMod.id("anim");

    public static void init() {
        // Every player gets a fresh, empty ModifierLayer; play() only fills it later.
        PlayerAnimationFactory.ANIMATION_DATA_FACTORY.registerFactory(LAYER, 42, player -> new ModifierLayer());
    }

    /** Returns true if an animation was found and set. type: 1 sign, 2 point, 3 punch, 4 palms, 5 shadow, 6 prayer, 7 purple cast */
    public static boolean play(UUID uuid, int type) {
        String name;
        // Unknown types return false before any client state is read.
        switch (type) {
            case 1: name = "domain_sign"; break;
            case 2: name = "tech_point"; break;
            case 3: name = "tech_punch"; break;
            case 4: name = "tech_palms"; break;
            case 5: name = "domain_shadow"; break;
            case 6: name = "domain_prayer"; break;
            case 7: name = "purple_cast"; break;
            default: return false;
        }
        try {
            class_310 mc = class_310.method_1551();
            // No client world is loaded, for example on the title screen.
            if (mc.field_1687 == null) return false;
            class_1657 pl = mc.field_1687.method_18470(uuid);
            // Only class_742 players carry the associated animation data.
            if (!(pl instanceof class_742 ap)) return false;
            // Returns null if no animation is registered under that mod-namespaced name.
            KeyframeAnimation anim = PlayerAnimationRegistry.getAnimation(JJKMod.id(name));
            if (anim == null) return false;
            @SuppressWarnings("unchecked")
            ModifierLayer<IAnimation> layer = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(ap).get(LAYER);
            if (layer == null) return false;
            // Replaces whatever animation the layer is currently playing.
            layer.setAnimation(new KeyframeAnimationPlayer(anim));
            return true;
        } catch (Throwable t) {
            // Any failure, including errors, is reported only as false.
            return false;
        }
    }
}
