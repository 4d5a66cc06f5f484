/*
 * Tests the technique system through Launcher commands. A test either reads and writes the
 * player's JJKServer.PState directly, setting cp and cooldowns to known values, or drives it
 * through select, tech and key commands. Golems at fixed distances in front of the origin serve as
 * targets, and their health shows what a technique did. Outcomes are compared as joined strings so
 * a failure shows every value together.
 */
package com.brarilin;

import static org.junit.jupiter.api.Assertions.*;

import host.Launcher;
import java.util.Arrays;
import java.util.List;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class TechniqueTest {
    /**
     * Alice's server-side state, looked up by UUID each call.
     */
    static JJKServer.PState st(Launcher l) { return JJKServer.STATES.get(l.player("Alice").method_5667()); }

    static class_1309 golem(Launcher l, double z) {
        String s = l.run("spawn iron_golem 0.5 64 " + z);
        // For "[spawn] #12 minecraft:iron_golem ..." the split on '#' or space gives "[spawn]",
        // "", "12", so index 2 is the id.
        return (class_1309) l.server().method_30002().method_8469(Integer.parseInt(s.split("[# ]")[2]));
    }

    static List<class_1297> dogs(Launcher l) {
        // Only living entities carrying the "jjk_dog" tag count as Megumi's dogs.
        return l.server().method_30002().entities().stream().filter(e -> e.method_5805() && e.method_5752().contains("jjk_dog")).toList();
    }

    // CP regenerates up to maxCp, cooldowns stop at 0, passives at tick 20, Megumi's dogs back to two at tick 100.
    @Test
    void upkeep() throws Exception {
        try (Launcher l = new Launcher(null)) {
            l.runAll("join Alice", "send select megumi");
            class_3222 p = l.player("Alice");
            JJKServer.PState s = st(l);
            // 595 is 5 below Megumi's 600, and the cooldowns of 3 and 4 are small, so 20 ticks
            // show both the cap and the stop at 0.
            s.cp = 595; s.cd[2] = 3; s.domainCd = 4;
            l.run("tick 19");
            assertFalse(p.method_6059(class_1294.field_5904));
            l.run("tick 1");
            assertEquals("600 0 0", s.cp + " " + s.cd[2] + " " + s.domainCd);
            assertTrue(p.method_6059(class_1294.field_5904) && p.method_6059(class_1294.field_5914));
            // One dog is discarded at tick 20; the 79 ticks below bring the total to 99, still one
            // dog, and tick 100 restores the second.
            dogs(l).get(0).method_31472();
            l.run("tick 79");
            assertEquals(1, dogs(l).size());
            l.run("tick 1");
            assertEquals(2, dogs(l).size());
        }
    }

    // G and H move the selection with wrap-around; Z uses the selected slot on the target in front, charging cost and cooldown.
    @Test
    void keysSelectAndUse() throws Exception {
        try (Launcher l = new Launcher(null)) {
            l.runAll("join Alice", "send select sukuna");
            class_1309 g = golem(l, 3.5);
            StringBuilder sel = new StringBuilder();
            // Each key press ticks once. From slot 0, G gives 1, H gives 0, H wraps to 4, G wraps
            // to 0 and G gives 1, which implies a five-slot kit.
            for (String k : "GHHGG".split("")) { l.run("key " + k); sel.append(com.brarilin.client.ClientState.mine().selected); }
            assertEquals("10401", sel.toString());
            l.run("key Z");
            // Slot 1 costs 80 of Sukuna's 1000 cp, sets an 80-tick cooldown and takes 43 from the
            // golem's 100 health.
            assertEquals("920 80 57.0", st(l).cp + " " + st(l).cd[1] + " " + g.method_6032());
        }
    }

    // Every slot of every kit runs; one that says "no target" charges nothing, and with a target in front acts on it.
    @Test
    void everyKitRuns() throws Exception {
        try (Launcher l = new Launcher(null)) {
            l.run("join Alice");
            class_3222 p = l.player("Alice");
            JJKServer.PState s = st(l);
            int needing = 0;
            for (JJKCharacter c : JJKCharacter.values()) {
                l.run("send select " + c.id);
                for (int n = 1; n <= JJKTechs.count(c); n++) {
                    JJKTechs.Tech t = JJKTechs.of(c).get(n - 1);
                    String at = c.id + " " + n;
                    // Clears golems and summons left from the previous slot, so they cannot serve
                    // as targets.
                    l.server().method_30002().entities().forEach(e -> { if (e != p) e.method_31472(); });
                    // Yaw 0 faces +z, so the golem at z 3.5 stands 3 blocks in front.
                    l.run("tp 0.5 64 0.5 0 0");
                    // Full cp and zeroed cooldowns make the charge below come from this cast
                    // alone.
                    s.cp = c.maxCp; Arrays.fill(s.cd, 0);
                    boolean needs = l.run("send tech " + n).contains(t.name() + ": no target");
                    if (needs) assertEquals(c.maxCp + " 0", s.cp + " " + s.cd[n - 1], at);
                    l.run("tp 0.5 64 0.5 0 0");
                    class_1309 g = golem(l, 3.5);
                    s.cp = c.maxCp; Arrays.fill(s.cd, 0);
                    String out = l.run("send tech " + n);
                    assertEquals(c.maxCp - t.cost() + " " + t.cd(), s.cp + " " + s.cd[n - 1], at);
                    // 70 more ticks let delayed effects run; an exception inside any command shows
                    // up as "[error]".
                    out += l.run("tick 70");
                    assertFalse(out.contains("[error]"), at + out);
                    // A targeted slot has worked if the golem lost health or the player moved off
                    // z 0.5.
                    if (needs) { needing++; assertTrue(g.method_6032() < 100 || p.method_23321() != 0.5, at); }
                }
            }
            assertEquals(12, needing);
        }
    }

    // Hollow Purple charges 61 ticks, hits once in flight, ends in a blast; Jogo's three meteors land and hurt.
    @Test
    void orbsFlyAndLand() throws Exception {
        try (Launcher l = new Launcher(null)) {
            l.runAll("join Alice", "send select gojo");
            class_1309 near = golem(l, 3.5), far = golem(l, 250);
            // The charge lasts 61 ticks, and the near golem is still untouched at the end of it.
            String out = l.runAll("send tech 1", "tick 61");
            assertTrue(out.contains("jjk:tech_red") && out.contains("jjk:tech_purple"));
            assertEquals(100, near.method_6032());
            l.run("tick 1");
            // The next tick hits the near golem for 60. After 100 more ticks the far golem is down
            // 70 and the near one is not hit again.
            assertEquals(40, near.method_6032());
            l.run("tick 100");
            assertEquals(30, far.method_6032());
            assertEquals(40, near.method_6032());
            l.run("send select jogo");
            class_1309 g = golem(l, 6.5);
            // Jogo's slot 1 gets 700 cp and no cooldown before casting.
            st(l).cp = 700; st(l).cd[0] = 0;
            out = l.runAll("send tech 1", "tick 60");
            // 4 pieces means 3 occurrences of the boom sound, one per meteor.
            assertEquals(4, out.split("jjk:domain_boom").length);
            assertTrue(g.method_6032() < 100);
        }
    }

    // Refusals: no character, on cooldown, not enough cp, a slot outside the kit; none charges anything (no target: everyKitRuns).
    @Test
    void refusals() throws Exception {
        try (Launcher l = new Launcher(null)) {
            l.run("join Alice");
            assertTrue(l.run("send tech 1").contains("Pick a character first"));
            l.run("send select sukuna");
            JJKServer.PState s = st(l);
            l.run("send tech 1");
            // The second cast comes with no tick between, so the 30-tick cooldown (1.5s) is shown
            // as 2s.
            assertTrue(l.run("send tech 1").contains("On cooldown: 2s"));
            assertEquals("960 30", s.cp + " " + s.cd[0]);
            // Slots 6 and 0 lie outside the kit and print nothing at all.
            assertEquals("", l.run("send tech 6") + l.run("send tech 0"));
            // 79 is one below slot 2's cost of 80.
            s.cp = 79;
            assertTrue(l.run("send tech 2").contains("Not enough cursed energy (80 needed)"));
            // cd[0] is still 30 because no tick has passed since the first cast.
            assertEquals("79 30 0", s.cp + " " + s.cd[0] + " " + s.cd[1]);
        }
    }
}
