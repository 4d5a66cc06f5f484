/*
 * Carves a room around a center point, lays a patterned floor, adds structures for one character
 * and wraps the room in a block shell, recording what each write replaces. build runs its passes
 * in a fixed order: clear, floor, architecture, then shell. Every write goes through set, which
 * keeps only the first prior state seen at each packed position. pal supplies the blocks, cell and
 * pick give hash-stable material patches, and the world's random source places accents and
 * objects. The caller keeps the map that build returns and hands it back to restore, which writes
 * the states back and empties the map.
 */
package com.brarilin;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3481;
import net.minecraft.class_5819;

/**
 * Shapes domain interiors. Each character gets its own block palette and
 * architecture. Every replaced block is recorded so it can be restored
 * exactly afterwards.
 */
public class DomainBuilder {

    // ------------------------------------------------------------------ palettes

    /** Block palette for one character's domain. */
    private static class Pal {
        /**
         * Entries may repeat to weight the draw. GOJO's six-entry shell holds field_10458 three
         * times, so about half its shell patches use that block.
         */
        class_2248[] shell;        // ceiling / far walls (noise-picked)
        /**
         * When glow is null, build places no accent blocks and skips the random draw.
         */
        class_2248 glow;           // accent scattered onto shell
        double glowChance;
        /**
         * A null floor makes build skip the floor pass entirely.
         */
        class_2248[] floor;        // ground (noise-picked)
        class_2248 floorGlow;      // accent on ground
        /**
         * This chance is used only when floorGlow is non-null; only GOJO sets floorGlow.
         */
        double floorGlowChance;
        /**
         * Stays 0.0 for every case except JOGO, so the lava branch never fires for the others.
         */
        double lava;               // chance of lava pools (Jogo)
    }

    /**
     * Cases that leave floor, floorGlow or glow unset keep them null. A character without its own
     * case gets a one-block shell and no floor or glow.
     */
    private static Pal pal(JJKCharacter c) {
        Pal p = new Pal();
        switch (c) {
            case GOJO -> {
                p.shell = new class_2248[]{
                        class_2246.field_10458, class_2246.field_10458, class_2246.field_10458,
                        class_2246.field_10540, class_2246.field_10540, class_2246.field_22423};
                p.glow = class_2246.field_10174; p.glowChance = 0.035;
                p.floor = new class_2248[]{ class_2246.field_10458, class_2246.field_10540 };
                p.floorGlow = class_2246.field_10174; p.floorGlowChance = 0.02;
            }
            case SUKUNA -> {
                p.shell = new class_2248[]{class_2246.field_10058, class_2246.field_9986, class_2246.field_23869, class_2246.field_10058};
                p.glow = class_2246.field_22122; p.glowChance = 0.02;
                p.floor = new class_2248[]{class_2246.field_23873, class_2246.field_23869, class_2246.field_23874, class_2246.field_10058};
            }
            case MEGUMI -> {
                p.shell = new class_2248[]{class_2246.field_10458, class_2246.field_10458, class_2246.field_28888, class_2246.field_23869};
                p.glow = class_2246.field_22423; p.glowChance = 0.012;
                p.floor = new class_2248[]{class_2246.field_10458, class_2246.field_37568, class_2246.field_28888};
            }
            case MAHITO -> {
                p.shell = new class_2248[]{class_2246.field_10038, class_2246.field_10172, class_2246.field_10409, class_2246.field_10235};
                p.glow = class_2246.field_10174; p.glowChance = 0.012;
                p.floor = new class_2248[]{class_2246.field_28896, class_2246.field_28892, class_2246.field_10235};
            }
            case JOGO -> {
                p.shell = new class_2248[]{class_2246.field_10515, class_2246.field_10092, class_2246.field_23869, class_2246.field_10515, class_2246.field_22091};
                p.glow = class_2246.field_22122; p.glowChance = 0.03;
                p.floor = new class_2248[]{class_2246.field_10092, class_2246.field_10515, class_2246.field_23869, class_2246.field_22091};
                p.lava = 0.06;
            }
            case YUTA -> {
                p.shell = new class_2248[]{class_2246.field_10107, class_2246.field_10107, class_2246.field_10172, class_2246.field_10153};
                p.glow = class_2246.field_10174; p.glowChance = 0.02;
                p.floor = new class_2248[]{class_2246.field_10107, class_2246.field_10153, class_2246.field_9978};
            }
            default -> p.shell = new class_2248[]{class_2246.field_10458};
        }
        return p;
    }

