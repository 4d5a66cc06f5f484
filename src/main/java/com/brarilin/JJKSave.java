/*
 * Stores per-world data: each player's character id string and finger count by UUID, plus a
 * world-wide finger total. get loads it through read or creates an empty one. method_75 writes the
 * same three keys that read reads back, with each UUID turned into its string form as a compound
 * key.
 */
package com.brarilin;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_18;
import net.minecraft.class_2487;
import net.minecraft.server.MinecraftServer;

/** Per-world saved state: each player's character, eaten fingers, and fingers spawned so far. */
public class JJKSave extends class_18 {
    public final Map<UUID, String> chars = new HashMap<>();
    public final Map<UUID, Integer> eaten = new HashMap<>();
    public int fingersSpawned;

    /** Kept in the overworld's persistent state manager under "jjk". */
    public static JJKSave get(MinecraftServer server) {
        return server.method_30002().method_17983().method_17924(JJKSave::read, JJKSave::new, "jjk");
    }

    static JJKSave read(class_2487 nbt) {
        JJKSave s = new JJKSave();
        class_2487 c = nbt.method_10562("chars"), e = nbt.method_10562("eaten");
        // UUID.fromString throws on a key that is not a UUID, so one malformed key stops the whole
        // load.
        for (String k : c.method_10541()) s.chars.put(UUID.fromString(k), c.method_10558(k));
        for (String k : e.method_10541()) s.eaten.put(UUID.fromString(k), e.method_10550(k));
        s.fingersSpawned = nbt.method_10550("fingersSpawned");
        return s;
    }

    @Override
    public class_2487 method_75(class_2487 nbt) {
        class_2487 c = new class_2487(), e = new class_2487();
        chars.forEach((u, id) -> c.method_10582(u.toString(), id));
        eaten.forEach((u, n) -> e.method_10569(u.toString(), n));
        nbt.method_10566("chars", c);
        nbt.method_10566("eaten", e);
        nbt.method_10569("fingersSpawned", fingersSpawned);
        return nbt;
    }
}
