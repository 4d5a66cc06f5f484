// Stand-in for Minecraft 1.20.1 net.minecraft.nbt.NbtCompound (class_2487): named strings, ints, booleans and compounds; to/from JSON for saving.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class class_2487 implements class_2520 {
    private final Map<String, Object> entries = new LinkedHashMap<>();

    /**
     * Returns the value just stored, while Minecraft's NbtCompound.put returns the value it
     * replaced, or null.
     */
    public class_2520 method_10566(String k, class_2520 v) { entries.put(k, v); return v; }
    public void method_10582(String k, String v) { entries.put(k, v); }
    public void method_10569(String k, int v) { entries.put(k, v); }
    /**
     * Stores a Boolean, so method_10550 on this key gives 0; Minecraft stores a byte, which its
     * int getter reads as 0 or 1.
     */
    public void method_10556(String k, boolean v) { entries.put(k, v); }

    public Set<String> method_10541() { return entries.keySet(); }
    public String method_10558(String k) { return entries.get(k) instanceof String s ? s : ""; }
    public int method_10550(String k) { return entries.get(k) instanceof Integer n ? n : 0; }
    public class_2487 method_10562(String k) { return entries.get(k) instanceof class_2487 c ? c : new class_2487(); }

    public JsonObject toJson() {
        JsonObject o = new JsonObject();
        entries.forEach((k, v) -> o.add(k, v instanceof class_2487 c ? c.toJson()
                : v instanceof String s ? new JsonPrimitive(s) : v instanceof Boolean b ? new JsonPrimitive(b) : new JsonPrimitive((Integer) v)));
        return o;
    }

    public static class_2487 fromJson(JsonObject o) {
        class_2487 c = new class_2487();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            JsonElement v = e.getValue();
            c.entries.put(e.getKey(), v.isJsonObject() ? fromJson(v.getAsJsonObject())
                    : v.getAsJsonPrimitive().isString() ? v.getAsString() : v.getAsJsonPrimitive().isBoolean() ? v.getAsBoolean() : v.getAsInt());
        }
        return c;
    }
    @Override public String toString() { return toJson().toString(); }
}