    // ------------------------------------------------------------------ primitives

    private static boolean soft(class_2680 st) {
        // A state counts as replaceable when it is air, reports method_45474, holds a non-empty
        // fluid, or has either of two block tags. put and the spire loop use this test to draw
        // only into open space.
        return st.method_26215() || st.method_45474() || !st.method_26227().method_15769()
                || st.method_26164(class_3481.field_15503) || st.method_26164(class_3481.field_15475);
    }

    /**
     * putIfAbsent keeps the first state seen at a position. Later overwrites at the same spot
     * (floor, then architecture, then shell) still restore the block that was there before the
     * build. Blocks that hold data, such as chests, are left in place, as in the other passes,
     * since restore could bring back only their bare state.
     */
    private static void set(class_3218 w, Map<Long, class_2680> saved, class_2338 pos, class_2680 state) {
        if (w.method_8320(pos).method_31709()) return;
        // The state is read before the write, so the stored value is the pre-build block only on
        // the first touch. The key is the packed long that restore unpacks with
        // class_2338.method_10092.
        saved.putIfAbsent(pos.method_10063(), w.method_8320(pos));
        w.method_8652(pos, state, 2);
    }

    /**
     * Unlike set, this writes only over soft states, so rings, the torii and hands never replace
     * solid blocks, including solid ones laid by earlier passes.
     */
    private static void put(class_3218 w, Map<Long, class_2680> saved, class_2338 q, class_2680 st) {
        if (soft(w.method_8320(q))) set(w, saved, q, st);
    }

    /** Hashed cell id for a voxel so palette picks are coherent over size-block patches. */
    private static int cell(int x, int y, int z, int size, int seed) {
        // floorDiv rounds toward negative infinity, so with size 4 coordinate -1 maps to patch -1
        // and 0 to patch 0. The patch indices and seed are mixed with large odd multipliers, and
        // int overflow simply wraps.
        int h = (Math.floorDiv(x, size) * 73856093) ^ (Math.floorDiv(y, size) * 19349663)
                ^ (Math.floorDiv(z, size) * 83492791) ^ (seed * 374761393);
        // Shift-xor and multiply scatter the bits. Clearing the sign bit keeps the result
        // non-negative, so the modulo in pick always yields a valid index.
        h ^= h >>> 13; h *= 1274126177; h ^= h >>> 16; return h & 0x7fffffff;
    }

    private static class_2248 pick(class_2248[] arr, int x, int y, int z, int size, int seed) {
        // Identical inputs return the same entry, so every voxel in one size-wide patch gets the
        // same block.
        return arr[cell(x, y, z, size, seed) % arr.length];
    }

    /** Ground Y: the floor plane is flat, just below the build center's own block. */
    private static int groundY(class_3218 w, int x, int cy, int z) {
        // Every column gets the block just below cy, because w, x and z do not change the result.
        // Callers therefore build on the flat floor plane.
        return cy - 1;
    }

    // ------------------------------------------------------------------ build

