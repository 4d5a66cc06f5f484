package com.brarilin;

import net.minecraft.class_1299;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/** Spawns curses around players who have a character. */
public class JJKCurseSpawner {
    /**
     * Every 200 ticks, each such player (not a spectator) with fewer than 3 living curses within
     * 48 blocks gets one, 16 to 32 blocks away on the top block: 75% low, 20% mid, 5% boss.
     */
    public static void tick(MinecraftServer server) {
        if (server.method_3780() % 200 != 0) return;
        for (class_3222 p : server.method_3760().method_14571()) {
            if (!JJKServer.isSorcerer(p) || p.method_7325()) continue;
            class_3218 w = p.method_51469();
            if (w.method_8390(CurseEntity.class, p.method_5829().method_1014(48),
                    c -> c.method_5805() && c.method_5858(p) <= 48 * 48).size() >= 3) continue;
            double a = w.field_9229.method_43058() * Math.PI * 2, d = 16 + w.field_9229.method_43058() * 16;
            int x = (int) Math.floor(p.method_23317() + Math.cos(a) * d);
            int z = (int) Math.floor(p.method_23321() + Math.sin(a) * d);
            float r = w.field_9229.method_43057();
            class_1299<CurseEntity> type = r < 0.75f ? JJKEntities.CURSE_LOW
                    : r < 0.95f ? JJKEntities.CURSE_MID : JJKEntities.CURSE_BOSS;
            CurseEntity c = type.method_5883(w);
            c.method_5808(x + 0.5, w.method_8624(class_2902.class_2903.field_13197, x, z), z + 0.5,
                    w.field_9229.method_43057() * 360, 0);
            w.method_8649(c);
        }
    }
}
