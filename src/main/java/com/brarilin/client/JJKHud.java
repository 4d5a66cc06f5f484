/*
 * Draws the local player's HUD from the ClientState entry, moving a y cursor down the left edge. A
 * possession overlay or key hint is drawn first, because it does not need a character. With a
 * character, it then draws the name line, a CP bar or fallback text, one line per technique with
 * its cooldown, the domain status, and a crosshair lock-on marker. Tick counters are shown as
 * seconds using ticks / 20 + 1.
 */
package com.brarilin.client;

import com.brarilin.JJKCharacter;
import com.brarilin.JJKTechs;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_5250;

public class JJKHud {
    /**
     * Draws the HUD for the local player's character. It returns early when there is no player,
     * when field_1842 is set, or when there is no entry; without a character only the possession
     * overlay is drawn.
     */
    public static void render(class_332 ctx, float tickDelta) {
        class_310 mc = class_310.method_1551();
        if (mc.field_1724 == null || mc.field_1690.field_1842) return;
        ClientState.Entry me = ClientState.mine();
        if (me == null) return;
        // Read once and used to cover the whole screen and to center text.
        int sw = ctx.method_51421(), sh = ctx.method_51443();

        // Modes 1, 3 and 4 share the tinted full-screen fill; mode 4 replaces the countdown with a
        // fixed message.
        if (me.possMode == 1 || me.possMode == 3 || me.possMode == 4) {
            // dim red overlay + bold countdown while possessed
            ctx.method_25294(0, 0, sw, sh, 0x38A00000);
            class_5250 vt = me.possMode == 4
                    ? class_2561.method_43471("jjk.hud.possessed_full")
                    : class_2561.method_43469("jjk.hud.possessed", Math.max(1, me.possTicks / 20 + 1));
            ctx.method_27534(mc.field_1772, vt.method_27695(class_124.field_1061, class_124.field_1067), sw / 2, sh / 2 - 40, 0xFFFFFF);
        } else if (me.possMode == 2) {
            // key hint in possession mode 2
            ctx.method_27534(mc.field_1772, class_2561.method_43471("jjk.hud.press_u").method_27695(class_124.field_1061, class_124.field_1067), sw / 2, sh / 2 + 50, 0xFFFFFF);
        }
        // A possessed player without a character still gets the overlay and the U hint above.
        if (me.character == null) return;
        JJKCharacter c = me.character;

        // x and y are the cursor for the left column; bw and bh are the CP bar size in pixels.
        int x = 8, y = 8, bw = 110, bh = 8;
        // OR-ing in 0xFF000000 forces full alpha, so a color stored as 0xRRGGBB is not drawn
        // transparent.
        ctx.method_25303(mc.field_1772, c.displayName + "  " + c.jpName, x, y, 0xFF000000 | c.color);
        y += 11;
        // Characters with maxCp of 0 or less get the text line instead, which also keeps the
        // division on the fill line from dividing by zero.
        if (c.maxCp > 0) {
            // The black rectangle is one pixel larger on every side than the background, which
            // leaves a border.
            ctx.method_25294(x - 1, y - 1, x + bw + 1, y + bh + 1, 0xFF000000);
            ctx.method_25294(x, y, x + bw, y + bh, 0xFF222233);
            // Integer fill width, with cp capped at maxCp so the bar never overflows. For example,
            // cp 50 of maxCp 200 gives 110 * 50 / 200 = 27 pixels.
            int fill = bw * Math.min(me.cp, c.maxCp) / c.maxCp;
            ctx.method_25294(x, y, x + fill, y + bh, 0xFF3399FF);
            ctx.method_25303(mc.field_1772, me.cp + "/" + c.maxCp, x + bw + 5, y, 0xFFFFFF);
        } else {
            ctx.method_27535(mc.field_1772, class_2561.method_43471("jjk.hud.heavenly").method_27692(class_124.field_1080), x, y, 0xFFFFFF);
        }
        y += 14;

        // skill list with cooldown seconds
        List<JJKTechs.Tech> techs = JJKTechs.of(c);
        // Clamps a stale selection into range so that exactly one line is highlighted. With an
        // empty list the value becomes 0 and the loop below draws nothing.
        int selIdx = Math.max(0, Math.min(me.selected, techs.size() - 1));
        for (int i = 0; i < techs.size(); i++) {
            JJKTechs.Tech tc = techs.get(i);
            // Cooldowns are looked up by list position, so me.cd must hold at least techs.size()
            // entries.
            ctx.method_27535(mc.field_1772, techLine(i == selIdx, tc.name(), me.cd[i], tc.cost()), x, y, 0xFFFFFF);
            y += 11;
        }

        if (c.hasDomain) {
            class_2561 s;
            // The branches are checked in priority order: active domain time, then cooldown, then
            // too little CP, then ready.
            if (me.domainTicks > 0) s = class_2561.method_43469("jjk.hud.domain_active", c.domainJp, me.domainTicks / 20 + 1).method_27692(class_124.field_1061);
            else if (me.domainCd > 0) s = class_2561.method_43469("jjk.hud.domain_cd", c.domainJp, me.domainCd / 20 + 1).method_27692(class_124.field_1080);
            else if (me.cp < c.domainCost) s = class_2561.method_43469("jjk.msg.domain_cp", c.domainCost).method_27692(class_124.field_1061);
            else s = class_2561.method_43469("jjk.hud.domain_ready", c.domainJp).method_27692(class_124.field_1065);
            ctx.method_27535(mc.field_1772, s, x, y, 0xFFFFFF);
        }

        // lock-on corner brackets at the crosshair when a target is set
        if (c.hasDomain && me.domainTicks <= 0) {
            int cx = ctx.method_51421() / 2, cy = ctx.method_51443() / 2;
            if (JJKClient.target != null) {
                int g = 0xFF00FF66; int r = 14, l = 5;
                // Each bracket sits 14 px out from the center, with 5 px arms turned toward the
                // crosshair.
                corner(ctx, cx - r, cy - r, l, 1, 1, g);
                corner(ctx, cx + r, cy - r, l, -1, 1, g);
                corner(ctx, cx - r, cy + r, l, 1, -1, g);
                corner(ctx, cx + r, cy + r, l, -1, -1, g);
                ctx.method_27534(mc.field_1772, class_2561.method_43471("jjk.hud.target_ok").method_27692(class_124.field_1060), cx, cy + 22, 0xFFFFFF);
            } else {
                // red ✕ when no target is set
                int red = 0xFFFF3333;
                // Steps 2×2 squares along both diagonals from -8 to +8, which draws an X about 18
                // px wide.
                for (int i = -8; i <= 8; i++) {
                    ctx.method_25294(cx + i, cy + i, cx + i + 2, cy + i + 2, red);
                    ctx.method_25294(cx + i, cy - i, cx + i + 2, cy - i + 2, red);
                }
                ctx.method_27534(mc.field_1772, class_2561.method_43471("jjk.hud.target_none").method_27692(class_124.field_1061), cx, cy + 22, 0xFFFFFF);
            }
        }
    }