    /** Builds the domain at {@code cen}; returns saved blocks for restore. */
    public static Map<Long, class_2680> build(class_3218 w, JJKCharacter c, class_2338 cen, int R) {
        Map<Long, class_2680> saved = new HashMap<>();
        // The world's random source is shared by the floor accents, the shell glow and every shape
        // below, so the layout differs on each build.
        class_5819 rnd = w.field_9229;
        Pal p = pal(c);
        int cx = cen.method_10263(), cy = cen.method_10264(), cz = cen.method_10260();
        // The ordinal gives each character its own hash seed. The floor adds 10 more so floor
        // patches do not line up with the shell's.
        int seed = c.ordinal() + 3;
        int floorY = cy - 1;
        // Clearing stops 1.6 blocks inside R, which is the same bound the shell pass uses for its
        // inner radius. For R = 20 the limit is 18.4² = 338.56.
        double clearR2 = (R - 1.6) * (R - 1.6);

        // 0) Clear a hemisphere room; only the upper half is carved.
        for (int dx = -R; dx <= R; dx++)
            for (int dz = -R; dz <= R; dz++) {
                // Columns outside the disk are dropped before the vertical loop runs.
                if (dx * dx + dz * dz > clearR2) continue;
                // dy starts at 0, so only the center's own layer and the layers above it are
                // carved.
                for (int dy = 0; dy <= R; dy++) {
                    if (dx * dx + dz * dz + dy * dy > clearR2) continue;
                    class_2338 pos = new class_2338(cx + dx, cy + dy, cz + dz);
                    class_2680 st = w.method_8320(pos);
                    // Air is skipped so the map gets no useless entries, and data-holding blocks
                    // are left alone as in set.
                    if (st.method_26215() || st.method_31709()) continue;
                    if (st.method_26214(w, pos) < 0) continue; // unbreakable
                    set(w, saved, pos, class_2246.field_10124.method_9564());
                }
            }

        // 1) Patterned floor, filled downward until natural ground.
        //    (Built before the shell.)
        if (p.floor != null) {
            for (int dx = -R; dx <= R; dx++)
                for (int dz = -R; dz <= R; dz++) {
                    // The floor disk has radius R - 1. For R = 20 it covers columns with dx² + dz²
                    // ≤ 361.
                    if (dx * dx + dz * dz > (R - 1) * (R - 1)) continue;
                    int x = cx + dx, z = cz + dz;
                    // The three layers from floorY down (dd 0 to 2) are replaced even when solid.
                    // Deeper layers are replaced only while soft, to at most 28 blocks, which
                    // fills caves or drops down to solid ground.
                    for (int dd = 0; dd < 28; dd++) {
                        class_2338 g = new class_2338(x, floorY - dd, z);
                        class_2680 cur = w.method_8320(g);
                        // A data-holding or unbreakable block ends the whole column, not just that
                        // layer.
                        if (cur.method_31709() || cur.method_26214(w, g) < 0) break;
                        if (dd >= 3 && !soft(cur)) break; // reached natural ground
                        class_2680 fl;
                        // Only the top layer can get lava or a floor accent, and lava is tested
                        // first. Otherwise pick uses y = 0 and size 3, so every depth of one
                        // column shares a block and patches are 3×3.
                        if (dd == 0 && p.lava > 0 && rnd.method_43058() < p.lava)
                            fl = class_2246.field_10164.method_9564();
                        else if (dd == 0 && p.floorGlow != null && rnd.method_43058() < p.floorGlowChance)
                            fl = p.floorGlow.method_9564();
                        else
                            fl = pick(p.floor, x, 0, z, 3, seed + 10).method_9564();
                        set(w, saved, g, fl);
                    }
                }
        }
        // 2) Per-character architecture
        switch (c) {
            // Rings go through put, so they fill only soft cells. For R = 20 the first ring has
            // radius 12.4 and sits 7 blocks above center.
            case GOJO -> { // vast overlapping "cosmos" rings
                ring(w, saved, cen, R * 0.62, R * 0.35, 0.35, 0.0, class_2246.field_10174);
                ring(w, saved, cen, R * 0.48, R * 0.22, -0.55, 1.0, class_2246.field_10107);
                ring(w, saved, cen, R * 0.75, R * 0.45, 0.8, 2.1, class_2246.field_10384);
            }
            case SUKUNA -> { // shrine + torii arch
                shrine(w, saved, cen, R, rnd);
                torii(w, saved, cen);
            }
            case MAHITO -> hands(w, saved, cen, R, rnd);
            // JOGO gets 26 columns of height 3 to 9, and YUTA gets 38 of height 8 to 16.
            case JOGO -> spires(w, saved, cen, R, rnd, 26, class_2246.field_22091, 3, 9, class_2246.field_10092);
            case YUTA -> spires(w, saved, cen, R, rnd, 38, class_2246.field_10455, 8, 16, class_2246.field_10085);
            default -> { }
        }

        // 3) Shell. Walls/ceiling = noise palette; below the floor, solid
        //    terrain is left in place.
        double outer = R * R, inner = (R - 1.6) * (R - 1.6);
        // The whole cube is scanned, so the shell also closes the room below center level, where
        // clearing never carved.
        for (int x = -R; x <= R; x++)
            for (int y = -R; y <= R; y++)
                for (int z = -R; z <= R; z++) {
                    double d2 = x * x + y * y + z * z;
                    // Only voxels between the two squared radii are touched. For R = 20 that is
                    // 338.56 ≤ d2 ≤ 400.
                    if (d2 > outer || d2 < inner) continue;
                    class_2338 pos = new class_2338(cx + x, cy + y, cz + z);
                    class_2680 cur = w.method_8320(pos);
                    if (cur.method_31709() || cur.method_26214(w, pos) < 0) continue;
                    // At or above floorY, every eligible block becomes shell. Below it, soft
                    // blocks are replaced, solid blocks for which method_26234 is true are kept,
                    // and other solid blocks are replaced too.
                    boolean aboveFloor = pos.method_10264() >= floorY;
                    if (!aboveFloor) {
                        if (soft(cur)) { /* soft blocks get replaced */ }
                        else if (cur.method_26234(w, pos)) continue; // natural ground/terrain holds up the shell
                    }
                    // The accent chance is drawn per voxel. Otherwise the block comes from 4×4×4
                    // hash patches seeded with the character seed.
                    class_2248 b = (p.glow != null && rnd.method_43058() < p.glowChance)
                            ? p.glow : pick(p.shell, cx + x, cy + y, cz + z, 4, seed);
                    set(w, saved, pos, b.method_9564());
                }
        return saved;
    }

