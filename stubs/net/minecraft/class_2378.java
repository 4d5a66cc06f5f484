// Stand-in for Minecraft 1.20.1 net.minecraft.registry.Registry (class_2378): a plain id <-> entry map.
package net.minecraft;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

public class class_2378<T> {
    private final Map<class_2960, T> byId = new HashMap<>();
    private final Map<T, class_2960> ids = new IdentityHashMap<>();

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        if (registry.byId.containsKey(id)) throw new IllegalStateException("duplicate registry id " + id);
        registry.byId.put(id, entry);
        registry.ids.put(entry, id);
        return entry;
    }

    /**
     * An unknown id gives null here; Minecraft's block registry is a defaulted one and gives air
     * instead.
     */
    public T method_10223(class_2960 id) { return byId.get(id); }
    public class_2960 method_10221(T entry) { return ids.get(entry); }
}
