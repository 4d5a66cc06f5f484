// Stand-in for Player Animator dev.kosmx.playerAnim.api.layered.ModifierLayer: a player's layer holding its current animation.
package dev.kosmx.playerAnim.api.layered;

public class ModifierLayer<T extends IAnimation> implements IAnimation {
    private T animation;

    public void setAnimation(T animation) { this.animation = animation; }

    public T getAnimation() { return animation; }
}