    /**
     * A null map is ignored. Each saved state is written back once, and the map is cleared
     * afterwards, so a second call writes nothing.
     */
    public static void restore(class_3218 w, Map<Long, class_2680> saved) {
        if (saved == null) return;
        for (var e : saved.entrySet())
            w.method_8652(class_2338.method_10092(e.getKey()), e.getValue(), 2);
        saved.clear();
    }

    // ------------------------------------------------------------------ shapes

    /** A tilted ring sampled along its circumference. */
    private static void ring(class_3218 w, Map<Long, class_2680> saved, class_2338 cen,
                             double r, double yOff, double tilt, double yaw, class_2248 b) {
        // About 1.6 samples per block of circumference keep the rounded points touching. For r =
        // 12.4, n = (int)(2π · 12.4 · 1.6) = 124.
        int n = (int) (Math.PI * 2 * r * 1.6);
        for (int i = 0; i < n; i++) {
            double th = Math.PI * 2 * i / n;
            double x = r * Math.cos(th), z = r * Math.sin(th);
            // The tilt turns the flat circle about the x axis. The yaw then turns it about the
            // vertical axis before rounding to block offsets.
            double y = -z * Math.sin(tilt);
            z = z * Math.cos(tilt);
            double xr = x * Math.cos(yaw) + z * Math.sin(yaw);
            double zr = -x * Math.sin(yaw) + z * Math.cos(yaw);
            put(w, saved, cen.method_10069((int) Math.round(xr), (int) Math.round(yOff + y), (int) Math.round(zr)), b.method_9564());
        }
    }

