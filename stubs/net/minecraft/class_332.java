// Stand-in for Minecraft 1.20.1 net.minecraft.client.gui.DrawContext (class_332): records the text drawn instead of drawing.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    private final int width, height;
    public final List<String> lines = new ArrayList<>();

    public class_332(int width, int height) { this.width = width; this.height = height; }

    /**
     * Records text minus § codes and returns x plus 6 per character; Minecraft draws it and
     * returns an end x from font widths.
     */
    private int text(String s, int x) {
        s = s.replaceAll("\u00a7.", "");
        lines.add(s);
        return x + 6 * s.length();
    }

    public int method_51421() { return width; }
    public int method_51443() { return height; }
    public void method_25294(int x1, int y1, int x2, int y2, int color) {}
    public void method_49601(int x, int y, int w, int h, int color) {}
    public void method_25293(class_2960 texture, int x, int y, int w, int h, float u, float v, int rw, int rh, int tw, int th) {}
    public void method_25300(class_327 tr, String s, int x, int y, int color) { text(s, x); }
    public int method_25303(class_327 tr, String s, int x, int y, int color) { return text(s, x); }
    public void method_27534(class_327 tr, class_2561 t, int x, int y, int color) { text(t.getString(), x); }
    public int method_27535(class_327 tr, class_2561 t, int x, int y, int color) { return text(t.getString(), x); }
}
