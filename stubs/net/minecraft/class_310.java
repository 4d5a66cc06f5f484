// Stand-in for Minecraft 1.20.1 net.minecraft.client.MinecraftClient (class_310): the one local client, connected to the server in this process.
package net.minecraft;

import java.util.UUID;
import java.util.concurrent.Executor;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 implements Executor {
    private static final class_310 INSTANCE = new class_310();
    public class_746 field_1724;
    public class_638 field_1687;
    public class_437 field_1755;
    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    private class_898 dispatcher;
    private class_3222 serverPlayer;
    private UUID localUuid;

    public static class_310 method_1551() { return INSTANCE; }

    /**
     * Always runs the task at once on the calling thread; Minecraft runs it at once only on the
     * render thread and queues it otherwise.
     */
    @Override
    public void execute(Runnable task) { task.run(); }

    public class_898 method_1561() {
        if (dispatcher == null) dispatcher = new class_898();
        return dispatcher;
    }

    /**
     * Always sizes the screen 427 by 240, while Minecraft passes the window's scaled size and also
     * removes the previous screen.
     */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.method_25423(this, 427, 240);
    }

    public class_3222 serverPlayer() { return serverPlayer; }

    public void reset() {
        disconnect();
        dispatcher = null;
        field_1690.field_1842 = false;
        class_304.method_1437();
    }

    public boolean isLocal(class_3222 p) { return p == serverPlayer || serverPlayer == null && p.method_5667().equals(localUuid); }

    public void connect(class_3218 world, UUID uuid) {
        field_1687 = new class_638(world);
        localUuid = uuid;
    }

    public void joined(class_3222 player, String name) {
        serverPlayer = player;
        field_1724 = new class_746(field_1687, name);
        field_1724.method_5826(player.method_5667());
        field_1724.method_5838(player.method_5628());
        mirror();
    }

    public void disconnect() {
        serverPlayer = null;
        localUuid = null;
        field_1724 = null;
        field_1687 = null;
        field_1755 = null;
    }

    public void tick() {
        if (serverPlayer != null) mirror();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
        if (serverPlayer != null && field_1724 != null) {
            serverPlayer.method_36456(field_1724.method_36454());
            serverPlayer.method_36457(field_1724.method_36455());
        }
    }

    private void mirror() {
        class_3222 p = serverPlayer;
        field_1724.method_5808(p.method_23317(), p.method_23318(), p.method_23321(), p.method_36454(), p.method_36455());
        field_1724.method_18799(p.method_18798());
        field_1724.method_6033(p.method_6032());
    }
}
