/*
 * Keeps per-player animation timers in two maps, one for first person and one for third person.
 * Each map holds a long array of type, start time and duration per player UUID. start stamps an
 * entry with the current time from field_1687.method_8510(), or 0 when field_1687 is null. active
 * turns an entry into an Active with a progress fraction and removes expired entries as it reads
 * them. renderArm draws one arm through a fixed chain of transforms, mirrored for the left side.
 */
package com.brarilin.client;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1007;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_746;
import net.minecraft.class_7833;

/** Oyuncu başına birinci ve üçüncü şahıs animasyon zamanlayıcıları. */
public class ClientAnim {

    /**
     * Built by active: progress is elapsed / duration, and time is the clock value at the moment
     * of reading.
     */
    public static class Active { public int type; public float progress; public long time; }

    // UUID -> {tür, başlangıç zamanı, süre}
    private static final Map<UUID, long[]> FIRST = new HashMap<>();
    /**
     * Both maps are plain HashMaps. The writers shown in JJKClient run inside client.execute.
     */
    private static final Map<UUID, long[]> THIRD = new HashMap<>();

    /**
     * An entry started with no field_1687 has start time 0. Against a later clock it expires on
     * its first read: start 0, now 5000, dur 20 gives elapsed 5000 >= 20.
     */
    private static void start(Map<UUID, long[]> m, UUID u, int type, int dur) {
        class_310 mc = class_310.method_1551();
        long now = mc.field_1687 == null ? 0 : mc.field_1687.method_8510();
        m.put(u, new long[]{type, now, dur});
    }

    /**
     * Example: start 100, dur 40, now 130 gives elapsed 30 and progress 0.75. A duration of 0
     * fails the elapsed >= duration check at once and is removed, so the division is never
     * reached.
     */
    private static Active active(Map<UUID, long[]> m, UUID u) {
        long[] e = m.get(u);
        if (e == null) return null;
        class_310 mc = class_310.method_1551();
        // With no field_1687 the entry is kept but reported as inactive.
        if (mc.field_1687 == null) return null;
        long now = mc.field_1687.method_8510();
        long elapsed = now - e[1];
        if (elapsed >= e[2]) { m.remove(u); return null; }
        Active a = new Active();
        a.type = (int) e[0];
        a.progress = (float) elapsed / e[2];
        a.time = now;
        return a;
    }

    public static void startFirstPerson(UUID u, int type, int dur) { start(FIRST, u, type, dur); }
    public static void startThirdPerson(UUID u, int type, int dur) { start(THIRD, u, type, dur); }
    public static Active activeFirstPerson(UUID u) { return active(FIRST, u); }
    public static Active activeThirdPerson(UUID u) { return active(THIRD, u); }

    public static void renderArm(class_4587 matrices, class_4597 vc, int light,
                                 class_746 player, class_1007 renderer,
                                 boolean right, float x, float y, float z, float yawDeg,
                                 float rollDeg) {
        // s flips the sign of the x translations and of every rotation except the fixed 200-degree
        // one, mirroring the pose for the left arm.
        float s = right ? 1f : -1f;
        // Pushed here and popped at the end, so none of these transforms carry over to later
        // drawing.
        matrices.method_22903();
        matrices.method_46416(s * x, y, z);
        matrices.method_22907(class_7833.field_40716.rotationDegrees(s * (45f + yawDeg)));
        matrices.method_22907(class_7833.field_40718.rotationDegrees(s * rollDeg));
        matrices.method_46416(s * -1f, 3.6f, 3.5f);
        matrices.method_22907(class_7833.field_40718.rotationDegrees(s * 120f));
        matrices.method_22907(class_7833.field_40714.rotationDegrees(200f));
        matrices.method_22907(class_7833.field_40716.rotationDegrees(s * -135f));
        matrices.method_46416(s * 5.6f, 0f, 0f);
        // The side picks which renderer method draws the arm.
        if (right) renderer.method_4220(matrices, vc, light, player);
        else renderer.method_4221(matrices, vc, light, player);
        matrices.method_22909();
    }
}
