// Stand-in for Player Animator PlayerAnimationAccess: each client player's layers, made by the registered factories on first use.
package dev.kosmx.playerAnim.minecraftApi;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import java.util.Map;
import java.util.WeakHashMap;
import net.minecraft.class_2960;
import net.minecraft.class_742;

public final class PlayerAnimationAccess {
    private static final Map<class_742, PlayerAssociatedAnimationData> DATA = new WeakHashMap<>();

    /**
     * Layers are built on a player's first lookup, so a factory registered later never reaches
     * that player; the library builds them when the player is constructed.
     */
    public static PlayerAssociatedAnimationData getPlayerAssociatedData(class_742 player) {
        return DATA.computeIfAbsent(player, p -> new PlayerAssociatedAnimationData(PlayerAnimationFactory.ANIMATION_DATA_FACTORY.layersFor(p)));
    }

    public static class PlayerAssociatedAnimationData {
        private final Map<class_2960, IAnimation> layers;

        PlayerAssociatedAnimationData(Map<class_2960, IAnimation> layers) { this.layers = layers; }

        public IAnimation get(class_2960 id) { return layers.get(id); }
    }
}
