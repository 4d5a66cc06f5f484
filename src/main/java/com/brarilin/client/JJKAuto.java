package com.brarilin.client;

import net.minecraft.class_1309;
import net.minecraft.class_1646;
import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_3989;
import net.minecraft.class_418;
import net.minecraft.class_746;

/**
 * Kilitli ele geçirme kiplerinde oyuncuyu otomatik yönetir: menzildeki en yakın canlıya döner ve koşar,
 * hedef yoksa rastgele dolaşır.
 */
public class JJKAuto {

    /**
     * Public flags read by other client code. forward and jump keep the last tick's decision.
     */
    public static boolean active;
    public static boolean forward;
    public static boolean jump;

    private static int wanderTimer;
    private static float wanderYaw;

    public static void tick(class_310 mc, int possMode) {
        class_746 p = mc.field_1724;
        if (p == null || mc.field_1687 == null) { active = false; return; }
        // While locked, any open screen except a class_418 is closed every tick.
        if (mc.field_1755 != null && !(mc.field_1755 instanceof class_418)) mc.method_1507(null);
        active = true;

        // Menzildeki en yakın canlıyı bul.
        class_1309 best = null;
        double bd = Double.MAX_VALUE;
        // Scan radius: 64 in mode 4, 20 otherwise.
        double scanR = possMode == 4 ? 64 : 20; // Kip 4'te menzil daha geniş
        for (class_1309 e : mc.field_1687.method_8390(class_1309.class,
                p.method_5829().method_1014(scanR), x -> x != p && x.method_5805() && !x.method_7325())) {
            // In mode 4, multiplying by 0.25 lets a priority target win over another target four
            // times nearer by this measure.
            double d = p.method_5858(e);
            // Kip 4'te köylü, oyuncu ve gezgin tüccar öncelikli hedeftir.
            if (possMode == 4 && (e instanceof class_1646 || e instanceof class_1657
                    || e instanceof class_3989)) d *= 0.25;
            if (d < bd) { bd = d; best = e; }
        }

        float yaw = 0, pitch = 0;
        if (best != null) {
            // Aims from the eye position at the target's mid-height.
            class_243 t = best.method_19538().method_1031(0, best.method_17682() * 0.5, 0).method_1020(p.method_33571());
            // Yaw is atan2 of z over x, converted to degrees, minus 90. Pitch is negated.
            yaw = (float) (class_3532.method_15349(t.field_1350, t.field_1352) * 180.0 / Math.PI) - 90f;
            pitch = (float) -(class_3532.method_15349(t.field_1351, Math.sqrt(t.field_1352 * t.field_1352 + t.field_1350 * t.field_1350)) * 180.0 / Math.PI);
            p.method_36456(yaw);
            // Pitch is clamped to the range -60 to 60 degrees.
            p.method_36457(class_3532.method_15363(pitch, -60f, 60f));
            // Moves forward only while more than 2 units from the target.
            forward = p.method_5739(best) > 2f;   // dalaşmak için yaklaş
        } else {
            // Hedef yoksa ara sıra rastgele yön seçip yürü.
            if (wanderTimer++ % 80 == 0) wanderYaw = p.method_36454() + (p.method_6051().method_43057() - 0.5f) * 140f;
            p.method_36456(wanderYaw);
            forward = true;
        }
        // Bir engele çarpınca zıpla.
        jump = p.field_5976;

        p.method_5728(forward);
    }
}
