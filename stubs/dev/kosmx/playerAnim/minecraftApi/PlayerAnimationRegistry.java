// Stand-in for Player Animator PlayerAnimationRegistry: animations loaded from resource packs; none are shipped, so it stays empty.
package dev.kosmx.playerAnim.minecraftApi;

import dev.kosmx.playerAnim.core.data.KeyframeAnimation;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_2960;

public final class PlayerAnimationRegistry {
    private static final Map<class_2960, KeyframeAnimation> ANIMATIONS = new HashMap<>();

    public static KeyframeAnimation getAnimation(class_2960 id) { return ANIMATIONS.get(id); }
}
