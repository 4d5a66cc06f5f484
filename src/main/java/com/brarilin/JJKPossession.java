package com.brarilin;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_124;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * Possession by Sukuna, per player: mode 0 free, 1 possessed after eating (200 ticks), 2 free
 * with U ready (600 ticks), 3 Sukuna let out with U (300 ticks), 4 full possession until death.
 * Modes 1, 3 and 4 lock the player.
 */
public class JJKPossession {
    /** Set by the client to ClientState::lockedNow; answers isLocked in a client world. */
    public static BooleanSupplier CLIENT_LOCKED = () -> false;

    /** UUID -> {mode, ticks left}; free players have no entry. */
    private static final Map<UUID, int[]> STATE = new HashMap<>();

    public static int mode(UUID u) { int[] s = STATE.get(u); return s == null ? 0 : s[0]; }
    public static int ticks(UUID u) { int[] s = STATE.get(u); return s == null ? 0 : s[1]; }

    public static boolean isLocked(class_1657 p) {
        if (p.method_37908().field_9236) return CLIENT_LOCKED.getAsBoolean();
        int m = mode(p.method_5667());
        return m == 1 || m == 3 || m == 4;
    }

    public static void init() {
        // Right-clicking a finger on the server eats one.
        UseItemCallback.EVENT.register((player, world, hand) -> {
            class_1799 stack = player.method_5998(hand);
            if (world.field_9236 || !stack.method_31574(JJKItems.SUKUNA_FINGER)) return class_1271.method_22430(stack);
            class_3222 p = (class_3222) player;
            stack.method_7934(1);
            JJKServer.addEaten(p.method_5667());
            int m = mode(p.method_5667());
            if (JJKServer.getEaten(p.method_5667()) >= 20) set(p, 4, 0);
            else if (m == 0 || m == 2) set(p, 1, 200);
            return class_1271.method_22427(stack);
        });
        // Death ends possession; ending full possession resets the eaten count.
        ServerLivingEntityEvents.AFTER_DEATH.register((entity, source) -> {
            if (!(entity instanceof class_3222 p) || mode(p.method_5667()) == 0) return;
            if (mode(p.method_5667()) == 4) JJKServer.setEaten(p.method_5667(), 0);
            set(p, 0, 0);
        });
    }

    public static void tick(MinecraftServer server) {
        for (class_3222 p : server.method_3760().method_14571()) {
            int[] s = STATE.get(p.method_5667());
            if (s == null) continue;
            switch (s[0]) {
                case 1, 3 -> {
                    JJKTechniques.rampage(p, false);
                    if (--s[1] <= 0) { if (s[0] == 1) set(p, 2, 600); else set(p, 0, 0); }
                }
                case 2 -> { if (--s[1] <= 0) set(p, 0, 0); }
                case 4 -> JJKTechniques.rampage(p, true);
                default -> { }
            }
        }
    }

    /** U: in mode 2 Sukuna takes control for 300 ticks; refused while locked. */
    public static void onU(class_3222 p) {
        int m = mode(p.method_5667());
        if (m == 2) set(p, 3, 300);
        else if (m != 0)
            p.method_7353(class_2561.method_43471("jjk.msg.cannot_resist").method_27692(class_124.field_1061), true);
    }

    public static void onLeave(UUID u) { STATE.remove(u); }

    public static void clearAll() { STATE.clear(); }

    /** Every change of mode reaches all clients at once. */
    private static void set(class_3222 p, int mode, int ticks) {
        if (mode == 0) STATE.remove(p.method_5667());
        else STATE.put(p.method_5667(), new int[]{mode, ticks});
        JJKServer.PState s = JJKServer.STATES.get(p.method_5667());
        if (s != null) JJKServer.broadcast(p.method_5682(), p, s);
    }
}