    /** Column clusters shooting up from the floor (Jogo / Yuta). */
    private static void spires(class_3218 w, Map<Long, class_2680> saved, class_2338 cen, int R,
                               class_5819 rnd, int count, class_2248 block, int minH, int maxH, class_2248 base) {
        for (int i = 0; i < count; i++) {
            double ang = rnd.method_43058() * Math.PI * 2;
            // Columns land between 4 and R - 4 from center, so they stay clear of the middle and
            // the shell.
            double rad = 4 + rnd.method_43058() * (R - 8);
            int x = cen.method_10263() + (int) (Math.cos(ang) * rad);
            int z = cen.method_10260() + (int) (Math.sin(ang) * rad);
            int gy = groundY(w, x, cen.method_10264(), z);
            if (gy == Integer.MIN_VALUE) continue;
            // The bound is maxH - minH + 1. For JOGO it is 7, which gives heights 3 to 9.
            int h = minH + rnd.method_43048(maxH - minH + 1);
            set(w, saved, new class_2338(x, gy + 1, z), base.method_9564());
            // k starts at 2 because the base fills gy + 1. The column stops at the first non-soft
            // block, so it never cuts into the shell or into another column.
            for (int k = 2; k <= h; k++) {
                class_2338 q = new class_2338(x, gy + k, z);
                if (!soft(w.method_8320(q))) break;
                set(w, saved, q, block.method_9564());
            }
        }
    }

    /** Sukuna: pillared shrine at +Z with a tiered roof, plus posts scattered on the floor. */
    private static void shrine(class_3218 w, Map<Long, class_2680> saved, class_2338 cen, int R, class_5819 rnd) {
        // The shrine is centered 11 blocks toward +Z. Everything in it uses set and overwrites
        // whatever is there.
        int bx = cen.method_10263(), bz = cen.method_10260() + 11, y = cen.method_10264();
        int gy = groundY(w, bx, y, bz);
        if (gy == Integer.MIN_VALUE) gy = y - 1;
        // pad
        for (int dx = -5; dx <= 5; dx++) for (int dz = -5; dz <= 5; dz++)
            set(w, saved, new class_2338(bx + dx, gy, bz + dz), class_2246.field_23874.method_9564());
        // four corner pillars
        for (int sx : new int[]{-4, 4}) for (int sz : new int[]{-4, 4})
            for (int h = 1; h <= 7; h++)
                set(w, saved, new class_2338(bx + sx, gy + h, bz + sz), class_2246.field_22118.method_9564());
        // tiered roof: base deck, then narrowing tiers
        int[] size = {6, 4, 2, 0};
        // Roof tiers sit at gy + 8 to gy + 11 with half-widths 6, 4, 2 and 0, which gives 13×13,
        // 9×9, 5×5 and a single top block.
        for (int layer = 0; layer < 4; layer++) {
            int s = size[layer];
            for (int dx = -s; dx <= s; dx++) for (int dz = -s; dz <= s; dz++)
                set(w, saved, new class_2338(bx + dx, gy + 8 + layer, bz + dz),
                        (layer == 0 ? class_2246.field_10266 : class_2246.field_9986).method_9564());
        }
        // center post
        set(w, saved, new class_2338(bx, gy + 1, bz), class_2246.field_10166.method_9564());
        set(w, saved, new class_2338(bx, gy + 2, bz), class_2246.field_10481.method_9564());
        // posts scattered across the floor, some topped
        for (int i = 0; i < 40; i++) {
            double ang = rnd.method_43058() * Math.PI * 2;
            // Posts fall from 0.35R to 0.9R - 2. For R = 20 that is 7 to 16 blocks out.
            double rad = R * 0.35 + rnd.method_43058() * (R * 0.55 - 2);
            int x = cen.method_10263() + (int) (Math.cos(ang) * rad);
            int z = cen.method_10260() + (int) (Math.sin(ang) * rad);
            int g = groundY(w, x, cen.method_10264(), z);
            if (g == Integer.MIN_VALUE) continue;
            // Posts are 1 to 3 tall, and 60% of them get one extra block on top.
            int h = 1 + rnd.method_43048(3);
            for (int k = 1; k <= h; k++) set(w, saved, new class_2338(x, g + k, z), class_2246.field_10166.method_9564());
            if (rnd.method_43058() < 0.6) set(w, saved, new class_2338(x, g + h + 1, z), class_2246.field_10481.method_9564());
        }
    }

