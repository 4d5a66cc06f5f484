// Stand-in for Minecraft 1.20.1 net.minecraft.particle.ParticleTypes (class_2398): the particle types the mod shows.
package net.minecraft;

public class class_2398 {
    /**
     * Each type is a bare object with no registry id, codec or parameters, unlike Minecraft's
     * registered particle types; they differ only by identity.
     */
    public static final class_2394 field_11201 = new class_2394() {};
    public static final class_2394 field_11202 = new class_2394() {};
    public static final class_2394 field_11204 = new class_2394() {};
    public static final class_2394 field_11205 = new class_2394() {};
    public static final class_2394 field_11207 = new class_2394() {};
    public static final class_2394 field_11208 = new class_2394() {};
    public static final class_2394 field_11211 = new class_2394() {};
    public static final class_2394 field_11214 = new class_2394() {};
    public static final class_2394 field_11221 = new class_2394() {};
    public static final class_2394 field_11227 = new class_2394() {};
    public static final class_2394 field_11233 = new class_2394() {};
    public static final class_2394 field_11236 = new class_2394() {};
    public static final class_2394 field_11237 = new class_2394() {};
    public static final class_2394 field_11239 = new class_2394() {};
    public static final class_2394 field_11240 = new class_2394() {};
    public static final class_2394 field_11241 = new class_2394() {};
    public static final class_2394 field_17909 = new class_2394() {};
    public static final class_2394 field_18304 = new class_2394() {};
    public static final class_2394 field_22246 = new class_2394() {};
    public static final class_2394 field_22247 = new class_2394() {};
    public static final class_2394 field_22248 = new class_2394() {};
    public static final class_2394 field_23114 = new class_2394() {};
    public static final class_2394 field_27783 = new class_2394() {};
    public static final class_2394 field_29644 = new class_2394() {};
    public static final class_2394 field_38002 = new class_2394() {};
    public static final class_2394 field_38908 = new class_2394() {};
    public static final class_2394 field_43379 = new class_2394() {};
}
