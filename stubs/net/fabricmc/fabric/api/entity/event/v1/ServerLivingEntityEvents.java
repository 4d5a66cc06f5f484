// Stand-in for Fabric API ServerLivingEntityEvents: AFTER_DEATH (fired from class_1309.method_6078 on the server).
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1282;
import net.minecraft.class_1309;

public final class ServerLivingEntityEvents {
    public static final Event<AfterDeath> AFTER_DEATH = EventFactory.createArrayBacked(AfterDeath.class,
            ls -> (e, s) -> { for (AfterDeath l : ls) l.afterDeath(e, s); });

    public interface AfterDeath { void afterDeath(class_1309 entity, class_1282 damageSource); }
}
