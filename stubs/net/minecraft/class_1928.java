// Stand-in for Minecraft 1.20.1 net.minecraft.world.GameRules (class_1928): boolean rules at their defaults (mobGriefing on).
package net.minecraft;

public class class_1928 {
    public static final class_4313 field_19388 = new class_4313(true);

    public boolean method_8355(class_4313 key) { return key.def; }

    public static class class_4313 {
        final boolean def;

        class_4313(boolean def) { this.def = def; }
    }
}
