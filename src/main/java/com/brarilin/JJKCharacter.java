/*
 * Holds each playable character's fixed data: names in two scripts, maximum cursed energy, the
 * domain's names, a packed 0xRRGGBB card colour and the domain's dust colour as three 0–1 floats.
 * The constructor derives hasDomain from the Japanese domain name alone. byId maps a saved or sent
 * id back to its constant.
 */
package com.brarilin;

import net.minecraft.class_2960;

/** The playable characters; CharacterScreen draws them in this order, two rows of five. */
public enum JJKCharacter {
    GOJO("gojo", "Satoru Gojo", "五条悟", 1000, "無量空処", "Unlimited Void", 0x5BC8FF, 0.35f, 0.75f, 1.0f),
    SUKUNA("sukuna", "Ryomen Sukuna", "両面宿儺", 1000, "伏魔御廚子", "Malevolent Shrine", 0xE53935, 0.85f, 0.1f, 0.1f),
    /**
     * A character without a domain passes null for both domain names, which makes hasDomain false,
     * and zeros for the dust colour.
     */
    YUJI("yuji", "Yuji Itadori", "虎杖悠仁", 200, null, null, 0xFF8A65, 0, 0, 0),
    MEGUMI("megumi", "Megumi Fushiguro", "伏黒恵", 600, "嵌合暗翳庭", "Chimera Shadow Garden", 0x5C6BC0, 0.1f, 0.1f, 0.2f),
    NANAMI("nanami", "Kento Nanami", "七海建人", 350, null, null, 0xFDD835, 0, 0, 0),
    TOJI("toji", "Toji Fushiguro", "伏黒甚爾", 0, null, null, 0x78909C, 0, 0, 0),
    MAKI("maki", "Maki Zenin", "禪院真希", 0, null, null, 0x66BB6A, 0, 0, 0),
    MAHITO("mahito", "Mahito", "真人", 700, "自閉円頓裹", "Self-Embodiment of Perfection", 0x80CBC4, 0.45f, 0.75f, 0.7f),
    JOGO("jogo", "Jogo", "漏瑚", 700, "蓋棺鉄囲山", "Coffin of the Iron Mountain", 0xFF7043, 1.0f, 0.4f, 0.1f),
    YUTA("yuta", "Yuta Okkotsu", "乙骨憂太", 1000, "真贋相愛", "Authentic Mutual Love", 0xECEFF1, 0.95f, 0.95f, 1.0f);

    /** maxCp 0 is Heavenly Restriction. Every domain has radius 20, 400 ticks and cost 400. */
    public final String id, displayName, jpName, domainJp, domainEn;
    public final int maxCp, color;
    public final boolean hasDomain;
    /**
     * These are set in the declaration, not the constructor, so no constant can give its domain
     * another radius, length or cost.
     */
    public final int domainRadius = 20, domainTicks = 400, domainCost = 400;
    /** The domain's dust colour. */
    public final float pr, pg, pb;

    JJKCharacter(String id, String displayName, String jpName, int maxCp, String domainJp, String domainEn,
                 int color, float pr, float pg, float pb) {
        this.id = id; this.displayName = displayName; this.jpName = jpName; this.maxCp = maxCp;
        this.domainJp = domainJp; this.domainEn = domainEn; this.hasDomain = domainJp != null;
        this.color = color; this.pr = pr; this.pg = pg; this.pb = pb;
    }

    public class_2960 skin() { return JJKMod.id("textures/skin/" + id + ".png"); }

    /** Null for an unknown id. */
    public static JJKCharacter byId(String id) {
        // A linear, case-sensitive scan over the ten constants: "megumi" gives MEGUMI, "Megumi"
        // gives null.
        for (JJKCharacter c : values()) if (c.id.equals(id)) return c;
        return null;
    }
}
