/*
 * Exercises domain expansion through Launcher commands: casting, the build after 30 ticks, damage
 * and pull inside, ending and dissolving, refusals, clashes between two casters, the barrier
 * against breaking, and restarts clearing the blocks. The helpers parse entity ids and the
 * placed-block count from command output.
 */
package com.brarilin;

import static org.junit.jupiter.api.Assertions.*;

import host.Launcher;
import net.minecraft.class_1309;
import org.junit.jupiter.api.Test;

/** Domain expansion, domain clash, the standing barrier. */
class DomainTest {
    static class_1309 spawn(Launcher l, String cmd) {
        String out = l.run(cmd);
        return (class_1309) l.server().method_30002().method_8469(Integer.parseInt(out.split("#")[1].split(" ")[0]));
    }

    static JJKServer.PState st(Launcher l, String name) { return JJKServer.STATES.get(l.player(name).method_5667()); }

    static int blocks(Launcher l) { return Integer.parseInt(l.run("blocks").trim().split(" ")[1]); }

    static void has(String out, String... lines) { for (String s : lines) assertTrue(out.contains(s), s + " in:\n" + out); }

    // R with a target builds after 30 ticks around chests under the pad and a pillar, hurts on Sukuna's 3-tick beat,
    // pulls Bob in, Gojo reacts, ends and dissolves.
    @Test
    void expansionBuildsHurtsPullsInAndDissolves() throws Exception {
        try (Launcher l = new Launcher(null)) {
            // The domain sound plays at 0.5, 64, 0.5, so Bob at x 21.5 starts 21 blocks away, just
            // outside the radius of 20.
            l.runAll("join Alice", "join Bob", "send select sukuna", "as Bob", "send select gojo", "tp 21.5 64 0.5", "as Alice",
                    "setblock 0 63 14 minecraft:chest", "setblock 4 64 15 minecraft:chest");
            class_1309 g = spawn(l, "spawn iron_golem 0.5 64 8.5");
            has(l.run("key R"), "[title Bob] 領域展開", "[subtitle Alice] 伏魔御廚子  -  Malevolent Shrine",
                    "[sound] jjk:domain_sukuna @ 0.5 64.0 0.5", "[broadcast] Alice expanded 伏魔御廚子 on Iron Golem!");
            // 1000 CP less the domain cost of 400 leaves 600; domainCd 1200 ticks is the 60 s the
            // refusal test later reports.
            assertEquals(600, st(l, "Alice").cp);
            assertEquals(1200, st(l, "Alice").domainCd);
            assertEquals(5.5, g.method_23321(), 1e-6);
            l.run("tick 29");
            // Before the build only the two placed chests count; at tick 30 thousands of blocks
            // appear around them, and both chests survive.
            assertEquals(2, blocks(l));
            l.run("tick 1");
            assertTrue(blocks(l) > 5000);
            has(l.run("block 0 63 14") + l.run("block 4 64 15"), "0 63 14 minecraft:chest", "4 64 15 minecraft:chest");
            // Five damage every third tick: 80 at tick 30, 75 at 31, still 75 at 33, 70 at 34.
            // Meanwhile Bob has been pulled from x 21.5 to 17.
            assertEquals(80f, g.method_6032());
            l.run("tick 1");
            assertEquals(75f, g.method_6032());
            assertEquals(17.0, l.player("Bob").method_23317(), 1e-6);
            l.run("tick 2");
            assertEquals(75f, g.method_6032());
            l.run("tick 1");
            assertEquals(70f, g.method_6032());
            // Ticks 29 + 1 + 1 + 2 + 1 + 25 reach 59 without Gojo's reaction, and it plays on tick
            // 60.
            assertFalse(l.run("tick 25").contains("gojo_react"));
            has(l.run("tick 1"), "[sound] jjk:gojo_react");
            int built = blocks(l);
            // 30 build ticks plus domainTicks 400 put the end message at tick 430. The shell stays
            // for that tick and starts dissolving on the next, leaving only the chests 60 ticks
            // later.
            has(l.run("tick 370"), "[actionbar Alice] The domain has ended");
            assertEquals(built, blocks(l));
            l.run("tick 1");
            assertTrue(blocks(l) > 0 && blocks(l) < built);
            l.run("tick 60");
            assertEquals(2, blocks(l));
        }
    }

