// Stand-in for Minecraft 1.20.1 net.minecraft.client.gui.screen.Screen (class_437): only what the mod calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 implements class_364, class_4068 {
    protected final class_2561 field_22785;
    protected class_310 field_22787;
    protected class_327 field_22793;
    public int field_22789, field_22790;
    private final List<class_364> field_22786 = new ArrayList<>();
    private final List<class_4068> drawables = new ArrayList<>();

    protected class_437(class_2561 title) { field_22785 = title; }

    public class_2561 title() { return field_22785; }

    public final void method_25423(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = client.field_1772;
        field_22789 = width;
        field_22790 = height;
        field_22786.clear();
        drawables.clear();
        method_25426();
    }

    protected void method_25426() {}

    protected <T extends class_364 & class_4068> T method_37063(T child) {
        drawables.add(child);
        field_22786.add(child);
        return child;
    }

    @Override
    public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
        for (class_4068 d : drawables) d.method_25394(ctx, mouseX, mouseY, delta);
    }

    /**
     * One flat fill, where Minecraft draws a gradient over a world and a dirt texture otherwise.
     */
    public void method_25420(class_332 ctx) { ctx.method_25294(0, 0, field_22789, field_22790, 0xC0101010); }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        for (class_364 c : field_22786) if (c.method_25402(mouseX, mouseY, button)) return true;
        return false;
    }

    public void method_25419() { field_22787.method_1507(null); }

    public boolean method_25421() { return true; }
}
