package com.brarilin;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_3959;

/** Lock-on: the living entity a player aims at, in either world. */
public class TargetUtil {
    /** cos 25°: targets further off the look direction are ignored. */
    private static final double MIN_COS = Math.cos(Math.toRadians(25));

    /**
     * Alive, not the player, not a spectator, not an ally, within range of the eyes, in clear
     * line of sight; the one nearest the crosshair wins. Null when none.
     */
    public static class_1309 find(class_1657 p, double range) {
        class_243 eye = p.method_33571(), look = p.method_5828(1.0f);
        class_1309 best = null;
        double bestCos = MIN_COS;
        for (class_1309 e : p.method_37908().method_8390(class_1309.class, p.method_5829().method_1014(range),
                x -> x != p && x.method_5805() && !x.method_7325() && !JJKTechniques.ally(p, x))) {
            class_243 mid = e.method_19538().method_1031(0, e.method_17682() / 2, 0);
            class_243 d = mid.method_1020(eye);
            double len = d.method_1033();
            if (len > range || len < 1e-6) continue;
            double cos = d.method_1026(look) / len;
            if (cos < bestCos) continue;
            // A block between the eyes and the target's middle hides it.
            if (p.method_37908().method_17742(new class_3959(eye, mid, class_3959.class_3960.field_17558,
                    class_3959.class_242.field_1348, p)).method_17783() != class_239.class_240.field_1333) continue;
            best = e;
            bestCos = cos;
        }
        return best;
    }
}
