// Stand-in for Minecraft 1.20.1 net.minecraft.entity.ai.goal.GoalSelector (class_1355): goals by priority, each tick those that can start run.
package net.minecraft;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class class_1355 {
    private record Entry(int priority, class_1352 goal) { }
    private final List<Entry> goals = new ArrayList<>();

    public void method_6277(int priority, class_1352 goal) {
        goals.add(new Entry(priority, goal));
        goals.sort(Comparator.comparingInt(Entry::priority));
    }

    public void method_6275() {
        for (Entry e : goals) if (e.goal.method_6264()) e.goal.method_6269();
    }
}
