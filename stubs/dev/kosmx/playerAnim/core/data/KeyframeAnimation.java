// Stand-in for Player Animator dev.kosmx.playerAnim.core.data.KeyframeAnimation: an animation loaded from a file (the mod ships none).
package dev.kosmx.playerAnim.core.data;

public final class KeyframeAnimation {
}
