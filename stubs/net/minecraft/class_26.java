// Stand-in for Minecraft 1.20.1 net.minecraft.world.PersistentStateManager (class_26): states saved as DIR/ID.json and read back.
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

public class class_26 {
    private final Path dir;
    private final Map<String, class_18> loaded = new HashMap<>();

    public class_26(Path dir) { this.dir = dir; }

    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(Function<class_2487, T> read, Supplier<T> create, String id) {
        // Reads ID.json as plain JSON, while Minecraft reads gzipped NBT from ID.dat with the
        // state under a "data" key.
        return (T) loaded.computeIfAbsent(id, k -> {
            Path f = dir.resolve(k + ".json");
            if (!Files.exists(f)) return create.get();
            try {
                return read.apply(class_2487.fromJson(new Gson().fromJson(Files.readString(f), JsonObject.class)));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    public void method_125() {
        for (Map.Entry<String, class_18> e : loaded.entrySet()) {
            if (!e.getValue().method_79()) continue;
            try {
                Files.createDirectories(dir);
                Files.writeString(dir.resolve(e.getKey() + ".json"), e.getValue().method_75(new class_2487()).toJson().toString());
            } catch (IOException x) {
                // A failed write throws here and leaves the remaining states unsaved; Minecraft
                // logs the error and still clears the dirty flag.
                throw new UncheckedIOException(x);
            }
            e.getValue().method_78(false);
        }
    }
}
