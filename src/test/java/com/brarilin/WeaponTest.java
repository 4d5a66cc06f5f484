/*
 * Checks Toji's and Maki's weapons through the first four inventory slots. It uses each weapon
 * with the right click and confirms the target golem loses health, the weapon's sound plays and
 * the item goes on cooldown. It also checks that changing character swaps the weapons while
 * keeping a Sukuna finger, and that possession blocks weapon use.
 */
package com.brarilin;

import static org.junit.jupiter.api.Assertions.*;

import host.Launcher;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class WeaponTest {
    /**
     * Lists the item paths in slots 0 to 3. A "?" follows any item whose NBT text lacks
     * "Unbreakable", and trim drops the final space.
     */
    static String inv(class_3222 p) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            class_1799 s = p.method_31548().method_5438(i);
            if (!s.method_7960()) b.append(class_7923.field_41178.method_10221(s.method_7909()).method_12832())
                    .append(s.method_7948().method_10541().contains("Unbreakable") ? " " : "? ");
        }
        return b.toString().trim();
    }

    // Toji's unbreakable spear, cloud and katana each run their ability on right-click and go on cooldown.
    @Test
    void rightClickRunsTheAbility() throws Exception {
        try (Launcher l = new Launcher(null)) {
            l.runAll("join Alice", "send select toji");
            class_3222 p = l.player("Alice");
            assertEquals("inverted_spear playful_cloud split_soul_katana", inv(p));
            class_1309 g = (class_1309) l.server().method_30002().method_8469(Integer.parseInt(l.run("spawn iron_golem 0.5 64 3.5").split("[# ]")[2]));
            String[] sounds = {"weapon_spear", "weapon_cloud", "weapon_katana"};
            for (int i = 0; i < 3; i++) {
                // Sets the hotbar slot the next "use" will hold.
                p.method_31548().field_7545 = i;
                float hp = g.method_6032();
                assertTrue(l.runAll("use", "tick 3").contains("jjk:" + sounds[i]), sounds[i]);
                assertTrue(g.method_6032() < hp, sounds[i]);
                // The item still in hand must now be on cooldown.
                assertTrue(p.method_7357().method_7904(p.method_31548().method_7391().method_7909()));
            }
        }
    }

    // Changing character swaps the weapons (fingers stay); a possessed player's right-click does nothing.
    @Test
    void weaponsFollowTheCharacterAndLock() throws Exception {
        try (Launcher l = new Launcher(null)) {
            l.runAll("join Alice", "send select toji", "send select maki");
            class_3222 p = l.player("Alice");
            // Switching from Toji to Maki drops the spear and keeps the cloud and katana.
            assertEquals("playful_cloud split_soul_katana", inv(p));
            // The finger fills the first empty slot, slot 2, after Maki's two weapons; Gojo then
            // removes the weapons but keeps the breakable finger.
            l.runAll("give jjk:sukuna_finger", "send select gojo");
            assertEquals("sukuna_finger?", inv(p));
            l.run("send select maki");
            // Back on Maki, slot 2 holds the finger and slot 1 the katana, so this "use" eats the
            // finger and locks the player.
            p.method_31548().field_7545 = 2;
            l.runAll("use");
            assertEquals(1, JJKPossession.mode(p.method_5667()));
            p.method_31548().field_7545 = 1;
            assertFalse(l.run("use").contains("weapon_katana"));
            // The katana right-click was ignored, so no cooldown was set either.
            assertFalse(p.method_7357().method_7904(JJKItems.SPLIT_SOUL_KATANA));
        }
    }
}
