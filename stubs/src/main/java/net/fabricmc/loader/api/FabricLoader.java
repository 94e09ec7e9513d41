// Stand-in for Fabric Loader (host program): finds the mods, applies their mixins with the real
// Mixin library and runs their entrypoints.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.impl.MixinLauncher;

public final class FabricLoader {
    private static FabricLoader instance;

    private final Path gameDir;
    private final ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
    private final Map<String, JsonObject> mods = new LinkedHashMap<>();

    private FabricLoader(Path gameDir) { this.gameDir = gameDir; }

    /**
     * Starts the mods (each fabric.mod.json the context class loader finds): applies their mixins,
     * then runs every main entrypoint, then every client one.
     */
    public static FabricLoader start(Path gameDir) throws IOException {
        FabricLoader loader = instance = new FabricLoader(gameDir);
        List<String> mixinConfigs = new ArrayList<>();
        for (URL url : Collections.list(loader.classLoader.getResources("fabric.mod.json"))) {
            try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                JsonObject mod = JsonParser.parseReader(reader).getAsJsonObject();
                loader.mods.put(mod.get("id").getAsString(), mod);
                if (mod.has("mixins")) {
                    mod.getAsJsonArray("mixins").forEach(config -> mixinConfigs.add(config.getAsString()));
                }
            }
        }
        MixinLauncher.boot(mixinConfigs);
        loader.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        loader.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        return loader;
    }

    public static FabricLoader getInstance() { return instance; }
    public Path getConfigDir() { return gameDir.resolve("config"); }
    public boolean isModLoaded(String id) { return mods.containsKey(id); }

    /** Creates an instance of each class that the mods name under this entrypoint key. */
    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> entrypoints = new ArrayList<>();
        for (JsonObject mod : mods.values()) {
            JsonObject declared = mod.getAsJsonObject("entrypoints");
            if (declared == null || !declared.has(key)) {
                continue;
            }
            for (JsonElement name : declared.getAsJsonArray(key)) {
                try {
                    Class<?> entrypoint = Class.forName(name.getAsString(), true, classLoader);
                    entrypoints.add(type.cast(entrypoint.getDeclaredConstructor().newInstance()));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot create entrypoint " + name, e);
                }
            }
        }
        return entrypoints;
    }
}
