/*
 * Lays out every JJKCharacter value as a card in a five-column grid and draws each card with a
 * skin face, short name, second name and a domain label. Details for the hovered card appear under
 * the grid. Clicking a card, or the top-right button, goes through choose, which sends the
 * character id on JJKNet.SELECT and then closes with method_25419. Drawing and click testing both
 * get card positions from cardX and cardY, so each hit area matches its drawn card. The current
 * selection is read from ClientState.mine() and only highlights a card.
 */
package com.brarilin.client;

import com.brarilin.JJKCharacter;
import com.brarilin.JJKNet;
import com.brarilin.JJKTechs;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_124;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

/** Karakter seçim ekranı; her kart karakterin skin yüzünü gösterir. */
public class CharacterScreen extends class_437 {

    /**
     * Card size and spacing in pixels; the full grid is 5 * 72 + 4 * 6 = 384 wide.
     */
    private static final int CW = 72, CH = 84, GAP = 6, COLS = 5;
    /**
     * Top of the first card row, placed below the heading drawn at y 10 and the buttons at y 6 to
     * 24.
     */
    private static final int Y0 = 28;

    public CharacterScreen() { super(class_2561.method_43470("After JJK")); }

    /**
     * The release button sits 104 px from the right edge and is 98 wide, which leaves a 6 px
     * margin. It calls choose(null) rather than closing directly.
     */
    @Override
    protected void method_25426() {
        // "Bırak" butonu (üstte)
        method_37063(class_4185.method_46430(class_2561.method_43471("jjk.screen.release"), b -> choose(null))
                .method_46434(field_22789 - 104, 6, 98, 18).method_46431());
        method_37063(class_4185.method_46430(class_2561.method_43471("jjk.screen.close"), b -> method_25419())
                .method_46434(6, 6, 60, 18).method_46431());
    }

    /**
     * Centres the grid, then steps by column. Example: field_22789 = 480 gives a left margin of
     * (480 - 384) / 2 = 48, and idx 7 falls in column 2, at 48 + 2 * 78 = 204.
     */
    private int cardX(int idx) { int total = COLS * CW + (COLS - 1) * GAP; return (field_22789 - total) / 2 + (idx % COLS) * (CW + GAP); }
    /**
     * Row is idx / COLS, so idx 7 is row 1, at 28 + 1 * 90 = 118.
     */
    private int cardY(int idx) { return Y0 + (idx / COLS) * (CH + GAP); }

