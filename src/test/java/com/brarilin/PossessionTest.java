/*
 * Drives one player through the Sukuna-finger states using Launcher commands. At each step it
 * checks JJKPossession's mode and tick counter, the eaten count in JJKServer, the HUD text and the
 * client's JJKAuto flag. The modes seen are 1 (locked countdown), 2 (U ready), 3 (Sukuna out for a
 * time), 4 (full control) and 0 (free). Each test opens its own Launcher in try-with-resources so
 * the server and client are stopped afterwards.
 */
package com.brarilin;

import static org.junit.jupiter.api.Assertions.*;

import com.brarilin.client.JJKAuto;
import host.Launcher;
import java.util.UUID;
import net.minecraft.class_1309;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;

class PossessionTest {
    static final String NO = "you cannot resist";

    static void assertMode(int mode, int ticks, UUID u) {
        // Mode and ticks are compared as one "mode/ticks" string, so a failure shows both values
        // at once.
        assertEquals(mode + "/" + ticks, JJKPossession.mode(u) + "/" + JJKPossession.ticks(u));
    }

    /**
     * A limit of -1 keeps trailing empty pieces, so a match at the very end still counts: "aXbX"
     * splits into 3 pieces, which is 2 matches.
     */
    static int count(String s, String part) { return s.split(part, -1).length - 1; }

    // A finger locks the player for 200 ticks, then U is ready and lets Sukuna out for 300.
    @Test
    void eatingAFingerLocksThenULetsSukunaOut() throws Exception {
        try (Launcher l = new Launcher(null)) {
            l.runAll("join Alice", "send select gojo", "give jjk:sukuna_finger 2", "use");
            class_3222 p = l.player("Alice");
            UUID u = p.method_5667();
            assertMode(1, 200, u);
            assertEquals(1, JJKServer.getEaten(u));
            assertEquals("1 jjk:sukuna_finger", p.method_6047().toString());
            // All three commands are refused while locked. "key U" also advances one tick, which
            // leaves 199 of the 200.
            assertEquals(3, count(l.runAll("send tech 1", "key U", "send select yuji"), NO));
            assertEquals(JJKCharacter.GOJO, JJKServer.STATES.get(u).character);
            assertTrue(l.run("hud").contains("SUKUNA HAS CONTROL: 10s"));
            assertTrue(JJKAuto.active);
            // 1 tick from "key U" plus these 199 ticks uses up all 200, so the lock gives way to
            // mode 2 with 600 ticks.
            l.run("tick 199");
            assertMode(2, 600, u);
            assertTrue(l.run("hud").contains("Press U to let Sukuna out"));
            assertFalse(JJKAuto.active);
            assertFalse(l.run("key U").contains(NO));
            assertMode(3, 300, u);
            // The 300 ticks run out after this tick plus the 299 below.
            l.run("tick");
            assertTrue(JJKAuto.active);
            l.run("tick 299");
            assertMode(0, 0, u);
        }
    }

    // The 20th finger gives full possession (HUD shown even without a character), whose rampage hurts a villager 10 off; death (onDeath, as Resistance V blocks hits) ends it and resets the count.
    @Test
    void twentiethFingerUntilDeath() throws Exception {
        try (Launcher l = new Launcher(null)) {
            l.runAll("join Alice", "give jjk:sukuna_finger");
            class_3222 p = l.player("Alice");
            UUID u = p.method_5667();
            // With 19 already eaten, the single "use" below is the 20th finger.
            JJKServer.setEaten(u, 19);
            // The spawn line reads "[spawn] #id ...", so the text between '#' and the next space
            // is the entity id.
            class_1309 v = (class_1309) l.server().method_30002().method_8469(
                    Integer.parseInt(l.run("spawn villager 0.5 64 10.5").split("#")[1].split(" ")[0]));
            l.runAll("use", "tick 20");
            assertMode(4, 0, u);
            assertTrue(l.run("hud").contains("SUKUNA HAS FULL CONTROL"));
            assertTrue(v.method_6032() < 20 || !v.method_5805());
            // Full control does not time out even after 1000 ticks.
            l.run("tick 1000");
            assertMode(4, 0, u);
            // Calls onDeath directly with a player damage source, since hits would be blocked.
            p.method_6078(l.server().method_30002().method_48963().method_48802(p));
            assertMode(0, 0, u);
            assertEquals(0, JJKServer.getEaten(u));
        }
    }

    // Eating while locked keeps the countdown, eating with U ready locks again, death in mode 1 keeps the count, mode 2 runs out, U when free says nothing.
    @Test
    void countdownRules() throws Exception {
        try (Launcher l = new Launcher(null)) {
            // The first finger sets 200 ticks and 50 pass; eating again leaves 150, so the
            // countdown is not reset.
            l.runAll("join Alice", "join Bob", "as Alice", "give jjk:sukuna_finger 9", "use", "tick 50", "use");
            UUID u = l.player("Alice").method_5667();
            assertMode(1, 150, u);
            l.runAll("tick 150", "use");
            assertMode(1, 200, u);
            // After "as Bob", Bob hits Alice for 200, which is enough to kill her in mode 1; the
            // three eaten fingers stay counted.
            l.runAll("as Bob", "hit " + l.player("Alice").method_5628() + " 200");
            assertMode(0, 0, u);
            assertEquals(3, JJKServer.getEaten(u));
            assertFalse(l.run("key U").contains(NO));
            assertMode(0, 0, u);
            // 200 locked ticks plus 600 ready ticks is exactly 800, so she ends free with 4 eaten.
            l.runAll("as Alice", "use", "tick 800");
            assertMode(0, 0, u);
            l.runAll("use", "tick 200");
            assertMode(2, 600, u);
            l.run("tick 600");
            assertMode(0, 0, u);
            // The count of 5 must survive a server restart from the same save directory.
            l.run("restart");
            assertEquals(5, JJKServer.getEaten(u));
        }
    }
}
