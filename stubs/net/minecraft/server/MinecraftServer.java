// Stand-in for Minecraft 1.20.1 net.minecraft.server.MinecraftServer: one flat world, a tick loop, players joining by name, saves in a directory.
package net.minecraft.server;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.fabricmc.fabric.api.loot.v2.LootTableEvents;
import net.fabricmc.fabric.api.loot.v2.LootTableSource;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.*;

public class MinecraftServer {
    private final Path saveDir;
    private int ticks;
    private class_3218 world;
    private class_3324 players;
    private final Map<String, class_52> lootTables = new HashMap<>();

    public MinecraftServer(Path saveDir) { this.saveDir = saveDir; }

    public void start() {
        ticks = 0;
        lootTables.clear();
        players = new class_3324();
        world = new class_3218(this, saveDir);
        try {
            world.loadBlocks(saveDir.resolve("blocks.json"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(this);
    }

    public void tick() {
        ticks++;
        world.tick();
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    public void stop() {
        ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(this);
        for (class_3222 p : new ArrayList<>(players.method_14571())) leave(p);
        world.method_17983().method_125();
        try {
            world.saveBlocks(saveDir.resolve("blocks.json"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        ServerLifecycleEvents.SERVER_STOPPED.invoker().onServerStopped(this);
    }

    public class_3222 join(String name) {
        class_3222 p = new class_3222(this, world, name);
        p.method_5808(0.5, 64, 0.5, 0, 0);
        new class_3244(this, p);
        world.method_8649(p);
        players.method_14571().add(p);
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(p.field_13987, new PacketSender() { }, this);
        return p;
    }

    public void leave(class_3222 p) {
        ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(p.field_13987, this);
        players.method_14571().remove(p);
        p.method_31472();
        world.entities().remove(p);
    }

    /**
     * Runs the task at once on the calling thread, with none of the game server's task queue.
     */
    public void execute(Runnable r) { r.run(); }

    // Right click with the main-hand stack, as ServerPlayerInteractionManager.interactItem would.
    public void useItem(class_3222 p) {
        class_1271<class_1799> r = UseItemCallback.EVENT.invoker().interact(p, world, class_1268.field_5808);
        if (r.method_5467() != class_1269.field_5811) return;
        class_1799 stack = p.method_5998(class_1268.field_5808);
        if (stack.method_7960() || p.method_7357().method_7904(stack.method_7909())) return;
        class_1271<class_1799> res = stack.method_7909().method_7836(world, p, class_1268.field_5808);
        if (res.method_5466() != stack) p.method_6122(class_1268.field_5808, res.method_5466());
    }

    public boolean breakBlock(class_3222 p, class_2338 pos) {
        class_2680 state = world.method_8320(pos);
        if (state.method_26215() || state.method_26214(world, pos) < 0) return false;
        // Unlike the game, a refused break fires no CANCELED event, and a finished break gives no
        // drops and no AFTER event.
        if (!PlayerBlockBreakEvents.BEFORE.invoker().beforeBlockBreak(world, p, pos, state, null)) return false;
        return world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
    }

    // Rolls the vanilla chest table minecraft:TABLE (one plain pool) after LootTableEvents.MODIFY.
    public List<class_1799> loot(String table) {
        class_52 t = lootTables.computeIfAbsent(table, k -> {
            class_52.class_53 b = class_52.method_324().method_336(class_55.method_347().method_352(class_44.method_32448(1))
                    .method_351(class_77.method_411(class_1802.field_8620)).method_351(class_77.method_411(class_1802.field_8229)));
            // The resource manager and loot manager are passed as null, where the game passes real
            // ones.
            LootTableEvents.MODIFY.invoker().modifyLootTable(null, null, new class_2960("minecraft", k), b, LootTableSource.VANILLA);
            return b.method_338();
        });
        return t.method_319(new class_47(world.field_9229));
    }

    public class_3324 method_3760() { return players; }
    public class_3218 method_30002() { return world; }
    public int method_3780() { return ticks; }
    public Path saveDir() { return saveDir; }
}
