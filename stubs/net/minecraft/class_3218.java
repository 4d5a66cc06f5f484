// Stand-in for Minecraft 1.20.1 net.minecraft.server.world.ServerWorld (class_3218): the one server world, its tick and saved data.
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final MinecraftServer server;
    private final class_26 states;

    public class_3218(MinecraftServer server, Path saveDir) {
        super(false);
        this.server = server;
        states = new class_26(saveDir.resolve("data"));
    }

    /**
     * Advances only the time and the entities; Minecraft's ServerWorld also ticks weather, chunks,
     * blocks and scheduled ticks here.
     */
    public void tick() {
        time++;
        tickEntities();
    }

    @Override public MinecraftServer method_8503() { return server; }
    public class_26 method_17983() { return states; }

    public class_1297 method_14190(UUID uuid) {
        for (class_1297 e : entities()) if (e.method_5667().equals(uuid) && !e.method_31481()) return e;
        return null;
    }
    @Override public List<class_3222> method_18456() { return method_18766(p -> true); }
    public List<class_3222> method_18766(Predicate<? super class_3222> pred) {
        List<class_3222> out = new ArrayList<>();
        for (class_1297 e : entities()) if (e instanceof class_3222 p && !p.method_31481() && pred.test(p)) out.add(p);
        return out;
    }
    /**
     * Sends nothing and returns count; Minecraft sends the particles to nearby players and returns
     * how many players received them.
     */
    public <T extends class_2394> int method_14199(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        return count;
    }

    // Stand-in: block changes are kept in saveDir/blocks.json across restarts.
    public void saveBlocks(Path file) throws IOException {
        JsonObject o = new JsonObject();
        for (Map.Entry<Long, class_2680> e : changes.entrySet()) {
            class_2960 id = class_7923.field_41175.method_10221(e.getValue().method_26204());
            o.addProperty(Long.toString(e.getKey()), id.method_12836() + ":" + id.method_12832());
        }
        Files.createDirectories(file.getParent());
        Files.writeString(file, o.toString());
    }
    public void loadBlocks(Path file) throws IOException {
        if (!Files.exists(file)) return;
        JsonObject o = new Gson().fromJson(Files.readString(file), JsonObject.class);
        for (String k : o.keySet()) {
            String[] id = o.get(k).getAsString().split(":", 2);
            changes.put(Long.parseLong(k), class_7923.field_41175.method_10223(new class_2960(id[0], id[1])).method_9564());
        }
    }
}
