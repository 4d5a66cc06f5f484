// Stand-in for Fabric API PlayerLookup: the players whose client tracks an entity (same world, within 10 chunks, not the entity itself).
package net.fabricmc.fabric.api.networking.v1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_3222;

public final class PlayerLookup {
    public static Collection<class_3222> tracking(class_1297 entity) {
        List<class_3222> out = new ArrayList<>();
        for (class_1657 p : entity.method_37908().method_18456())
            if (p != entity && p instanceof class_3222 sp && Math.abs(p.method_23317() - entity.method_23317()) <= 160
                    && Math.abs(p.method_23321() - entity.method_23321()) <= 160) out.add(sp);
        return out;
    }
}
