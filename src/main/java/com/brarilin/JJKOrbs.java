/*
 * Runs two kinds of server-side effect that last over many ticks, the Purple orb and the falling
 * meteors, as entries in two static lists that tick advances once per call. Purple starts in a
 * charge phase bound to its caster's view. After 61 ticks it launches and flies straight, hurting
 * entities it passes and exploding when it stops. Meteors wait out a delay, fall toward an impact
 * point and explode on landing. Entries hold caster UUIDs rather than player objects, so the
 * caster is looked up again each tick and may be absent.
 */
package com.brarilin;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1928;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2390;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.server.MinecraftServer;

import org.joml.Vector3f;

/**
 * Server-side tick logic for the Purple orb and the meteor techniques.
 */
public class JJKOrbs {

    /**
     * t counts ticks within the current phase and is reset to 0 at launch. hit holds UUIDs already
     * struck in flight, so each entity is damaged once per flight and is left out of the final
     * blast.
     */
    private static class Purple {
        UUID caster; class_3218 w; int t; boolean flying; class_243 pos; class_243 dir; class_243 start;
        final Set<UUID> hit = new HashSet<>();
    }

    /**
     * delay is ticks to wait before moving. age counts moving ticks and forces a landing after
     * 100.
     */
    private static class Meteor {
        UUID caster; class_3218 w; int delay; int age; class_243 pos; class_243 vel; class_243 impact;
    }

    private static final List<Purple> PURPLES = new ArrayList<>();
    private static final List<Meteor> METEORS = new ArrayList<>();

    /**
     * Drops every pending orb and meteor without running its end blast or explosion.
     */
    public static void clear() { PURPLES.clear(); METEORS.clear(); }

    // ---------------- PURPLE ----------------
    public static void startPurple(class_3222 p) {
        // The orb starts charging with t 0 and flying false. pos, start and dir stay null until
        // launch fills them.
        Purple o = new Purple();
        o.caster = p.method_5667();
        o.w = p.method_51469();
        PURPLES.add(o);
    }

    // ---------------- METEOR STORM ----------------
    public static void startMeteors(class_3222 p) {
        class_3218 w = p.method_51469();
        // The storm aims at a target found within 60 blocks, or else at the block endpoint 55
        // blocks along the player's view.
        class_1309 tg = TargetUtil.find(p, 60.0);
        class_243 impact = tg != null ? tg.method_19538() : JJKTechniques.blockEnd(p, 55.0);
        // Three meteors, each offset by up to 4 blocks either way in x and z, start after 0, 8 and
        // 16 ticks.
        for (int i = 0; i < 3; i++) {
            spawnMeteor(w, p,
                impact.method_1031((w.field_9229.method_43058() - .5) * 8, 0, (w.field_9229.method_43058() - .5) * 8),
                i * 8);
        }
    }

    public static void spawnMeteor(class_3218 w, class_3222 owner, class_243 impact, int delay) {
        Meteor m = new Meteor();
        m.caster = owner.method_5667();
        m.w = w;
        m.delay = delay;
        m.impact = impact;
        // The spawn point lies on a circle of radius 14 around the impact point, 38 blocks above
        // it. The velocity points straight at the impact point at 2 blocks per tick. The path is
        // about sqrt(14²+38²) ≈ 40.5 blocks, so the fall takes roughly 20 ticks.
        double ang = w.field_9229.method_43058() * Math.PI * 2;
        m.pos = impact.method_1031(Math.cos(ang) * 14, 38, Math.sin(ang) * 14);
        m.vel = impact.method_1020(m.pos).method_1029().method_1021(2.0);
        METEORS.add(m);
    }

    // ---------------- TICK ----------------
    public static void tick(MinecraftServer server) {
        tickPurples(server);
        tickMeteors(server);
    }

    /**
     * A null caster excludes nobody, so effects from an offline caster hit every living entity in
     * range.
     */
    private static boolean ownerSide(class_1309 e, class_3222 caster) {
        return caster != null && (e == caster || JJKTechniques.ally(caster, e));
    }

