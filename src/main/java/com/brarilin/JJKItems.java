package com.brarilin;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2378;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

/** The finger and the three cursed tools, registered as jjk:* when the class loads. */
public class JJKItems {
    /** Eaten through JJKPossession's item-use listener. */
    public static final class_1792 SUKUNA_FINGER = reg("sukuna_finger", new class_1792(new class_1792.class_1793()));
    public static final class_1792 INVERTED_SPEAR = reg("inverted_spear", new Weapon(2));
    public static final class_1792 PLAYFUL_CLOUD = reg("playful_cloud", new Weapon(0));
    public static final class_1792 SPLIT_SOUL_KATANA = reg("split_soul_katana", new Weapon(1));

    /** A weapon whose right-click runs JJKTechniques.weaponAbility: 0 sweep, 1 katana wave, 2 heavenly dash. */
    private static class Weapon extends class_1792 {
        final int kind;

        Weapon(int kind) {
            super(new class_1792.class_1793().method_7889(1));
            this.kind = kind;
        }

        @Override
        public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
            class_1799 stack = user.method_5998(hand);
            // A possessed player cannot use it.
            if (JJKPossession.isLocked(user)) return class_1271.method_22431(stack);
            if (user instanceof class_3222 sp) JJKTechniques.weaponAbility(sp, kind);
            user.method_7357().method_7906(this, 40);
            return class_1271.method_29237(stack, world.field_9236);
        }
    }

    private static class_1792 reg(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, JJKMod.id(name), item);
    }

    static void init() { }

    /** The weapons, which change of character takes away; fingers stay. */
    public static boolean isJJK(class_1792 item) { return item instanceof Weapon; }

    public static class_1799 unbreakable(class_1792 item) {
        class_1799 s = new class_1799(item);
        s.method_7948().method_10556("Unbreakable", true);
        return s;
    }
}
