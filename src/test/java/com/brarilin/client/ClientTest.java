/*
 * Checks what reaches the client side: ClientState's per-player map, the HUD lines printed by
 * "hud", ClientAnim's first- and third-person poses, and the skin character. The first player to
 * join is the local client, so each check reads Alice's view of herself or of Bob. gojoInfinity
 * prepares a shared start with Gojo's Infinity just used.
 */
package com.brarilin.client;

import static org.junit.jupiter.api.Assertions.*;

import com.brarilin.JJKCharacter;
import host.Launcher;
import java.util.UUID;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import org.junit.jupiter.api.Test;

class ClientTest {
    /**
     * Three G presses move from slot 0 to slot 3, Infinity, and Z uses it. The HUD then shows
     * 900/1000 and Infinity on cooldown.
     */
    static Launcher gojoInfinity() throws Exception {
        Launcher l = new Launcher(null);
        l.runAll("join Alice", "send select gojo", "key G", "key G", "key G", "key Z");
        return l;
    }

    static UUID alice(Launcher l) { return l.player("Alice").method_5667(); }

    // States travel both ways on join and change; the HUD shows character, CP, techniques, domain, lock-on.
    @Test
    void statesReachBothClientsAndHudShowsThem() throws Exception {
        try (Launcher l = gojoInfinity()) {
            int dropped = ServerPlayNetworking.dropped;
            l.run("join Bob");
            // Bob's join is expected to raise the dropped count by exactly 3.
            assertEquals(3, ServerPlayNetworking.dropped - dropped);
            UUID bob = l.player("Bob").method_5667();
            assertTrue(ClientState.MAP.containsKey(bob));
            // Switches back to Alice so the HUD and later sends are hers.
            l.runAll("as Bob", "send select sukuna", "as Alice");
            assertEquals(JJKCharacter.SUKUNA, ClientState.MAP.get(bob).character);
            assertEquals(1000, ClientState.MAP.get(bob).cp);
            String hud = l.run("hud");
            for (String s : new String[]{"[hud] Satoru Gojo  五条悟", "[hud] 900/1000", "[hud]    Hollow Purple  (300)",
                    "[hud] > [Z] Infinity  21s", "[hud] [R] 無量空処 ready", "[hud] No target"})
                assertTrue(hud.contains(s + "\n"), s + " in\n" + hud);
            // The zombie stands 6 blocks in front; one tick is enough to lock on.
            l.runAll("spawn zombie 0.5 64 6.5", "tick");
            assertTrue(l.run("hud").contains("[hud] Target locked"));
            l.run("send select toji");
            hud = l.run("hud");
            assertTrue(hud.contains("[hud] Heavenly Restriction\n[hud] > [Z] Heavenly Dash\n"), hud);
            // "arget" matches both "Target locked" and "No target"; Toji shows neither these nor a
            // domain line.
            assertFalse(hud.contains("[R]") || hud.contains("arget"), hud);
        }
    }

    // The technique's ANIM reaches ClientAnim with its type and length; the pose ends after its ticks.
    @Test
    void techniqueAnimationRunsItsTicks() throws Exception {
        try (Launcher l = gojoInfinity()) {
            UUID u = alice(l);
            l.run("tick 5");
            // Five ticks after Z the progress is 0.25, which fits a 20-tick pose.
            assertEquals(1, ClientAnim.activeFirstPerson(u).type);
            assertEquals(0.25f, ClientAnim.activeFirstPerson(u).progress, 1e-6);
            assertEquals(1, ClientAnim.activeThirdPerson(u).type);
            l.run("tick 14");
            assertNotNull(ClientAnim.activeFirstPerson(u));
            l.run("tick");
            // 5, 14 and 1 ticks make 20, after which both views have cleared the pose.
            assertNull(ClientAnim.activeFirstPerson(u));
            assertNull(ClientAnim.activeThirdPerson(u));
        }
    }

    // The skin character is null without a character, the character's own, Sukuna while possessed.
    @Test
    void skinFollowsCharacterAndPossession() throws Exception {
        try (Launcher l = new Launcher(null)) {
            l.run("join Alice");
            UUID u = alice(l);
            assertNull(ClientState.skinCharacter(u));
            l.run("send select gojo");
            assertEquals(JJKCharacter.GOJO, ClientState.skinCharacter(u));
            l.runAll("give jjk:sukuna_finger", "use");
            // Eating a finger makes the skin Sukuna's while Gojo stays selected.
            assertEquals(JJKCharacter.SUKUNA, ClientState.skinCharacter(u));
        }
    }
}
