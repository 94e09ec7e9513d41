/*
 * Loads the add-on's JSON settings at startup. It then registers the duck tweaks only when a mod
 * with id "untitledduckmod" is present; otherwise it logs a notice and registers nothing.
 */
package com.alveno.compat;

import com.alveno.compat.compat.DuckModCompat;
import com.alveno.compat.config.DuckAddonConfig;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ModpackCompat implements ModInitializer {
    public static final String MOD_ID = "modpack-compat";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        // Log initialization
        LOGGER.info("Initializing Duck Mod Add-on");

        // Initialize configuration
        DuckAddonConfig.getInstance();
        // This runs before any tweak is registered. The getInstance call just above discards its
        // result, so its only effect is to initialize the config class.
        DuckAddonConfig.load();
        LOGGER.info("Configuration loaded");

        // Check if Untitled Duck Mod is loaded
        if (FabricLoader.getInstance().isModLoaded("untitledduckmod")) {
            LOGGER.info("Untitled Duck Mod detected - applying duck tweaks");
            initializeDuckModCompat();
        } else {
            LOGGER.info("Untitled Duck Mod not found - this add-on requires Untitled Duck Mod to function");
        }

        LOGGER.info("Duck Mod Add-on initialization complete");
    }

    private void initializeDuckModCompat() {
        LOGGER.info("Applying Duck Mod tweaks");
        try {
            // Initialize Duck Mod compatibility fixes
            DuckModCompat.initialize();
        } catch (Exception e) {
            // Any exception from registering the tweaks is logged by its message alone, so startup
            // carries on and the completion line is still printed.
            LOGGER.warn("Failed to initialize Duck Mod tweaks: {}", e.getMessage());
        }
    }
}
