/*
 * Checks the curse spawner, the curses' choice of target, the CP paid for kills, and which clients
 * draw curses, all through Launcher commands. near lists living curses within a distance of an
 * entity. spawn places a curse at x 0.5, y 64 and a given z and reads its entity id from the
 * reply.
 */
package com.brarilin;

import static org.junit.jupiter.api.Assertions.*;

import host.Launcher;
import java.util.List;
import net.minecraft.class_1297;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;

class CurseTest {
    static List<CurseEntity> near(Launcher l, class_1297 p, double r) {
        return l.server().method_30002().entities().stream().filter(e -> e instanceof CurseEntity c
                && c.method_5805() && c.method_5739(p) <= r).map(e -> (CurseEntity) e).toList();
    }

    /**
     * Takes the text between the first # and the next space as the id.
     */
    static CurseEntity spawn(Launcher l, String type, double z) {
        String out = l.run("spawn jjk:" + type + " 0.5 64 " + z);
        return (CurseEntity) l.server().method_30002().method_8469(Integer.parseInt(out.split("#")[1].split(" ")[0]));
    }

    // A curse every 200 ticks 16-32 blocks from a player with a character, at most 3 living; none near one without.
    @Test
    void spawnsNearSorcerersOnly() throws Exception {
        try (Launcher l = new Launcher(null)) {
            l.runAll("join Alice", "join Bob", "send select gojo", "as Bob", "tp 500.5 64 500.5", "tick 200");
            class_3222 a = l.player("Alice"), b = l.player("Bob");
            List<CurseEntity> c = near(l, a, 48);
            assertEquals(1, c.size());
            double d = Math.hypot(c.get(0).method_23317() - 0.5, c.get(0).method_23321() - 0.5);
            // The spawner picks 16 to 32 blocks, then floors to a block and adds 0.5, which can
            // shift the distance by up to about 0.7, hence the one-block margin each way.
            assertTrue(d >= 15 && d <= 33, "distance " + d);
            l.run("tick 600");
            // Spawns come every 200 ticks only while fewer than three living curses are within 48
            // blocks, so the count holds at 3.
            assertEquals(3, near(l, a, 48).size());
            assertEquals(0, near(l, b, 100).size());
        }
    }

    // The target goal takes the player with a character even when one without stands nearer, and nobody otherwise.
    @Test
    void targetsOnlySorcerers() throws Exception {
        try (Launcher l = new Launcher(null)) {
            l.runAll("join Alice", "join Bob", "tp 0.5 64 -5.5");
            CurseEntity c = spawn(l, "curse_low", 10.5);
            // The tp moves Alice, leaving Bob nearer the curse; with nobody holding a character,
            // the target stays null.
            l.run("tick 5");
            assertNull(c.method_5968());
            l.runAll("send select yuji", "tick 5");
            assertSame(l.player("Alice"), c.method_5968());
        }
    }

    // Killing a curse pays 60 CP, a mid curse 150; a wound pays nothing.
    @Test
    void killPaysCp() throws Exception {
        try (Launcher l = new Launcher(null)) {
            l.runAll("join Alice", "send select gojo");
            JJKServer.PState s = JJKServer.STATES.get(l.player("Alice").method_5667());
            s.cp = 0;
            // Five damage leaves a 20-health low curse alive and pays nothing. 100 kills the
            // 60-health mid for 150, then a low for 60: 0 + 150 + 60 = 210.
            l.run("hit " + spawn(l, "curse_low", 5.5).method_5628() + " 5");
            assertEquals(0, s.cp);
            l.run("hit " + spawn(l, "curse_mid", 6.5).method_5628() + " 100");
            assertEquals(150, s.cp);
            l.run("hit " + spawn(l, "curse_low", 7.5).method_5628() + " 100");
            assertEquals(210, s.cp);
        }
    }

    // Curses are drawn only for a client whose player has a character or is possessed.
    @Test
    void drawnOnlyForSorcerersOrPossessed() throws Exception {
        try (Launcher l = new Launcher(null)) {
            l.runAll("join Alice", "tick");
            spawn(l, "curse_low", -20.5);
            assertFalse(l.run("view").contains("curse_low"));
            l.runAll("send select gojo", "tick");
            assertTrue(l.run("view").contains("curse_low"));
            l.runAll("send select", "tick");
            assertFalse(l.run("view").contains("curse_low"));
            l.runAll("give jjk:sukuna_finger", "use", "tick");
            assertTrue(l.run("view").contains("curse_low"));
        }
    }
}
