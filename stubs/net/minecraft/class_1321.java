// Stand-in for Minecraft 1.20.1 net.minecraft.entity.passive.TameableEntity (class_1321): tamed flag and owner (by uuid).
package net.minecraft;

import java.util.UUID;

public abstract class class_1321 extends class_1314 {
    private boolean tamed;
    private UUID owner;

    protected class_1321(class_1299<? extends class_1321> type, class_1937 world) { super(type, world); }

    public void method_6173(boolean t) { tamed = t; }
    public void method_6170(class_1657 player) { tamed = true; owner = player.method_5667(); }
    public class_1309 method_35057() { return owner == null ? null : world.method_18470(owner); }

    @Override public boolean method_5722(class_1297 other) {
        if (tamed) {
            class_1309 o = method_35057();
            if (other.method_5667().equals(owner)) return true; // by uuid: the client's own player mirrors the server one
            if (o != null) return o.method_5722(other);
        }
        return super.method_5722(other);
    }
}
