// Stand-in for Fabric API PlayerBlockBreakEvents: BEFORE (a false result cancels the break).
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

/**
 * Fabric API also has AFTER and CANCELED; this stub has only BEFORE.
 */
public final class PlayerBlockBreakEvents {
    public static final Event<Before> BEFORE = EventFactory.createArrayBacked(Before.class, ls -> (w, p, pos, st, be) -> {
        for (Before l : ls) if (!l.beforeBlockBreak(w, p, pos, st, be)) return false;
        return true;
    });

    public interface Before {
        boolean beforeBlockBreak(class_1937 world, class_1657 player, class_2338 pos, class_2680 state, class_2586 blockEntity);
    }
}
