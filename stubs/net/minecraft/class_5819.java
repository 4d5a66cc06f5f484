// Stand-in for Minecraft 1.20.1 net.minecraft.util.math.random.Random (class_5819): only what the mod and host call.
package net.minecraft;

public class class_5819 {
    private final java.util.Random r;

    private class_5819(java.util.Random r) { this.r = r; }

    public static class_5819 method_43047() { return new class_5819(new java.util.Random()); }

    public int method_43048(int bound) { return r.nextInt(bound); }
    public boolean method_43056() { return r.nextBoolean(); }
    public float method_43057() { return r.nextFloat(); }
    public double method_43058() { return r.nextDouble(); }
}
