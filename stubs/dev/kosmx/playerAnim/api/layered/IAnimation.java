// Stand-in for Player Animator dev.kosmx.playerAnim.api.layered.IAnimation: an animation a layer can hold.
package dev.kosmx.playerAnim.api.layered;

public interface IAnimation {
}
