// Stand-in for Minecraft 1.20.1 net.minecraft.fluid.FluidState (class_3610): empty or a fluid.
package net.minecraft;

public class class_3610 {
    static final class_3610 EMPTY = new class_3610(true), FLUID = new class_3610(false);
    private final boolean empty;

    private class_3610(boolean empty) { this.empty = empty; }

    public boolean method_15769() { return empty; }
}
