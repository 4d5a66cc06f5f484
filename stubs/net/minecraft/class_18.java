// Stand-in for Minecraft 1.20.1 net.minecraft.world.PersistentState (class_18): saved data with a dirty flag.
package net.minecraft;

public abstract class class_18 {
    private boolean dirty;

    public abstract class_2487 method_75(class_2487 nbt);
    public void method_80() { dirty = true; }
    public void method_78(boolean d) { dirty = d; }
    public boolean method_79() { return dirty; }
}
