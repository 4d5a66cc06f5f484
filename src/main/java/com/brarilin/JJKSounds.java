/*
 * Registers each sound event once, when the class loads, and keeps a name-to-event map for get;
 * init is empty and only forces that loading.
 */
package com.brarilin;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2378;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

/** The mod's sound events, registered as jjk:NAME when the class loads. */
public class JJKSounds {
    private static final Map<String, class_3414> SOUNDS = new HashMap<>();

    static {
        // The fragments are joined without separators, so each must end with a space or two names
        // merge into one.
        for (String n : ("tech_blackflash tech_blast tech_blue tech_boogie tech_chain tech_cleave tech_collapse "
                + "tech_deer tech_dismantle tech_distorted tech_divergent tech_dogs tech_elephant tech_ember tech_fuga "
                + "tech_generic tech_idle tech_infinity tech_mahoraga tech_meteor tech_multi tech_nue tech_orochi "
                + "tech_overtime tech_purple tech_rabbit tech_ratio tech_red tech_reversal tech_rika tech_self "
                + "tech_shadow tech_speech tech_toad tech_volcano tech_worldslash weapon_cloud weapon_katana "
                + "weapon_spear domain_boom gojo_react").split(" ")) reg(n);
        // Six characters have a domain, giving domain_gojo, domain_sukuna, domain_megumi,
        // domain_mahito, domain_jogo and domain_yuta.
        for (JJKCharacter c : JJKCharacter.values()) if (c.hasDomain) reg("domain_" + c.id);
    }

    private static void reg(String name) {
        SOUNDS.put(name, class_2378.method_10230(class_7923.field_41172, JJKMod.id(name),
                class_3414.method_47908(JJKMod.id(name))));
    }

    static void init() { }

    /**
     * A name that was never registered gives null.
     */
    public static class_3414 get(String name) { return SOUNDS.get(name); }
}
