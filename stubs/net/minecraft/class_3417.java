// Stand-in for Minecraft 1.20.1 net.minecraft.sound.SoundEvents (class_3417): the vanilla sounds the mod plays, named after their field.
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_14813 = of(14813);
    public static final class_3414 field_14974 = of(14974);
    public static final class_3414 field_15081 = of(15081);
    public static final class_3414 field_15149 = of(15149);
    public static final class_3414 field_15152 = of(15152);

    private static class_3414 of(int n) { return class_3414.method_47908(new class_2960("minecraft", "sound_" + n)); }
}
