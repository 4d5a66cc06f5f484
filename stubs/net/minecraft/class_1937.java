// Stand-in for Minecraft 1.20.1 net.minecraft.world.World (class_1937): a flat world (solid below y 64, bedrock at -64) with block changes and entities.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import net.minecraft.server.MinecraftServer;

public abstract class class_1937 {
    public final boolean field_9236;
    public final class_5819 field_9229 = class_5819.method_43047();
    protected final Map<Long, class_2680> changes = new HashMap<>();
    private final List<class_1297> entities = new ArrayList<>();
    private final class_1928 rules = new class_1928();
    private final class_8109 damageSources = new class_8109();
    protected long time;

    protected class_1937(boolean isClient) { field_9236 = isClient; }

    // ---- entities (every query goes through entities()) ----
    public List<class_1297> entities() { return entities; }

    /**
     * Here the entity is always added and true is returned, even for a repeated entity or uuid,
     * while the real server world refuses a duplicate uuid.
     */
    public boolean method_8649(class_1297 e) {
        e.world = this;
        entities().add(e);
        return true;
    }
    protected void tickEntities() {
        for (class_1297 e : new ArrayList<>(entities())) if (!e.method_31481()) e.method_5773();
        entities().removeIf(class_1297::method_31481);
    }
    public class_1297 method_8469(int id) {
        for (class_1297 e : entities()) if (e.method_5628() == id && !e.method_31481()) return e;
        return null;
    }
    public class_1657 method_18470(UUID uuid) {
        for (class_1297 e : entities()) if (e instanceof class_1657 p && p.method_5667().equals(uuid) && !p.method_31481()) return p;
        return null;
    }
    public List<? extends class_1657> method_18456() {
        List<class_1657> out = new ArrayList<>();
        for (class_1297 e : entities()) if (e instanceof class_1657 p && !p.method_31481()) out.add(p);
        return out;
    }
    public <T extends class_1297> List<T> method_8390(Class<T> cls, class_238 box, Predicate<? super T> pred) {
        List<T> out = new ArrayList<>();
        for (class_1297 e : new ArrayList<>(entities()))
            if (cls.isInstance(e) && !e.method_31481() && e.method_5829().method_994(box) && pred.test(cls.cast(e))) out.add(cls.cast(e));
        return out;
    }

    // ---- blocks ----
    public static class_2680 flat(int y) {
        if (y >= 64 || y < -64) return class_2246.field_10124.method_9564();
        return (y == -64 ? class_2246.field_9987 : class_2246.field_10340).method_9564();
    }
    public class_2680 method_8320(class_2338 pos) {
        class_2680 s = changes.get(pos.method_10063());
        return s != null ? s : flat(pos.method_10264());
    }
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        if (!method_24794(pos)) return false;
        if (state == flat(pos.method_10264())) changes.remove(pos.method_10063());
        else changes.put(pos.method_10063(), state);
        return true;
    }
    // Stand-in: how many positions differ from the flat world.
    public int changedCount() { return changes.size(); }

    /**
     * Only the height is checked here, while the real method also rejects positions beyond the
     * horizontal world limit.
     */
    public boolean method_24794(class_2338 pos) { return pos.method_10264() >= -64 && pos.method_10264() < 320; }
    public boolean method_8393(int chunkX, int chunkZ) { return true; }

    /**
     * The heightmap type is ignored here and any non-air block counts, while the real heightmaps
     * differ by type, for example in whether leaves or fluids count.
     */
    public int method_8624(class_2902.class_2903 type, int x, int z) {
        int top = 63;
        for (long k : changes.keySet()) {
            class_2338 p = class_2338.method_10092(k);
            if (p.method_10263() == x && p.method_10260() == z) top = Math.max(top, p.method_10264());
        }
        for (int y = top; y >= -64; y--) if (!method_8320(new class_2338(x, y, z)).method_26215()) return y + 1;
        return -64;
    }

    private boolean solid(class_2338 p) {
        class_2680 s = method_8320(p);
        return !s.method_26215() && s.method_26227().method_15769();
    }
    /**
     * Each non-air block without fluid counts as a full cube here, and entities and the world
     * border are not checked. The real method uses block collision shapes and also checks
     * colliding entities.
     */
    public boolean method_8587(class_1297 entity, class_238 box) {
        for (int x = (int) Math.floor(box.field_1323); x < Math.ceil(box.field_1320); x++)
            for (int y = (int) Math.floor(box.field_1322); y < Math.ceil(box.field_1325); y++)
                for (int z = (int) Math.floor(box.field_1321); z < Math.ceil(box.field_1324); z++)
                    if (solid(new class_2338(x, y, z))) return false;
        return true;
    }
    public boolean method_17892(class_1297 entity) { return method_8587(entity, entity.method_5829()); }

    // Walks the blocks along the segment (voxel traversal) and stops at the first solid one.
    public class_3965 method_17742(class_3959 ctx) {
        // This stub ignores the context's shape and fluid settings and stops at any non-air block
        // without fluid as if it were a full cube, while the real raycast follows each block's
        // outline or collision shape as the context asks.
        class_243 a = ctx.method_17750(), b = ctx.method_17747(), d = b.method_1020(a);
        double[] o = {a.field_1352, a.field_1351, a.field_1350}, dir = {d.field_1352, d.field_1351, d.field_1350};
        int[] c = {(int) Math.floor(o[0]), (int) Math.floor(o[1]), (int) Math.floor(o[2])}, step = new int[3];
        double[] tMax = new double[3], tDelta = new double[3];
        for (int i = 0; i < 3; i++) {
            step[i] = dir[i] > 0 ? 1 : dir[i] < 0 ? -1 : 0;
            tDelta[i] = step[i] == 0 ? Double.MAX_VALUE : Math.abs(1 / dir[i]);
            tMax[i] = step[i] == 0 ? Double.MAX_VALUE : ((step[i] > 0 ? c[i] + 1 - o[i] : o[i] - c[i]) * tDelta[i]);
        }
        double t = 0;
        while (t <= 1) {
            class_2338 pos = new class_2338(c[0], c[1], c[2]);
            if (solid(pos)) return new class_3965(a.method_1019(d.method_1021(t)), pos, false);
            int i = tMax[0] < tMax[1] ? (tMax[0] < tMax[2] ? 0 : 2) : (tMax[1] < tMax[2] ? 1 : 2);
            t = tMax[i];
            tMax[i] += tDelta[i];
            c[i] += step[i];
        }
        return new class_3965(b, class_2338.method_49638(b), true);
    }

    // ---- misc ----
    public long method_8510() { return time; }
    public class_1928 method_8450() { return rules; }
    public class_8109 method_48963() { return damageSources; }
    public MinecraftServer method_8503() { return null; }

    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        if (!field_9236) System.out.println(String.format("[sound] %s @ %.1f %.1f %.1f", sound.method_14833(), x, y, z));
    }
}
