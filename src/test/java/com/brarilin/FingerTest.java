package com.brarilin;

import static org.junit.jupiter.api.Assertions.*;

import host.Launcher;
import org.junit.jupiter.api.Test;

class FingerTest {
    static int fingers(Launcher l, String table, int rolls) {
        int n = 0;
        for (int i = 0; i < rolls; i++) if (l.run("loot " + table).contains("jjk:sukuna_finger")) n++;
        return n;
    }

    // A listed chest table gives fingers until 20 have spawned, then none, also after a restart.
    @Test
    void twentyFingersInAWorldsLife() throws Exception {
        try (Launcher l = new Launcher(null)) {
            assertEquals(20, fingers(l, "chests/ancient_city", 150));
            assertEquals(0, fingers(l, "chests/stronghold_library", 30));
            l.run("restart");
            assertEquals(20, JJKSave.get(l.server()).fingersSpawned);
            assertEquals(0, fingers(l, "chests/ancient_city", 30));
        }
    }

    // About 70% of rolls give a finger, a failed roll reserves none, and an unlisted table never gives one.
    @Test
    void rollRateAndUnlistedTables() throws Exception {
        try (Launcher l = new Launcher(null)) {
            assertEquals(0, fingers(l, "chests/simple_dungeon", 50) + fingers(l, "chests/village/village_weaponsmith", 50));
            JJKSave save = JJKSave.get(l.server());
            int n = 0;
            for (int i = 0; i < 300; i++) {
                save.fingersSpawned = 0;
                int got = fingers(l, "chests/buried_treasure", 1);
                assertEquals(got, save.fingersSpawned);
                n += got;
            }
            assertTrue(n > 170 && n < 250, "fingers " + n);
        }
    }
}
