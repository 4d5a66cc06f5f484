/*
 * Drives a Launcher that runs server and client from text commands (join, tick, key, click, send,
 * spawn, restart) and asserts on its output and on server and client state. The tests cover the
 * character screen, refusal while possessed, restoring a character after a restart, and
 * TargetUtil's choice of target.
 */
package com.brarilin;

import static org.junit.jupiter.api.Assertions.*;

import com.brarilin.client.CharacterScreen;
import com.brarilin.client.ClientState;
import host.Launcher;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.class_1309;
import net.minecraft.class_1321;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;

class CharacterTest {
    static JJKServer.PState st(Launcher l) { return JJKServer.STATES.get(l.player("Alice").method_5667()); }

    /**
     * One entry per slot, empty ones included, so Collections.frequency counts slots holding an
     * item, not how many of it there are.
     */
    static List<class_1792> items(class_3222 p) {
        List<class_1792> out = new ArrayList<>();
        class_1661 inv = p.method_31548();
        for (int i = 0; i < inv.method_5439(); i++) out.add(inv.method_5438(i).method_7909());
        return out;
    }

    static int dogs(Launcher l) { return JJKTechniques.dogsOf(l.server().method_30002(), l.player("Alice")).size(); }

    // The screen opens by itself, K reopens it; cards pick Toji, Maki, Megumi; Release drops it.
    @Test
    void cardsPickCharactersAndReleaseDropsThem() throws Exception {
        try (Launcher l = new Launcher(null)) {
            l.runAll("join Alice", "tick 60");
            // After joining, the screen is still closed at tick 60 and opens on the very next
            // tick.
            assertNull(l.client().field_1755);
            l.run("tick");
            assertInstanceOf(CharacterScreen.class, l.client().field_1755);
            // Cards sit in JJKCharacter order in two rows of five, 78 pixels apart from x 57.
            // Toji, index 5, is the first card of the second row at y 160, and Maki at x 135 is
            // the second. Megumi, index 3, sits at 57 + 3 × 78 = 291 in the first row at y 70.
            String out = l.run("click 57 160");
            assertTrue(out.contains("[actionbar Alice] Now playing Toji Fushiguro (伏黒甚爾)"), out);
            assertNull(l.client().field_1755);
            assertEquals(JJKCharacter.TOJI, st(l).character);
            assertEquals(JJKCharacter.TOJI, ClientState.mine().character);
            List<class_1792> inv = items(l.player("Alice"));
            assertTrue(inv.containsAll(List.of(JJKItems.INVERTED_SPEAR, JJKItems.PLAYFUL_CLOUD, JJKItems.SPLIT_SOUL_KATANA)));
            l.runAll("key K", "click 135 160");
            inv = items(l.player("Alice"));
            assertEquals(JJKCharacter.MAKI, st(l).character);
            // Exactly one cloud and one katana: switching from Toji to Maki removes the old
            // weapons before handing out hers, and the spear is not among them.
            assertEquals(1, Collections.frequency(inv, JJKItems.PLAYFUL_CLOUD));
            assertEquals(1, Collections.frequency(inv, JJKItems.SPLIT_SOUL_KATANA));
            assertFalse(inv.contains(JJKItems.INVERTED_SPEAR));
            l.runAll("key K", "click 291 70", "tick");
            assertEquals(JJKCharacter.MEGUMI, ClientState.mine().character);
            assertEquals(2, dogs(l));
            assertFalse(items(l.player("Alice")).contains(JJKItems.PLAYFUL_CLOUD));
            out = l.runAll("key K", "click 370 15", "tick");
            assertTrue(out.contains("[actionbar Alice] Character released"), out);
            assertNull(st(l).character);
            assertEquals(0, st(l).cp);
            assertEquals(0, dogs(l));
            assertNull(ClientState.mine().character);
        }
    }

    // Refusals: while Sukuna has control neither SELECT nor K changes the character.
    @Test
    void possessedPlayerCannotChangeCharacter() throws Exception {
        try (Launcher l = new Launcher(null)) {
            // Eating a finger as Gojo puts Alice in possession mode 1, which locks her.
            l.runAll("join Alice", "send select gojo", "give jjk:sukuna_finger", "use");
            String out = l.run("send select yuji");
            assertTrue(out.contains("[actionbar Alice] Sukuna has control, you cannot resist!"), out);
            assertEquals(JJKCharacter.GOJO, st(l).character);
            l.run("key K");
            assertNull(l.client().field_1755);
        }
    }

    // The character comes back after a restart with full CP; a released one does not.
    @Test
    void characterIsKeptAcrossRestart() throws Exception {
        try (Launcher l = new Launcher(null)) {
            l.runAll("join Alice", "send select gojo", "key G", "key G", "key G", "key Z");
            assertTrue(st(l).cp < 1000);
            // tick 61 passes the point where the screen first opened, yet it stays closed because
            // the saved character came back, with CP refilled to 1000.
            l.runAll("restart", "join Alice", "tick 61");
            assertEquals(JJKCharacter.GOJO, st(l).character);
            assertEquals(1000, st(l).cp);
            assertEquals(JJKCharacter.GOJO, ClientState.mine().character);
            assertNull(l.client().field_1755);
            l.runAll("send select", "restart", "join Alice");
            assertNull(st(l).character);
        }
    }

    // TargetUtil, server and client player: the aimed foe is found; one far off, one behind ground, an own wolf are not.
    @Test
    void targetIsTheAimedFoeInSight() throws Exception {
        try (Launcher l = new Launcher(null)) {
            l.runAll("join Alice", "spawn zombie 6.5 64 0.5");
            class_3222 a = l.player("Alice");
            assertNull(TargetUtil.find(a, 48));
            // The first zombie lies off to the side, outside the 25° cone. This one is below
            // ground level, and pitch 48 looks down at it through blocks.
            l.runAll("spawn zombie 0.5 58 6.5", "tp 0.5 64 0.5 0 48");
            assertNull(TargetUtil.find(a, 48));
            ((class_1321) spawn(l, "wolf 0.5 65.1 4.5")).method_6170(a);
            // The wolf Alice tamed stands straight ahead but counts as an ally, so nothing is
            // found.
            l.run("tp 0.5 64 0.5 0 0");
            assertNull(TargetUtil.find(a, 48));
            class_1309 z = spawn(l, "zombie 1.5 64 6.5");
            // The zombie at 1.5, 6.5 is about 9.5° off the look direction, inside the cone.
            assertSame(z, TargetUtil.find(a, 48));
            l.run("tick");
            assertSame(z, TargetUtil.find(l.client().field_1724, 48));
        }
    }

    static class_1309 spawn(Launcher l, String args) {
        // The greedy leading .* makes the group capture the digits after the last # in the output.
        String id = l.run("spawn " + args).replaceAll("(?s).*#(\\d+).*", "$1");
        return (class_1309) l.server().method_30002().method_8469(Integer.parseInt(id));
    }
}