    /**
     * The 24 dust points are placed on a sphere of radius r using the golden-angle spiral
     * (2.399963 rad step). The spiral turns a further 0.3 rad per tick of world time. After the
     * shell come 6 dust particles scattered within 0.3r and 2 accent particles.
     */
    private static void orb(class_3218 w, class_243 c, double r, float cr, float cg, float cb, class_2394 accent) {
        class_2390 d = new class_2390(new Vector3f(cr, cg, cb), 2.5f);
        int n = 24;
        // points spread over a sphere, rotating with world time
        for (int i = 0; i < n; i++) {
            // y runs evenly from just under 1 to just over -1, and rr is the ring radius at that
            // height. For i = 0, y ≈ 0.958 and rr ≈ 0.285.
            double y = 1 - 2 * (i + 0.5) / n;
            double rr = Math.sqrt(1 - y * y);
            double phi = i * 2.399963 + w.method_8510() * 0.3;
            w.method_14199(d, c.field_1352 + Math.cos(phi) * rr * r, c.field_1351 + y * r,
                c.field_1350 + Math.sin(phi) * rr * r, 1, 0, 0, 0, 0);
        }
        w.method_14199(d, c.field_1352, c.field_1351, c.field_1350, 6, r * 0.3, r * 0.3, r * 0.3, 0);
        w.method_14199(accent, c.field_1352, c.field_1351, c.field_1350, 2, r * 0.5, r * 0.5, r * 0.5, 0.02);
    }

    private static void snd(class_3218 w, class_243 p, String name, float vol, float pitch) {
        // Passing null as the player leaves no player out of hearing the sound.
        w.method_43128(null, p.field_1352, p.field_1351, p.field_1350, JJKSounds.get(name), class_3419.field_15248, vol, pitch);
    }

