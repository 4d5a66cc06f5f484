/*
 * Defines a hostile mob on class_1588 with fixed goals, attributes and sounds, which pays CP to
 * the player who kills it. The constructor sets field_6194, and createAttributes builds the
 * attribute set from caller-supplied health, damage and speed. method_5959 adds the goals, and
 * method_6078 grants cpReward through JJKServer.addCp after the superclass has run.
 */
package com.brarilin;

import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1400;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

/** Curse / cursed-spirit mob. */
public class CurseEntity extends class_1588 {

    public CurseEntity(class_1299<? extends CurseEntity> type, class_1937 world) {
        super(type, world);
        this.field_6194 = 8;
    }

    /**
     * field_23717 is always 32.0, and field_23718 depends on damage with a strict test: damage 20
     * gives 0.8, while damage 15 gives 0.1.
     */
    public static class_5132.class_5133 createAttributes(double health, double damage, double speed) {
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, health)
                .method_26868(class_5134.field_23721, damage)
                .method_26868(class_5134.field_23719, speed)
                .method_26868(class_5134.field_23717, 32.0)
                .method_26868(class_5134.field_23718, damage > 15 ? 0.8 : 0.1);
    }

    @Override
    protected void method_5959() {
        // Goals go in with priorities 0, 2, 5, 6 and 7, and smaller numbers win when two goals
        // compete.
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(2, new class_1366(this, 1.0, false));
        this.field_6201.method_6277(5, new class_1394(this, 0.8));
        this.field_6201.method_6277(6, new class_1361(this, class_1657.class, 8.0f));
        this.field_6201.method_6277(7, new class_1376(this));
        // Only target sorcerers
        this.field_6185.method_6277(1, new class_1400(this, class_1657.class, 10, true, false,
                e -> e instanceof class_3222 sp && JJKServer.isSorcerer(sp)));
    }

    /**
     * The entity type is compared by identity, so only JJKEntities.CURSE_MID pays 150 and every
     * other type built on this class pays 60.
     */
    protected int cpReward() { return method_5864() == JJKEntities.CURSE_MID ? 150 : 60; }

    @Override
    public void method_6078(class_1282 source) {
        super.method_6078(source);
        // The reward runs only when field_9236 is false. The instanceof test also rejects a null
        // source entity, so kills with no class_3222 behind them pay nothing.
        if (!this.method_37908().field_9236) {
            if (source.method_5529() instanceof class_3222 sp) JJKServer.addCp(sp, cpReward());
        }
    }

    @Override
    protected class_3414 method_5994() { return class_3417.field_14813; }
    @Override
    protected class_3414 method_6011(class_1282 source) { return class_3417.field_15149; }
    @Override
    protected class_3414 method_6002() { return class_3417.field_14974; }
}