    /** Sukuna's torii arch gate at -Z. */
    private static void torii(class_3218 w, Map<Long, class_2680> saved, class_2338 cen) {
        // The gate stands 13 blocks toward -Z. It uses put, so it appears only where the space is
        // soft.
        int bx = cen.method_10263(), bz = cen.method_10260() - 13, gy = groundY(w, bx, cen.method_10264(), bz);
        if (gy == Integer.MIN_VALUE) gy = cen.method_10264() - 1;
        class_2680 red = class_2246.field_10058.method_9564(), black = class_2246.field_10458.method_9564();
        // Each leg is two columns wide, the second one toward the middle, and 9 tall. The black
        // beam spans 17 blocks at heights 10 and 11, and the red tie spans 11 blocks at height 8.
        for (int sx : new int[]{-5, 5})
            for (int h = 1; h <= 9; h++) {
                put(w, saved, new class_2338(bx + sx, gy + h, bz), red);
                put(w, saved, new class_2338(bx + sx + (sx < 0 ? 1 : -1), gy + h, bz), red);
            }
        for (int dx = -8; dx <= 8; dx++) {
            put(w, saved, new class_2338(bx + dx, gy + 10, bz), black);
            put(w, saved, new class_2338(bx + dx, gy + 11, bz), black);
        }
        for (int dx = -5; dx <= 5; dx++) put(w, saved, new class_2338(bx + dx, gy + 8, bz), red);
    }

    /** Mahito's hands: palms + fingertips clutching out of floor, ceiling and walls. */
    private static void hands(class_3218 w, Map<Long, class_2680> saved, class_2338 cen, int R, class_5819 rnd) {
        int cx = cen.method_10263(), cy = cen.method_10264(), cz = cen.method_10260();
        // floor hands jutting straight up from random ground positions
        for (int i = 0; i < 44; i++) {
            double ang = rnd.method_43058() * Math.PI * 2;
            // Floor hands start 3 to R - 3 from center and have arms 3 to 8 long.
            double rad = 3 + rnd.method_43058() * (R - 6);
            int x = cx + (int) (Math.cos(ang) * rad), z = cz + (int) (Math.sin(ang) * rad);
            int gy = groundY(w, x, cy, z);
            if (gy == Integer.MIN_VALUE) continue;
            hand(w, saved, rnd, new class_2338(x, gy + 1, z), 0, 1, 0, 3 + rnd.method_43048(6));
        }
        // ceiling hands hanging down
        for (int i = 0; i < 28; i++) {
            double ang = rnd.method_43058() * Math.PI * 2;
            double rad = rnd.method_43058() * (R - 6);
            int x = cx + (int) (Math.cos(ang) * rad), z = cz + (int) (Math.sin(ang) * rad);
            // This is the sphere's height at that radius minus 3. For R = 20 and rad = 12,
            // sqrt(400 - 144) = 16, so the hand starts 13 above center and points down.
            int top = (int) Math.floor(Math.sqrt(R * R - rad * rad)) - 3;
            hand(w, saved, rnd, new class_2338(x, cy + top, z), 0, -1, 0, 3 + rnd.method_43048(5));
        }
        // wall hands reaching inward
        for (int i = 0; i < 36; i++) {
            double ang = rnd.method_43058() * Math.PI * 2;
            // The elevation runs from 0.05 to 0.6 radians, with the start point R - 2.5 from
            // center, so wall hands stay in the lower part of the dome.
            double el = 0.05 + rnd.method_43058() * 0.55;
            double rr = R - 2.5;
            int x = cx + (int) (Math.cos(ang) * Math.cos(el) * rr);
            int y = cy + (int) (Math.sin(el) * rr);
            int z = cz + (int) (Math.sin(ang) * Math.cos(el) * rr);
            // direction toward center, axis-aligned
            double dx = x - cx, dz = z - cz;
            int fx = 0, fz = 0;
            // The hand points toward center along the dominant horizontal axis. A tie goes to z.
            if (Math.abs(dx) > Math.abs(dz)) fx = dx > 0 ? -1 : 1; else fz = dz > 0 ? -1 : 1;
            hand(w, saved, rnd, new class_2338(x, y, z), fx, 0, fz, 3 + rnd.method_43048(5));
        }
    }