    private static void tickPurples(MinecraftServer server) {
        for (Iterator<Purple> it = PURPLES.iterator(); it.hasNext();) {
            Purple o = it.next();
            class_3218 w = o.w;
            // The caster is looked up by UUID every tick. The lookup is null when the caster is
            // offline, which both phases handle.
            class_3222 p = server.method_3760().method_14602(o.caster);
            if (!o.flying) {
                // During charging the orb is dropped with no blast if the caster is missing, dead
                // or in another world.
                if (p == null || !p.method_5805() || p.method_51469() != w) { it.remove(); continue; }
                // The post-increment keeps this tick's value in t, so the first tick runs with t =
                // 0.
                int t = o.t++;
                class_243 look = p.method_5828(1f);
                class_243 eye = p.method_33571();
                // The two orbs start apart and merge into one before launching.
                class_243 right = look.method_1036(new class_243(0, 1, 0));
                // Looking straight up or down makes the cross product nearly zero, so a fixed x
                // axis is used instead of normalizing a zero vector.
                right = right.method_1027() < 1.0E-4 ? new class_243(1, 0, 0) : right.method_1029();
                // lin stays 0 until t = 16 and reaches 1 at t = 56, and prog smooths it. For
                // example at t = 36, lin = 0.5, prog = 0.5, sep = 1.3 and the orb radius is 0.6.
                double lin = Math.max(0, Math.min(1, (t - 16) / 40.0));
                double prog = lin * lin * (3 - 2 * lin);           // smoothstep merge amount
                double sep = 2.6 * (1 - prog);                     // blue/red side-by-side gap
                class_243 center = eye.method_1019(look.method_1021(3.2)).method_1031(0, -0.4, 0);

                if (t == 0) snd(w, p.method_19538(), "tech_blue", 4f, 1f);
                if (t == 18) snd(w, p.method_19538(), "tech_red", 4f, 1f);
                if (t == 42) snd(w, p.method_19538(), "tech_purple", 4f, 1f);

                // At t = 56, prog is 1 and sep is 0, so the two orbs have already met at center
                // when the single orb takes over.
                if (t < 56) {
                    // two orbs at the blue/red nodes, merging toward `center`
                    double r = 0.35 + 0.5 * prog;
                    orb(w, center.method_1019(right.method_1021(-sep)), r, 0.20f, 0.55f, 1.00f, class_2398.field_11207);
                    orb(w, center.method_1019(right.method_1021(sep)), r, 1.00f, 0.15f, 0.15f, class_2398.field_11240);
                } else {
                    if (t == 56) {
                        w.method_14199(class_2398.field_17909, center.field_1352, center.field_1351, center.field_1350, 1, 0, 0, 0, 0);
                        w.method_14199(class_2398.field_11207, center.field_1352, center.field_1351, center.field_1350, 60, 0.6, 0.6, 0.6, 0.3);
                        w.method_14199(class_2398.field_11236, center.field_1352, center.field_1351, center.field_1350, 3, 0.4, 0.4, 0.4, 0);
                        snd(w, center, "domain_boom", 3f, 1.5f);
                    }
                    // The merged orb grows 0.1 per tick, from 0.9 at t = 56 to 1.3 at t = 60.
                    orb(w, center, 0.9 + (t - 56) * 0.10, 0.65f, 0.20f, 1.00f, class_2398.field_11214);
                }

                // Launch happens after this tick's orb is drawn. The charge therefore spans t 0 to
                // 60, and the flight direction is the look vector on that final tick.
                if (t >= 60) {
                    o.flying = true; o.t = 0;
                    o.pos = center;
                    o.start = center;
                    o.dir = look.method_1029();
                    snd(w, center, "domain_boom", 4f, 0.8f);
                }
                continue;
            }
            // flying
            o.t++;
            // The orb moves 2.4 blocks per tick. Flight ends in an unloaded chunk, outside the
            // world's valid block range, beyond 240 blocks from start or after 160 ticks. In open
            // space the distance limit comes first: 240 is reached at t = 100, and t = 101 (242.4)
            // ends it.
            o.pos = o.pos.method_1019(o.dir.method_1021(2.4));
            class_2338 bp = class_2338.method_49638(o.pos);
            if (!w.method_8393(bp.method_10263() >> 4, bp.method_10260() >> 4) || !w.method_24794(bp)
                    || o.pos.method_1022(o.start) > 240 || o.t > 160) {
                purpleEnd(o, p); it.remove(); continue;
            }
            orb(w, o.pos, 1.7, 0.65f, 0.20f, 1.00f, class_2398.field_11214);
            w.method_14199(class_2398.field_11207, o.pos.field_1352, o.pos.field_1351, o.pos.field_1350, 4, 1.0, 1.0, 1.0, 0.05);
            if (o.t % 3 == 0) snd(w, o.pos, "tech_generic", 3f, 0.6f);
            // Damage is credited to the caster when online, otherwise to a source with no caster.
            class_1282 src = p != null ? w.method_48963().method_48815(p, p) : w.method_48963().method_48831();
            class_243 c = o.pos;
            // The box is ±4.5, but the squared-distance test of 20 trims it to a sphere of radius
            // about 4.47. Each entity is added to hit, so it takes the 60 damage and knockback at
            // most once per flight.
            for (class_1309 e : w.method_8390(class_1309.class,
                    new class_238(c.field_1352 - 4.5, c.field_1351 - 4.5, c.field_1350 - 4.5,
                        c.field_1352 + 4.5, c.field_1351 + 4.5, c.field_1350 + 4.5),
                    en -> en.method_5805() && en.method_5707(c) <= 20 && !o.hit.contains(en.method_5667())
                    && !ownerSide(en, p))) {
                o.hit.add(e.method_5667());
                JJKTechniques.hurt(e, src, 60f);
                JJKTechniques.knock(e, e.method_19538().method_1020(c), 2.0, 0.6);
            }
            // Terrain is carved only when this game rule is on.
            if (w.method_8450().method_8355(class_1928.field_19388))
                JJKTechniques.carveSphere(w, o.pos, 3.2);
        }
    }

    /**
     * The end blast reaches radius 9 (squared 81) for 70 damage and skips entities already hit in
     * flight. With the game rule on, it carves a radius-7 sphere.
     */
    private static void purpleEnd(Purple o, class_3222 p) {
        class_3218 w = o.w;
        class_243 c = o.pos;
        w.method_14199(class_2398.field_11221, c.field_1352, c.field_1351, c.field_1350, 5, 3, 2, 3, 0);
        w.method_14199(class_2398.field_11207, c.field_1352, c.field_1351, c.field_1350, 120, 4, 3, 4, 0.4);
        snd(w, c, "domain_boom", 5f, 0.7f);
        class_1282 src = p != null ? w.method_48963().method_48815(p, p) : w.method_48963().method_48831();
        for (class_1309 e : w.method_8390(class_1309.class,
                new class_238(c.field_1352 - 9.0, c.field_1351 - 9.0, c.field_1350 - 9.0,
                    c.field_1352 + 9.0, c.field_1351 + 9.0, c.field_1350 + 9.0),
                en -> en.method_5805() && en.method_5707(c) <= 81
                && !o.hit.contains(en.method_5667()) && !ownerSide(en, p))) {
            JJKTechniques.hurt(e, src, 70f);
        }
        if (w.method_8450().method_8355(class_1928.field_19388)) JJKTechniques.carveSphere(w, c, 7.0);
    }