    // Refusals: no character, no domain, too little CP, no target (looking up, past a curse spawn), already active, on cooldown.
    @Test
    void castRefusals() throws Exception {
        try (Launcher l = new Launcher(null)) {
            l.run("join Alice");
            has(l.run("key R"), "[actionbar Alice] Pick a character first (K)");
            l.run("send select yuji");
            has(l.run("key R"), "[actionbar Alice] Yuji Itadori has no domain expansion");
            l.run("send select sukuna");
            JJKServer.PState s = st(l, "Alice");
            has(l.run("key R"), "[actionbar Alice] Domain needs 400 cursed energy");
            // Looking straight up leaves nothing to target. The 200 ticks refill CP past 400, so
            // this refusal is the missing target, and no cooldown is charged for it.
            l.runAll("tp 0.5 64 0.5 0 -90", "tick 200");
            has(l.run("key R"), "[actionbar Alice] No target for the domain");
            assertEquals(0, s.domainCd);
            l.runAll("tp 0.5 64 0.5 0 0", "spawn zombie 0.5 64 8.5");
            has(l.run("key R"), "expanded");
            int cp = s.cp;
            // A second R while the domain stands prints nothing and takes no cost; CP ends 1
            // higher, not lower.
            assertFalse(l.run("key R").contains("[actionbar"));
            assertEquals(cp + 1, s.cp);
            l.run("send select sukuna");
            assertEquals(0, blocks(l));
            has(l.run("key R"), "[actionbar Alice] Domain on cooldown: 60s");
        }
    }

    // Bob casts inside Alice's standing domain; the loser is hurt and keeps a quarter, a winning Bob ends her domain.
    @Test
    void clashHurtsLoserAndWinnerEndsEnemyDomain() throws Exception {
        try (Launcher l = new Launcher(null)) {
            l.runAll("join Alice", "join Bob", "send select sukuna", "as Bob", "send select gojo", "tp 5.5 64 0.5", "as Alice",
                    "spawn iron_golem 0.5 64 8.5", "key R", "tick 30", "as Bob");
            JJKServer.PState a = st(l, "Alice"), b = st(l, "Bob");
            class_1309 alice = l.player("Alice"), bob = l.player("Bob");
            b.cp = 500;
            float hp = bob.method_6032();
            // Bob's 500 CP less the 400 cost leaves 100, and losing keeps a quarter, 25; Alice's
            // domain keeps standing.
            has(l.run("send domain"), "[actionbar Bob] You lost the domain clash against Alice!",
                    "[actionbar Alice] You won the domain clash against Bob!");
            assertEquals(25, b.cp);
            assertTrue(bob.method_6032() < hp);
            int built = blocks(l);
            l.run("tick 1");
            assertTrue(blocks(l) >= built);
            a.cp = 100;
            b.cp = 1000;
            hp = alice.method_6032();
            // With Alice at 100 and Bob at 1000 the result flips: Alice keeps 100 / 4 = 25, Bob
            // pays 400 and keeps 600, and 60 ticks later no blocks remain.
            has(l.run("send domain"), "[actionbar Bob] You won the domain clash against Alice!");
            assertEquals(25, a.cp);
            assertEquals(600, b.cp);
            assertTrue(alice.method_6032() < hp);
            l.run("tick 60");
            assertEquals(0, blocks(l));
        }
    }

    // The shell refuses breaking and survives World Slash's carve, a kill inside pays 50 CP, a stop restores standing and dissolving domains at once.
    @Test
    void barrierHoldsPaysForKillsAndStopRestores() throws Exception {
        try (Launcher l = new Launcher(null)) {
            l.runAll("join Alice", "send select sukuna");
            class_1309 z = spawn(l, "spawn zombie 0.5 64 8.5");
            l.runAll("key R", "tick 30");
            // The shell at z 19 refuses breaking, while the floor at the centre can be broken.
            has(l.run("break 0 65 19"), "refused");
            has(l.run("break 0 63 0"), "broken");
            JJKServer.PState s = st(l, "Alice");
            int cp = s.cp;
            has(l.run("tick 10"), "[actionbar Alice] +50 cursed energy from a kill in your domain");
            assertFalse(z.method_5805());
            assertEquals(cp + 60, s.cp);
            assertFalse(l.run("block 0 65 11").contains("air"));
            // tech 4 is Sukuna's fourth technique, World Slash; it clears 0 65 11 inside but
            // leaves the shell block at 0 65 19.
            l.run("send tech 4");
            has(l.run("block 0 65 11"), "minecraft:air");
            assertFalse(l.run("block 0 65 19").contains("air"));
            l.run("restart");
            assertEquals(0, blocks(l));
            l.runAll("join Alice", "spawn zombie 0.5 64 8.5", "key R", "tick 30", "send select sukuna", "tick 1");
            assertTrue(blocks(l) > 0);
            l.run("restart");
            assertEquals(0, blocks(l));
        }
    }
}
