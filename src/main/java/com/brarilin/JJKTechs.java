/*
 * A fixed table of each character's techniques, each with its cursed-energy cost, cooldown in
 * ticks and pose. Callers read a kit with of, or its size with count, and the list order is the
 * slot order.
 */
package com.brarilin;

import java.util.List;
import java.util.Map;

import static com.brarilin.JJKCharacter.*;

/** Each character's techniques; slot n is the n-th entry. */
public class JJKTechs {
    /** cd in ticks; anim is a JJKPlayerAnim type (1 sign, 2 point, 3 punch, 4 palms, 5 shadow, 6 prayer, 7 purple). */
    public record Tech(String name, int cost, int cd, int anim) {}

    /**
     * Map.of accepts at most ten key-value pairs and this holds ten, one per JJKCharacter
     * constant, so an eleventh character would need Map.ofEntries. Kits range from four techniques
     * to Megumi's nine. Toji and Maki cost 0 throughout, matching their maxCp of 0. A cd of 1200
     * is 60 seconds at 20 ticks a second.
     */
    private static final Map<JJKCharacter, List<Tech>> KITS = Map.of(
            GOJO, List.of(new Tech("Hollow Purple", 300, 600, 7), new Tech("Lapse Blue", 80, 100, 4),
                    new Tech("Reversal Red", 120, 160, 4), new Tech("Infinity", 100, 400, 1),
                    new Tech("Reverse Cursed Technique", 150, 400, 1), new Tech("Blink", 40, 60, 2)),
            SUKUNA, List.of(new Tech("Dismantle", 40, 30, 2), new Tech("Cleave", 80, 80, 3),
                    new Tech("Fuga", 250, 500, 2), new Tech("World Slash", 300, 600, 2),
                    new Tech("Reverse Cursed Technique", 150, 400, 1)),
            YUJI, List.of(new Tech("Black Flash", 60, 100, 3), new Tech("Divergent Fist", 30, 40, 3),
                    new Tech("Manji Kick", 40, 60, 3), new Tech("Boogie Woogie", 50, 80, 1)),
            MEGUMI, List.of(new Tech("Divine Dogs", 80, 200, 1), new Tech("Shadow Step", 40, 80, 5),
                    new Tech("Nue", 100, 160, 1), new Tech("Orochi", 120, 200, 1), new Tech("Toad", 60, 100, 1),
                    new Tech("Max Elephant", 120, 200, 1), new Tech("Rabbit Escape", 80, 300, 1),
                    new Tech("Round Deer", 100, 400, 6), new Tech("Mahoraga", 500, 1200, 6)),
            NANAMI, List.of(new Tech("Ratio", 50, 60, 3), new Tech("Overtime", 100, 600, 1),
                    new Tech("Collapse", 80, 160, 4), new Tech("Cleaver Throw", 40, 80, 2)),
            TOJI, List.of(new Tech("Heavenly Dash", 0, 60, 3), new Tech("Sweep", 0, 40, 3),
                    new Tech("Chain of a Thousand Miles", 0, 100, 2), new Tech("Shadow Stalk", 0, 300, 1)),
            MAKI, List.of(new Tech("Spear Thrust", 0, 40, 3), new Tech("Sweep", 0, 40, 3),
                    new Tech("Soul Cleave", 0, 100, 3), new Tech("Katana Wave", 0, 60, 2)),
            MAHITO, List.of(new Tech("Idle Transfiguration", 80, 100, 3), new Tech("Self-Embodiment", 100, 300, 1),
                    new Tech("Soul Multiplicity", 150, 400, 1), new Tech("Distorted Killing", 120, 200, 3)),
            JOGO, List.of(new Tech("Meteor", 250, 500, 4), new Tech("Ember Insects", 60, 100, 4),
                    new Tech("Volcano", 150, 300, 4), new Tech("Flame Wave", 100, 160, 4)),
            YUTA, List.of(new Tech("Cursed Speech", 100, 300, 4), new Tech("Rika", 150, 600, 1),
                    new Tech("Rika Beam", 250, 500, 2), new Tech("Blast Away", 80, 160, 4),
                    new Tech("Katana Wave", 40, 60, 2)));

    /**
     * Map.of's get throws NullPointerException on a null key, which is why count checks for null
     * before calling it.
     */
    public static List<Tech> of(JJKCharacter c) { return KITS.get(c); }

    /** 0 for no character. */
    public static int count(JJKCharacter c) { return c == null ? 0 : of(c).size(); }
}
