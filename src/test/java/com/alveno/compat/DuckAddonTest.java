package com.alveno.compat;

import static org.junit.jupiter.api.Assertions.*;

import com.alveno.compat.config.DuckAddonConfig;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.impl.MixinLauncher;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3218;
import net.untitledduckmod.common.entity.DuckEntity;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The mod's jobs, with the mod started through the stand-in loader. */
class DuckAddonTest {
    private static final Path GAME = Path.of("target/game");
    private static final Path FILE = GAME.resolve("config/duck-mod-addon.json");
    private static final Gson GSON = new Gson();
    private static final class_1268 HAND = class_1268.field_5808;
    private static final class_1792 COD = class_1802.field_8429;
    private static final class_1792 BEEF = class_1802.field_8046;
    private static final class_1792 SWORD = class_1802.field_8371;
    private static String log;
    private static String createdFile;
    private static class_1269 fishWithout;
    private static class_1269 fishWith;

    /** Starts the game first without the Untitled Duck Mod, then with it. */
    @BeforeAll
    static void start() throws Exception {
        Files.deleteIfExists(FILE);
        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setErr(new PrintStream(out, true));
        ClassLoader classPath = Thread.currentThread().getContextClassLoader();
        // The loader finds no untitledduckmod: the host's fabric.mod.json is hidden
        Thread.currentThread().setContextClassLoader(new ClassLoader(classPath) {
            @Override
            public Enumeration<URL> getResources(String name) throws IOException {
                List<URL> urls = Collections.list(super.getResources(name));
                urls.removeIf(url -> url.toString().contains("host-stubs"));
                return Collections.enumeration(urls);
            }
        });
        FabricLoader.start(GAME);
        createdFile = Files.readString(FILE);
        fishWithout = use(COD, new DuckEntity());
        Thread.currentThread().setContextClassLoader(classPath);
        FabricLoader.start(GAME);
        fishWith = use(COD, new DuckEntity());
        System.setErr(err);
        log = out.toString();
    }

    @Test
    void startRegistersTheDuckTweaksOnlyWithTheDuckMod() {
        assertEquals(GSON.toJsonTree(new DuckAddonConfig()), JsonParser.parseString(createdFile));
        // Both starts complete, each with its client entrypoint
        assertTrue(log.matches("(?s).*not found.*initialization complete.*Client Side.*detected.*complete.*Client Side.*"), log);
        assertEquals(class_1269.field_5811, fishWithout);
        assertEquals(class_1269.field_5814, fishWith);
    }

    @Test
    void loadKeepsGivenKeysAndFallsBackToDefaults() throws Exception {
        Files.writeString(FILE, "{\"preventFishFeeding\": false, \"blockAll\": true}");
        DuckAddonConfig.load();
        DuckAddonConfig config = DuckAddonConfig.getInstance();
        assertTrue(!config.preventFishFeeding && config.blockAll && config.replaceFishWithKelp && !config.blockWeapons);

        for (String broken : new String[] {"{not json", ""}) {
            Files.writeString(FILE, broken);
            DuckAddonConfig.load();
            assertEquals(GSON.toJsonTree(new DuckAddonConfig()), GSON.toJsonTree(DuckAddonConfig.getInstance()));
            assertEquals(broken, Files.readString(FILE));
        }
    }

    @Test
    void screenStartsFromTheConfigAndSaveWritesIt() throws Exception {
        Files.writeString(FILE, "{\"blockAll\": true}");
        DuckAddonConfig.load();
        ModMenuApi modMenu = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0);
        ConfigBuilder.Screen screen = (ConfigBuilder.Screen) modMenu.getModConfigScreenFactory().create(null);
        // Reset gives the goose toggles their defaults, all off
        screen.categories.get(1).entries.forEach(toggle -> assertTrue(!toggle.defaultValue));
        assertTrue(screen.flip("Prevent Fish Feeding") && screen.flip("Prevent Weapon Pickup"));
        screen.save();
        // blockAll was not touched, so it keeps the value the screen started from
        for (DuckAddonConfig saved : new DuckAddonConfig[] {DuckAddonConfig.getInstance(), GSON.fromJson(Files.readString(FILE), DuckAddonConfig.class)}) {
            assertTrue(!saved.preventFishFeeding && saved.blockWeapons && saved.blockAll);
        }
    }

    @Test
    void fishCannotBeFedToDucks() {
        DuckAddonConfig.getInstance().preventFishFeeding = true;
        assertEquals(class_1269.field_5814, use(COD, new DuckEntity()));
        assertEquals(class_1269.field_5811, use(BEEF, new DuckEntity()));
        assertEquals(class_1269.field_5811, use(COD, new class_1657()));
        DuckAddonConfig.getInstance().preventFishFeeding = false;
        assertEquals(class_1269.field_5811, use(COD, new DuckEntity()));
    }

    @Test
    void fishInADucksHandTurnsToKelp() {
        DuckAddonConfig.getInstance().replaceFishWithKelp = true;
        assertEquals(class_1802.field_17532, afterTick(class_1802.field_8209));
        assertEquals(BEEF, afterTick(BEEF));
        DuckAddonConfig.getInstance().replaceFishWithKelp = false;
        assertEquals(COD, afterTick(COD));
    }

    @Test
    void configDecidesWhatAGooseTakes() throws Exception {
        DuckAddonConfig config = DuckAddonConfig.getInstance();
        config.blockAll = config.blockWeapons = config.blockMeatFish = false;
        // All off: the goose keeps its own behaviour
        assertTrue(gooseTakes(SWORD) && gooseTakes(BEEF) && gooseTakes(COD));
        config.blockWeapons = true;
        assertFalse(gooseTakes(SWORD));
        assertTrue(gooseTakes(BEEF));
        config.blockWeapons = false;
        config.blockMeatFish = true;
        assertFalse(gooseTakes(BEEF) || gooseTakes(COD));
        assertTrue(gooseTakes(SWORD));
        config.blockMeatFish = false;
        config.blockAll = true;
        assertFalse(gooseTakes(new class_1792("stick")));
    }

    private static class_1269 use(class_1792 item, class_1297 entity) {
        class_1657 player = new class_1657();
        player.method_6122(HAND, new class_1799(item));
        return UseEntityCallback.EVENT.invoker().interact(player, new class_3218(entity), HAND, entity, null);
    }

    /** What a duck holding this item holds after a world tick. */
    private static class_1792 afterTick(class_1792 item) {
        DuckEntity duck = new DuckEntity();
        duck.method_6122(HAND, new class_1799(item));
        ServerTickEvents.END_WORLD_TICK.invoker().onEndTick(new class_3218(duck));
        return duck.method_5998(HAND).method_7909();
    }

    /** Offers the item to geese on canPickupItem, loot and tryEquip; the three must agree. */
    private static boolean gooseTakes(class_1792 item) throws Exception {
        class_1308 goose = (class_1308) Class.forName("net.untitledduckmod.common.entity.GooseEntity", true, MixinLauncher.CLASS_LOADER)
                .getDeclaredConstructor().newInstance();
        boolean takes = goose.method_5939(new class_1799(item));
        class_1799 held = new class_1799(class_1802.field_17532);
        goose.method_6122(HAND, held);
        goose.method_5949(null, new class_1542(new class_1799(item)));
        // A blocked loot leaves the hand as it was
        assertEquals(takes, goose.method_5998(HAND) != held);
        class_1799 offered = new class_1799(item);
        assertSame(takes ? offered : class_1799.field_8037, goose.method_24523(null, offered));
        return takes;
    }
}
