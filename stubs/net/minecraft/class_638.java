// Stand-in for Minecraft 1.20.1 net.minecraft.client.world.ClientWorld (class_638): a client view of the server world, with the local player as the client's own.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_638 extends class_1937 {
    private final class_3218 server;

    public class_638(class_3218 server) {
        super(true);
        this.server = server;
    }

    @Override
    public List<class_1297> entities() {
        class_310 mc = class_310.method_1551();
        List<class_1297> out = new ArrayList<>();
        for (class_1297 e : server.entities()) out.add(e == mc.serverPlayer() && mc.field_1724 != null ? mc.field_1724 : e);
        return out;
    }

    @Override
    public class_2680 method_8320(class_2338 pos) { return server.method_8320(pos); }

    @Override
    public long method_8510() { return server.method_8510(); }
}
