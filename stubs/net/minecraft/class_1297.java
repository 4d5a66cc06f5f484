// Stand-in for Minecraft 1.20.1 net.minecraft.entity.Entity (class_1297): id, uuid, position, rotation, velocity, tags, names, fire; no physics.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import net.minecraft.server.MinecraftServer;

public abstract class class_1297 {
    private static int nextId = 1;
    private final class_1299<?> type;
    protected class_1937 world;
    private int id = nextId++;
    private UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private float yaw, pitch;
    private class_243 velocity = class_243.field_1353;
    private boolean removed, sprinting;
    private final Set<String> tags = new HashSet<>();
    private class_2561 customName;
    private int fireTicks;
    public int field_6012, field_6008;
    public float field_6017;
    public boolean field_6037, field_5976;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    /**
     * Vanilla's tick also runs the entity's base tick, with fire damage and more; here only the
     * age counter rises and fire ticks fall.
     */
    public void method_5773() {
        field_6012++;
        if (fireTicks > 0) fireTicks--;
    }

    public int method_5628() { return id; }
    public void method_5838(int id) { this.id = id; }
    public UUID method_5667() { return uuid; }
    public void method_5826(UUID u) { uuid = u; }
    public class_1299<?> method_5864() { return type; }
    public class_1937 method_37908() { return world; }
    public MinecraftServer method_5682() { return world == null ? null : world.method_8503(); }

    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public class_243 method_19538() { return new class_243(x, y, z); }
    public double method_23323(double h) { return y + method_17682() * h; }
    public float method_5751() { return method_17682() * 0.85f; }
    public class_243 method_33571() { return new class_243(x, y + method_5751(), z); }
    public float method_17681() { return type.method_17685(); }
    public float method_17682() { return type.method_17686(); }
    public class_238 method_5829() {
        double w = method_17681() / 2;
        return new class_238(x - w, y, z - w, x + w, y + method_17682(), z + w);
    }
    public void method_5814(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public void method_5808(double x, double y, double z, float yaw, float pitch) { method_5814(x, y, z); this.yaw = yaw; this.pitch = pitch; }
    public void method_5641(double x, double y, double z, float yaw, float pitch) { method_5808(x, y, z, yaw, pitch); }
    public void method_5859(double x, double y, double z) { method_5808(x, y, z, yaw, pitch); }
    public void method_29495(class_243 p) { method_5814(p.field_1352, p.field_1351, p.field_1350); }

    public float method_36454() { return yaw; }
    public float method_36455() { return pitch; }
    public void method_36456(float v) { yaw = v; }
    public void method_36457(float v) { pitch = v; }
    /**
     * tickDelta is ignored here; vanilla interpolates between the previous and the current
     * rotation.
     */
    public class_243 method_5828(float tickDelta) {
        double p = Math.toRadians(pitch), w = -Math.toRadians(yaw);
        return new class_243(Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }

    public class_243 method_18798() { return velocity; }
    public void method_18799(class_243 v) { velocity = v; }
    public void method_18800(double x, double y, double z) { velocity = new class_243(x, y, z); }

    public double method_5707(class_243 p) { return method_19538().method_1025(p); }
    public double method_5858(class_1297 e) { return method_5707(e.method_19538()); }
    public float method_5739(class_1297 e) { return (float) Math.sqrt(method_5858(e)); }

    public Set<String> method_5752() { return tags; }
    /**
     * Vanilla refuses a new tag once 1024 are held; there is no cap here.
     */
    public boolean method_5780(String tag) { return tags.add(tag); }

    public void method_5665(class_2561 name) { customName = name; }
    public class_2561 method_5477() { return customName != null ? customName : method_23315(); }
    // Stand-in: vanilla's English names (no vanilla lang file here) are the id's words capitalised; modded types translate.
    protected class_2561 method_23315() {
        class_2960 id = class_7923.field_41177.method_10221(type);
        if (id == null || !id.method_12836().equals("minecraft")) return class_2561.method_43471(type.method_5882());
        StringBuilder b = new StringBuilder();
        for (String w : id.method_12832().split("_")) b.append(b.length() > 0 ? " " : "").append(Character.toUpperCase(w.charAt(0))).append(w.substring(1));
        return class_2561.method_43470(b.toString());
    }
    /**
     * Vanilla also applies team formatting and a hover event to the name.
     */
    public class_2561 method_5476() { return method_5477(); }

    /**
     * Always false here; vanilla compares scoreboard teams.
     */
    public boolean method_5722(class_1297 other) { return false; }
    public boolean method_7325() { return false; }
    public boolean method_5805() { return !removed; }
    public boolean method_31481() { return removed; }
    /**
     * This only sets a flag; vanilla also takes the entity out of its world.
     */
    public void method_31472() { removed = true; }

    /**
     * Vanilla also shortens the duration for living entities by their Fire Protection.
     */
    public void method_5639(int seconds) { fireTicks = Math.max(fireTicks, seconds * 20); }
    public void method_5646() { fireTicks = 0; }
    public void method_5728(boolean s) { sprinting = s; }

    public boolean method_5643(class_1282 source, float amount) { return false; }
    public void method_5673(class_1304 slot, class_1799 stack) { }

    @Override public String toString() {
        return String.format("%d %s %s (%.1f, %.1f, %.1f)", id, type, method_5477().getString(), x, y, z);
    }
}
