package com.brarilin;

/** Pose lengths and domain poses; the types are JJKPlayerAnim's. */
public class JJKAnim {
    /** The purple cast (7) runs its 66 frames; every other pose lasts 20 ticks. */
    public static int techTicks(int anim) { return anim == 7 ? 66 : 20; }

    /** Shadow pose for Megumi, prayer for Yuta, the sign for the rest. */
    public static int forDomain(JJKCharacter c) {
        return c == JJKCharacter.MEGUMI ? 5 : c == JJKCharacter.YUTA ? 6 : 1;
    }
}
