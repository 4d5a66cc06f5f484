// Stand-in for Minecraft 1.20.1 net.minecraft.entity.ai.goal.ActiveTargetGoal (class_1400): targets the nearest matching living entity in follow range.
package net.minecraft;

import java.util.function.Predicate;

public class class_1400<T extends class_1309> extends class_1352 {
    private final class_1308 mob;
    private final Class<T> targetClass;
    private final Predicate<class_1309> predicate;

    /**
     * This stub ignores reciprocalChance, checkVisibility and checkCanNavigate. The real goal only
     * searches on a random one in reciprocalChance ticks and honours both checks.
     */
    public class_1400(class_1308 mob, Class<T> targetClass, int reciprocalChance, boolean checkVisibility, boolean checkCanNavigate, Predicate<class_1309> predicate) {
        this.mob = mob;
        this.targetClass = targetClass;
        this.predicate = predicate;
    }
    public class_1400(class_1308 mob, Class<T> targetClass, boolean checkVisibility) { this(mob, targetClass, 10, checkVisibility, false, null); }

    private double range() { return mob.method_26825(class_5134.field_23717); }

    private boolean valid(class_1309 t) {
        return t != null && t != mob && t.method_5805() && !t.method_7325() && mob.method_5858(t) <= range() * range();
    }

    @Override public boolean method_6264() { return !valid(mob.method_5968()); }

    @Override public void method_6269() {
        class_1309 best = null;
        for (T t : mob.method_37908().method_8390(targetClass, mob.method_5829().method_1014(range()), this::valid)) {
            if (predicate != null && !predicate.test(t)) continue;
            if (best == null || mob.method_5858(t) < mob.method_5858(best)) best = t;
        }
        mob.method_5980(best);
    }
}