    // ---------------- METEORS ----------------
    private static void tickMeteors(MinecraftServer server) {
        for (Iterator<Meteor> it = METEORS.iterator(); it.hasNext();) {
            Meteor m = it.next();
            // A waiting meteor neither moves nor ages, so a delay of 8 holds it in place for 8
            // ticks.
            if (m.delay > 0) { m.delay--; continue; }
            class_3218 w = m.w;
            m.pos = m.pos.method_1019(m.vel);
            m.age++;
            class_2338 bp = class_2338.method_49638(m.pos);
            // A meteor that moves into an unloaded chunk is dropped without exploding.
            if (!w.method_8393(bp.method_10263() >> 4, bp.method_10260() >> 4)) { it.remove(); continue; }

            w.method_14199(class_2398.field_11240, m.pos.field_1352, m.pos.field_1351, m.pos.field_1350, 12, 0.5, 0.5, 0.5, 0.05);
            w.method_14199(class_2398.field_11239, m.pos.field_1352, m.pos.field_1351, m.pos.field_1350, 2, 0.4, 0.4, 0.4, 0);
            w.method_14199(class_2398.field_11237, m.pos.field_1352, m.pos.field_1351, m.pos.field_1350, 4, 0.5, 0.5, 0.5, 0.02);
            w.method_14199(new class_2390(new Vector3f(1f, 0.45f, 0.1f), 3f),
                m.pos.field_1352, m.pos.field_1351, m.pos.field_1350, 8, 0.6, 0.6, 0.6, 0);

            // A meteor lands once it is within 0.5 above the impact height, enters a non-air
            // block, or exceeds 100 moving ticks. It explodes wherever it is at that moment.
            boolean landed = m.pos.field_1351 <= m.impact.field_1351 + 0.5 || !w.method_8320(bp).method_26215() || m.age > 100;
            if (landed) {
                meteorExplode(m, server.method_3760().method_14602(m.caster));
                it.remove();
            }
        }
    }

    private static void meteorExplode(Meteor m, class_3222 caster) {
        class_3218 w = m.w;
        class_243 c = m.pos;
        w.method_14199(class_2398.field_11221, c.field_1352, c.field_1351, c.field_1350, 2, 1, 1, 1, 0);
        w.method_14199(class_2398.field_11240, c.field_1352, c.field_1351, c.field_1350, 80, 2.5, 1.5, 2.5, 0.15);
        w.method_14199(class_2398.field_11239, c.field_1352, c.field_1351, c.field_1350, 30, 2.5, 1.0, 2.5, 0);
        snd(w, c, "domain_boom", 3f, 1.3f);
        w.method_43128(null, c.field_1352, c.field_1351, c.field_1350, class_3417.field_15152, class_3419.field_15248, 4f, 0.8f);

        // The caster is looked up only at explosion time, so one who went offline mid-fall yields
        // the casterless source.
        class_1282 src = caster != null ? w.method_48963().method_48815(caster, caster)
            : w.method_48963().method_48831();
        // Radius 6 (squared 36), with 26 damage, burning and knockback. Meteors keep no hit set,
        // so overlapping explosions from the same storm can strike one entity more than once.
        for (class_1309 e : w.method_8390(class_1309.class,
                new class_238(c.field_1352 - 6.0, c.field_1351 - 6.0, c.field_1350 - 6.0,
                    c.field_1352 + 6.0, c.field_1351 + 6.0, c.field_1350 + 6.0),
                en -> en.method_5805() && en.method_5707(c) <= 36
                && !ownerSide(en, caster))) {
            JJKTechniques.hurt(e, src, 26f);
            e.method_5639(5);
            JJKTechniques.knock(e, e.method_19538().method_1020(c), 1.4, 0.5);
        }
        if (w.method_8450().method_8355(class_1928.field_19388))
            JJKTechniques.carveSphere(w, c, 3.0);
    }
}
