/*
 * Adds a pool to a fixed set of built-in minecraft chest tables that can yield one SUKUNA_FINGER.
 * register must run before any table loads: it registers the condition type as finger_cap, stores
 * it in TYPE for Condition to report, and hooks LootTableEvents.MODIFY. Each check passes a 70%
 * draw first and only then asks JJKServer.tryReserveFinger.
 */
package com.brarilin;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

import java.util.Set;

import net.fabricmc.fabric.api.loot.v2.LootTableEvents;
import net.minecraft.class_2378;
import net.minecraft.class_44;
import net.minecraft.class_47;
import net.minecraft.class_5335;
import net.minecraft.class_5341;
import net.minecraft.class_5342;
import net.minecraft.class_55;
import net.minecraft.class_77;
import net.minecraft.class_7923;

/** Injects Sukuna fingers into vanilla structure chests; each roll passes 70% of
 *  the time and then needs a finger reserved through JJKServer. */
public class FingerLoot {

    /**
     * Null until register runs, and Condition.method_29325 returns whatever this holds.
     */
    public static class_5342 TYPE;

    /**
     * Table paths are stored without a namespace, because the listener checks the namespace
     * separately.
     */
    private static final Set<String> TABLES = Set.of(
            "chests/ancient_city", "chests/ancient_city_ice_box",
            "chests/stronghold_library", "chests/stronghold_corridor", "chests/stronghold_crossing",
            "chests/bastion_treasure", "chests/bastion_other", "chests/bastion_bridge", "chests/bastion_hoglin_stable",
            "chests/woodland_mansion", "chests/end_city_treasure",
            "chests/buried_treasure", "chests/jungle_temple", "chests/desert_pyramid",
            "chests/nether_bridge", "chests/ruined_portal", "chests/underwater_ruin_big", "chests/shipwreck_treasure");

    public static class Condition implements class_5341 {
        public class_5342 method_29325() { return TYPE; }

        @Override
        public boolean test(class_47 ctx) {
            // Draws of 0.7 or more fail, so 70% of checks reach the reservation.
            if (ctx.method_294().method_43057() >= 0.7f) return false;
            // Reservation is attempted only after a winning draw, so a failed draw never asks
            // JJKServer for a finger.
            return JJKServer.tryReserveFinger();
        }
    }

    public static class Serializer implements class_5335<Condition> {
        /**
         * Condition has no fields, so nothing is written and reading always returns a new
         * instance.
         */
        public void method_516(JsonObject json, Condition c, JsonSerializationContext ctx) { }
        public Condition method_517(JsonObject json, JsonDeserializationContext ctx) { return new Condition(); }
    }

    public static void register() {
        TYPE = class_2378.method_10230(class_7923.field_41135, JJKMod.id("finger_cap"),
                new class_5342(new Serializer()));

        LootTableEvents.MODIFY.register((resourceManager, lootManager, id, builder, source) -> {
            // Tables not built in, or outside the minecraft namespace, are skipped, so tables
            // replaced by data packs get no pool.
            if (!source.isBuiltin() || !id.method_12836().equals("minecraft")) return;
            if (!TABLES.contains(id.method_12832())) return;
            // Each matching table gets its own extra pool gated by a new Condition, so the finger
            // is checked apart from the table's other pools.
            builder.method_336(class_55.method_347()
                    .method_352(class_44.method_32448(1.0f))
                    .method_356(() -> new Condition())
                    .method_351(class_77.method_411(JJKItems.SUKUNA_FINGER)));
        });
    }
}
