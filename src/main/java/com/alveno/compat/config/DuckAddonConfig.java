/*
 * Holds the add-on's settings in one shared instance, read from and written to duck-mod-addon.json
 * in the loader's config directory using Gson. load replaces that instance rather than updating
 * it, so callers should fetch it through getInstance or get when they use it instead of keeping an
 * old reference. The goose mixin reads the public fields directly, while other code goes through
 * the getters and setters.
 */
package com.alveno.compat.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.alveno.compat.ModpackCompat;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public class DuckAddonConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve("duck-mod-addon.json");

    /**
     * Starts as an all-defaults object, so any read before load sees the initializer values below.
     */
    private static DuckAddonConfig INSTANCE = new DuckAddonConfig();

    // Duck Tweaks
    public boolean preventFishFeeding = true;
    public boolean replaceFishWithKelp = true;
    public boolean enableGooseTweaks = true;

    // Goose Pickup Controls
    public boolean blockWeapons = false;
    public boolean blockMeatFish = false;
    public boolean blockAll = false;
    public boolean debug = false;

    public static DuckAddonConfig getInstance() {
        return INSTANCE;
    }

    // Shorter alias used by the mixin
    public static DuckAddonConfig get() {
        return INSTANCE;
    }

    public static void load() {
        if (Files.exists(CONFIG_PATH)) {
            try {
                String json = Files.readString(CONFIG_PATH);
                // The class has a no-argument constructor, so Gson builds the object through it,
                // and keys missing from the file keep the defaults set on the fields.
                INSTANCE = GSON.fromJson(json, DuckAddonConfig.class);
                // An empty file parses to null
                if (INSTANCE == null) {
                    INSTANCE = new DuckAddonConfig();
                }
                ModpackCompat.LOGGER.info("Loaded Duck Mod Add-on configuration");
            } catch (IOException | JsonParseException e) {
                ModpackCompat.LOGGER.warn("Failed to load config, using defaults: {}", e.getMessage());
                INSTANCE = new DuckAddonConfig();
            }
        } else {
            ModpackCompat.LOGGER.info("No config found, creating default configuration");
            INSTANCE = new DuckAddonConfig();
            save();
        }
    }

    public static void save() {
        try {
            // createDirectories does nothing if the folder already exists, and writeString then
            // replaces any previous contents of the file.
            Files.createDirectories(CONFIG_PATH.getParent());
            String json = GSON.toJson(INSTANCE);
            Files.writeString(CONFIG_PATH, json);
            ModpackCompat.LOGGER.debug("Saved Duck Mod Add-on configuration");
        } catch (IOException e) {
            // Failures are only logged, so the in-memory settings stay active even when they never
            // reach disk.
            ModpackCompat.LOGGER.error("Failed to save config: {}", e.getMessage());
        }
    }

    // Getters
    public boolean isPreventFishFeeding() { return preventFishFeeding; }
    public boolean isReplaceFishWithKelp() { return replaceFishWithKelp; }
    public boolean isEnableGooseTweaks() { return enableGooseTweaks; }

    public boolean isBlockWeapons() { return blockWeapons; }
    public boolean isBlockMeatFish() { return blockMeatFish; }
    public boolean isBlockAll() { return blockAll; }
    public boolean isDebug() { return debug; }

    // Setters used by config screen and code
    public void setPreventFishFeeding(boolean preventFishFeeding) { this.preventFishFeeding = preventFishFeeding; }
    public void setReplaceFishWithKelp(boolean replaceFishWithKelp) { this.replaceFishWithKelp = replaceFishWithKelp; }
    public void setEnableGooseTweaks(boolean enableGooseTweaks) { this.enableGooseTweaks = enableGooseTweaks; }

    public void setBlockWeapons(boolean blockWeapons) { this.blockWeapons = blockWeapons; }
    public void setBlockMeatFish(boolean blockMeatFish) { this.blockMeatFish = blockMeatFish; }
    public void setBlockAll(boolean blockAll) { this.blockAll = blockAll; }
    public void setDebug(boolean debug) { this.debug = debug; }
}
