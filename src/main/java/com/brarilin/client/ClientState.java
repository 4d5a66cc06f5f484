/*
 * Client-side copy of per-player data filled by the SYNC receiver in JJKClient and keyed by UUID
 * in MAP. mine() finds the local player's entry through field_1724. The helpers derive skin, curse
 * visibility and control lock from an entry's character and possMode.
 */
package com.brarilin.client;

import com.brarilin.JJKCharacter;
import com.brarilin.JJKTechs;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_310;

public class ClientState {

    /**
     * cd always has 10 slots. selected is the technique index that JJKClient resets to 0 when the
     * character changes.
     */
    public static class Entry {
        public JJKCharacter character;
        public int cp, domainCd, domainTicks;
        public int possMode, possTicks;
        public int selected;
        public final int[] cd = new int[10];
    }

    /**
     * JJKClient clears this map on any tick where field_1724 is null.
     */
    public static final Map<UUID, Entry> MAP = new HashMap<>();

    public static JJKCharacter characterOf(UUID u) {
        Entry e = MAP.get(u);
        return e == null ? null : e.character;
    }

    /** Ele geçirme kipinde görünüm/skin Sukuna'ya döner. */
    public static JJKCharacter skinCharacter(UUID u) {
        Entry e = MAP.get(u);
        if (e == null) return null;
        return e.possMode != 0 ? JJKCharacter.SUKUNA : e.character;
    }

    /** Karakteri olan VEYA ele geçirme kipindeki oyuncu lanetleri görür. */
    public static boolean canSeeCurses() {
        Entry e = mine();
        return e != null && (e.character != null || e.possMode != 0);
    }

    /** Oyuncu kontrolünün kilitlendiği kipler: 1, 3 ve 4. */
    public static boolean lockedNow() {
        Entry e = mine();
        return e != null && (e.possMode == 1 || e.possMode == 3 || e.possMode == 4);
    }

    /**
     * Returns 0 for a missing entry; otherwise the count comes from JJKTechs for the entry's
     * character, which may be null.
     */
    public static int techCount(Entry e) {
        return e == null ? 0 : JJKTechs.count(e.character);
    }

    public static Entry mine() {
        class_310 mc = class_310.method_1551();
        // Returns null when field_1724 is null or when no sync has arrived for its UUID.
        return mc.field_1724 == null ? null : MAP.get(mc.field_1724.method_5667());
    }
}