    /** One hand: arm stump + flat palm + 4 fingers, pointing (fx,fy,fz). */
    private static void hand(class_3218 w, Map<Long, class_2680> saved, class_5819 rnd,
                             class_2338 b, int fx, int fy, int fz, int len) {
        // perpendicular axes
        int sx, sy, sz, tx, ty, tz;
        // s and t are two axes perpendicular to the pointing direction. A vertical hand picks at
        // random whether its palm spreads along x or z.
        if (fy != 0) {
            if (rnd.method_43056()) { sx = 1; sy = 0; sz = 0; tx = 0; ty = 0; tz = 1; }
            else { sx = 0; sy = 0; sz = 1; tx = 1; ty = 0; tz = 0; }
        }
        else if (fx != 0) { sx = 0; sy = 0; sz = 1; tx = 0; ty = 1; tz = 0; }
        else { sx = 1; sy = 0; sz = 0; tx = 0; ty = 1; tz = 0; }
        class_2680 skin = class_2246.field_10172.method_9564(), tip = class_2246.field_10038.method_9564(),
                scar = class_2246.field_10458.method_9564();
        // The arm is a 2×2 column, len blocks long, and every third layer (k % 3 == 2) uses the
        // scar block.
        for (int k = 0; k < len; k++)              // arm stump going back
            for (int a = 0; a < 2; a++) for (int c = 0; c < 2; c++)
                put(w, saved, b.method_10069(fx * k + sx * a + tx * c, fy * k + sy * a + ty * c, fz * k + sz * a + tz * c), k % 3 == 2 ? scar : skin);
        // The palm is 4 blocks along s (-1 to 2) by 3 along t (-1 to 1), one step beyond the arm's
        // end.
        for (int a = -1; a <= 2; a++) for (int c = -1; c <= 1; c++)   // palm
            put(w, saved, b.method_10069(fx * len + sx * a + tx * c, fy * len + sy * a + ty * c, fz * len + sz * a + tz * c), skin);
        // Finger lengths 3, 4, 4, 3 sit at s offsets -1 to 2 in the t = 0 plane. Each finger's
        // last block is a tip.
        int[] fl = {3, 4, 4, 3};
        for (int i = 0; i < 4; i++) {                          // four fingers
            int a = -1 + i;
            for (int k = 1; k <= fl[i]; k++)
                put(w, saved, b.method_10069(fx * (len + k) + sx * a, fy * (len + k) + sy * a, fz * (len + k) + sz * a), k == fl[i] ? tip : skin);
        }
        // thumb
        for (int f = len - 1; f <= len + 1; f++)
            put(w, saved, b.method_10069(fx * f + sx * -2, fy * f + sy * -2, fz * f + sz * -2), skin);
        // The thumb runs at s = -2 from len - 1 to len + 1, then jogs out to s = -3 for two blocks
        // and ends in a tip.
        for (int f = len + 1; f <= len + 2; f++)
            put(w, saved, b.method_10069(fx * f + sx * -3, fy * f + sy * -3, fz * f + sz * -3), f == len + 2 ? tip : skin);
    }
}