    @Override
    public void method_25394(class_332 g, int mx, int my, float delta) {
        this.method_25420(g);
        g.method_27534(field_22793, class_2561.method_43471("jjk.screen.heading").method_27692(class_124.field_1067), field_22789 / 2, 10, 0xFFFFFF);

        JJKCharacter[] chars = JJKCharacter.values();
        ClientState.Entry mine = ClientState.mine();
        JJKCharacter cur = mine == null ? null : mine.character;
        JJKCharacter hover = null;

        for (int i = 0; i < chars.length; i++) {
            JJKCharacter c = chars[i];
            int x = cardX(i), y = cardY(i);
            // Half-open bounds, the same test used for clicks, so a pixel on a card's right or
            // bottom edge belongs to the gap, not the card.
            boolean hov = mx >= x && mx < x + CW && my >= y && my < y + CH;
            if (hov) hover = c;

            g.method_25294(x, y, x + CW, y + CH, hov ? 0xDD333355 : 0xDD111122);
            // Border priority: the current character gets green even while hovered, then hover
            // white, then the character colour with the alpha byte forced to opaque.
            int border = c == cur ? 0xFF00FF88 : (hov ? 0xFFFFFFFF : (0xFF000000 | c.color));
            g.method_49601(x, y, CW, CH, border);

            // Karakterin skin yüzü ve şapka katmanı
            RenderSystem.enableBlend();
            // Copies an 8x8 region at u 8, v 8 of the 64x64 texture, scaled to 36x36 and centred
            // by (72 - 36) / 2 = 18.
            g.method_25293(c.skin(), x + (CW - 36) / 2, y + 6, 36, 36, 8.0F, 8.0F, 8, 8, 64, 64);
            // Same box from u 40, drawn over the first layer with blending enabled above.
            g.method_25293(c.skin(), x + (CW - 36) / 2, y + 6, 36, 36, 40.0F, 8.0F, 8, 8, 64, 64);

            // Names longer than 12 characters keep only the text after the first space, so "Abcdef
            // Ghijklm" becomes "Ghijklm". With no space, indexOf gives -1 and substring(0) keeps
            // the whole name.
            String shortName = c.displayName.length() > 12 ? c.displayName.substring(c.displayName.indexOf(' ') + 1) : c.displayName;
            g.method_25300(field_22793, shortName, x + CW / 2, y + 48, 0xFFFFFF);
            g.method_25300(field_22793, c.jpName, x + CW / 2, y + 60, 0xFF000000 | c.color);
            // Characters with a domain show a fixed literal; the others show a translated key.
            g.method_27534(field_22793,
                    c.hasDomain ? class_2561.method_43470("\u9818\u57df\u5c55\u958b").method_27692(class_124.field_1065)
                            : class_2561.method_43471("jjk.screen.no_domain").method_27692(class_124.field_1063),
                    x + CW / 2, y + 72, 0xFFFFFF);
        }

        // Hover detayı
        int py = Y0 + 2 * (CH + GAP) + 4;
        // py does not depend on the character count: 28 + 2 * 90 + 4 = 212.
        if (hover != null) {
            // The section-sign codes set bold for displayName and reset it before jpName.
            g.method_25300(field_22793, "\u00a7l" + hover.displayName + "  \u00a7r" + hover.jpName, field_22789 / 2, py, 0xFF000000 | hover.color);
            List<JJKTechs.Tech> tl = JJKTechs.of(hover);
            // Shows the technique count and then at most four names. Six techniques give "[6] a,
            // b, c, d ...".
            StringBuilder sb = new StringBuilder("[" + tl.size() + "] ");
            for (int i = 0; i < tl.size() && i < 4; i++) sb.append(i > 0 ? ", " : "").append(tl.get(i).name());
            if (tl.size() > 4) sb.append(" ...");
            g.method_25300(field_22793, sb.toString(), field_22789 / 2, py + 12, 0xFFFFFF);
            g.method_27534(field_22793,
                    hover.hasDomain
                            ? class_2561.method_43470("[R] " + hover.domainJp + "  (" + hover.domainEn + ")")
                            : class_2561.method_43471("jjk.screen.no_domain_long"),
                    field_22789 / 2, py + 24, hover.hasDomain ? 0xFFAA00 : 0x888888);
        } else {
            // Shown only when no card is under the mouse.
            g.method_27534(field_22793, class_2561.method_43471("jjk.screen.hint"), field_22789 / 2, py + 6, 0xAAAAAA);
        }
        super.method_25394(g, mx, my, delta);
    }

    @Override
    public boolean method_25402(double mx, double my, int button) {
        // Any mouse button on a card selects that card and consumes the event.
        JJKCharacter[] chars = JJKCharacter.values();
        for (int i = 0; i < chars.length; i++) {
            int x = cardX(i), y = cardY(i);
            if (mx >= x && mx < x + CW && my >= y && my < y + CH) { choose(chars[i]); return true; }
        }
        // Clicks outside every card are passed to the superclass.
        return super.method_25402(mx, my, button);
    }

    /**
     * A null character is sent as an empty string; the SYNC handler in JJKClient reads an empty id
     * back as no character.
     */
    private void choose(JJKCharacter c) {
        class_2540 buf = PacketByteBufs.create();
        buf.method_10814(c == null ? "" : c.id);
        ClientPlayNetworking.send(JJKNet.SELECT, buf);
        method_25419();
    }

    @Override public boolean method_25421() { return false; }
}
