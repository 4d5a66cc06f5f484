// Stand-in for Minecraft 1.20.1 net.minecraft.entity.player.ItemCooldownManager (class_1796): per-item cooldowns counted in ticks.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1796 {
    private final Map<class_1792, Integer> field_8024 = new HashMap<>();

    public void method_7906(class_1792 item, int ticks) { field_8024.put(item, ticks); }
    public boolean method_7904(class_1792 item) { return field_8024.containsKey(item); }
    public void method_7903() { field_8024.replaceAll((k, v) -> v - 1); field_8024.values().removeIf(v -> v <= 0); }
}
