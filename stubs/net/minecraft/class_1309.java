// Stand-in for Minecraft 1.20.1 net.minecraft.entity.LivingEntity (class_1309): attributes, health, damage, death, status effects, hands.
package net.minecraft;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

public abstract class class_1309 extends class_1297 {
    private final class_5132 defaults;
    private final Map<class_1320, class_1324> attributes = new HashMap<>();
    private final Map<class_1291, class_1293> effects = new HashMap<>();
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    private final class_5819 random = class_5819.method_43047();
    private float health;
    protected boolean dead;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        defaults = class_5135.method_26873(type);
        health = method_6063();
    }

    public static class_5132.class_5133 method_26827() {
        return class_5132.method_26861().method_26867(class_5134.field_23716).method_26867(class_5134.field_23718).method_26867(class_5134.field_23719);
    }

    @Override public void method_5773() {
        super.method_5773();
        if (field_6008 > 0) field_6008--;
        effects.values().removeIf(e -> e.method_5588() <= 0);
    }

    public class_1324 method_5996(class_1320 a) {
        class_1324 i = attributes.get(a);
        if (i == null && defaults.method_27310(a)) attributes.put(a, i = new class_1324(a, defaults.method_26864(a)));
        return i;
    }
    public double method_26825(class_1320 a) {
        class_1324 i = method_5996(a);
        return i == null ? a.method_6169() : i.method_6194();
    }

    public float method_6063() { return (float) method_26825(class_5134.field_23716); }
    public float method_6032() { return health; }
    public void method_6033(float h) { health = Math.max(0, Math.min(h, method_6063())); }
    public void method_6025(float amount) { if (health > 0) method_6033(health + amount); }
    @Override public boolean method_5805() { return !method_31481() && health > 0; }
    public class_5819 method_6051() { return random; }

    @Override public boolean method_5643(class_1282 source, float amount) {
        // Here any hit that comes while field_6008 is above 10 is refused outright. The real
        // method still lets a hit larger than the last one through and deals only the difference.
        if (world.field_9236 || !method_5805() || field_6008 > 10) return false;
        class_1293 res = effects.get(class_1294.field_5907);
        if (res != null) amount = Math.max(0, amount * (1 - 0.2f * (res.method_5578() + 1)));
        field_6008 = 20;
        method_6033(health - amount);
        if (health <= 0) method_6078(source);
        return true;
    }

    public void method_6078(class_1282 source) {
        if (dead) return;
        dead = true;
        if (!world.field_9236) ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(this, source);
        afterDeath();
    }

    // Stand-in: the dead are removed at once (players respawn instead, see class_1657).
    protected void afterDeath() { method_31472(); }

    public boolean method_6092(class_1293 effect) {
        class_1293 old = effects.get(effect.method_5579());
        if (old == null) { effects.put(effect.method_5579(), effect); return true; }
        return old.method_5590(effect);
    }
    public boolean method_6059(class_1291 effect) { return effects.containsKey(effect); }
    public boolean method_6012() { boolean any = !effects.isEmpty(); effects.clear(); return any; }

    public class_1799 method_6118(class_1304 slot) { return equipment.getOrDefault(slot, class_1799.field_8037); }
    @Override public void method_5673(class_1304 slot, class_1799 stack) { equipment.put(slot, stack); }
    public class_1799 method_5998(class_1268 hand) { return method_6118(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171); }
    public void method_6122(class_1268 hand, class_1799 stack) { method_5673(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171, stack); }
    public class_1799 method_6047() { return method_5998(class_1268.field_5808); }

    /**
     * Both hurt and death sounds are null in this stub, while the real methods return the generic
     * hurt and death sound events.
     */
    protected class_3414 method_6011(class_1282 source) { return null; }
    protected class_3414 method_6002() { return null; }

    @Override public String toString() { return super.toString() + String.format(" hp %.1f/%.1f", health, method_6063()); }
}
