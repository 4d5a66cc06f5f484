// Stand-in for Minecraft 1.20.1 net.minecraft.entity.mob.MobEntity (class_1308): goal selectors (target goals only) and a target.
package net.minecraft;

public abstract class class_1308 extends class_1309 {
    protected final class_1355 field_6201 = new class_1355();
    protected final class_1355 field_6185 = new class_1355();
    protected int field_6194;
    private class_1309 target;
    private boolean persistent;

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        if (world != null && !world.field_9236) method_5959();
    }

    /**
     * Only follow range 16 is added here, while the real method also adds attack knockback.
     */
    public static class_5132.class_5133 method_26828() { return class_1309.method_26827().method_26868(class_5134.field_23717, 16); }

    protected void method_5959() { }

    @Override public void method_5773() {
        super.method_5773();
        if (!world.field_9236 && method_5805()) { field_6185.method_6275(); field_6201.method_6275(); }
    }

    public class_1309 method_5968() { return target; }
    public void method_5980(class_1309 t) { target = t; }
    public void method_5971() { persistent = true; }
    protected class_3414 method_5994() { return null; }
}
