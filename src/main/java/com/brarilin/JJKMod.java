/*
 * The mod's entry point: onInitialize loads the registries, loot hook, network handlers and server
 * logic in that order, and id builds the jjk-namespaced identifiers used for items, sounds,
 * entities and skins.
 */
package com.brarilin;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JJKMod implements ModInitializer {
    public static final Logger LOGGER = LoggerFactory.getLogger("jjk");

    public static class_2960 id(String path) { return new class_2960("jjk", path); }

    @Override
    public void onInitialize() {
        // Loading these classes registers their sounds, items and entity types.
        JJKSounds.init();
        JJKItems.init();
        JJKEntities.init();
        FingerLoot.register();
        JJKNet.registerServer();
        JJKServer.init();
    }
}