    /** One skill line: marker and cost when ready, remaining seconds while on cooldown. */
    private static class_2561 techLine(boolean sel, String name, int cd, int cost) {
        // A selected line gets the "> [Z] " prefix; other lines get three spaces, so the names
        // stay roughly aligned.
        String left = (sel ? "> [Z] " : "   ") + name;
        // While on cooldown, the cost is hidden and the remaining seconds are shown instead.
        if (cd > 0) {
            return class_2561.method_43470(left + "  ").method_27692(class_124.field_1063)
                    .method_10852(class_2561.method_43469("jjk.hud.sec", cd / 20 + 1).method_27692(class_124.field_1063));
        }
        // A cost of zero adds no bracket.
        String right = cost > 0 ? ("  (" + cost + ")") : "";
        return sel
                ? class_2561.method_43470(left + right).method_27695(class_124.field_1065, class_124.field_1067)
                : class_2561.method_43470(left + right).method_27692(class_124.field_1080);
    }

    /**
     * Same seconds rounding as techLine, with a bracketed key label in place of the selection
     * marker.
     */
    private static class_2561 cdLine(String key, String name, int cd) {
        if (cd > 0) {
            return class_2561.method_43470("[" + key + "] " + name + "  ").method_27692(class_124.field_1080)
                    .method_10852(class_2561.method_43469("jjk.hud.sec", cd / 20 + 1).method_27692(class_124.field_1080));
        }
        return class_2561.method_43470("[" + key + "] " + name).method_27692(class_124.field_1068);
    }

    /** small L-shaped corner bracket with its corner at (x,y); dx/dy point the arms inward */
    private static void corner(class_332 ctx, int x, int y, int len, int dx, int dy, int color) {
        // min and max let dx be negative, and the +1 makes the end pixel inclusive. For example, x
        // 100, dx -1 and len 5 span columns 95 to 100.
        ctx.method_25294(Math.min(x, x + dx * len), y, Math.max(x, x + dx * len) + 1, y + 1, color);
        ctx.method_25294(x, Math.min(y, y + dy * len), x + 1, Math.max(y, y + dy * len) + 1, color);
    }
}
