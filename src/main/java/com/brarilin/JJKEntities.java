/*
 * Registers the three curse entity types through static field initialisers, each with a hitbox
 * width and height. init then gives each type its default attributes. Calling init is what loads
 * the class, so the types are registered before the attribute calls read the fields.
 */
package com.brarilin;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_7923;

/** The three curse types, registered as jjk:* when the class loads; sized after CurseRenderer's scales. */
public class JJKEntities {
    public static final class_1299<CurseEntity> CURSE_LOW = reg("curse_low", 0.54f, 1.1f);
    public static final class_1299<CurseEntity> CURSE_MID = reg("curse_mid", 0.5f, 2.25f);
    public static final class_1299<CurseEntity> CURSE_BOSS = reg("curse_boss", 1.2f, 4.3f);

    /**
     * The same name serves as the registry path under jjk and as the key passed to the builder's
     * last call.
     */
    private static class_1299<CurseEntity> reg(String name, float w, float h) {
        return class_2378.method_10230(class_7923.field_41177, JJKMod.id(name),
                class_1299.class_1300.<CurseEntity>method_5903(CurseEntity::new, class_1311.field_6302)
                        .method_17687(w, h).method_5905(name));
    }

    /** Health, attack damage, speed. */
    static void init() {
        FabricDefaultAttributeRegistry.register(CURSE_LOW, CurseEntity.createAttributes(20, 4, 0.3));
        FabricDefaultAttributeRegistry.register(CURSE_MID, CurseEntity.createAttributes(60, 15, 0.28));
        FabricDefaultAttributeRegistry.register(CURSE_BOSS, CurseEntity.createAttributes(250, 20, 0.25));
    }
}
