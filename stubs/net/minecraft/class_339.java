// Stand-in for Minecraft 1.20.1 net.minecraft.client.gui.widget.ClickableWidget (class_339): only what the mod calls.
package net.minecraft;

public abstract class class_339 implements class_4068, class_364 {
    protected int field_22760, field_22761, field_22758, field_22759;
    protected class_2561 field_22754;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        field_22760 = x; field_22761 = y; field_22758 = width; field_22759 = height; field_22754 = message;
    }

    @Override
    public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
        ctx.method_27534(null, field_22754, field_22760 + field_22758 / 2, field_22761 + (field_22759 - 8) / 2, 0xFFFFFF);
    }

    public abstract void method_25348(double mouseX, double mouseY);

    protected boolean method_25361(double mx, double my) {
        return mx >= field_22760 && my >= field_22761 && mx < field_22760 + field_22758 && my < field_22761 + field_22759;
    }

    /**
     * Handles a left click in the box without Minecraft's active and visible checks or click
     * sound.
     */
    @Override
    public boolean method_25402(double mx, double my, int button) {
        if (button != 0 || !method_25361(mx, my)) return false;
        method_25348(mx, my);
        return true;
    }
}
