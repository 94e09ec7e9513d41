// Stand-in for the game's start (host program): the loader, Mod Menu's screen, a duck and a goose.
package net.minecraft.client.main;

import com.terraformersmc.modmenu.api.ModMenuApi;

import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.impl.MixinLauncher;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1308;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3218;
import net.untitledduckmod.common.entity.DuckEntity;

/**
 * Unlike the game's real client entry point, which launches the game window, this main loads
 * entrypoints from the run folder and prints the Mod Menu config screen's toggles. It flips each
 * label given after --toggle and saves. Every other argument is resolved to an item by matching a
 * field's toString, else a new item. That item is then fed to a duck and used to test a goose's
 * pickup, loot and equip methods.
 */
public class Main {
    /** Arguments: `--toggle "<label>"` flips that toggle before Save; any other is an item id. */
    public static void main(String[] args) throws Exception {
        FabricLoader loader = FabricLoader.start(Path.of("run"));
        ModMenuApi modMenu = loader.getEntrypoints("modmenu", ModMenuApi.class).get(0);
        ConfigBuilder.Screen screen = (ConfigBuilder.Screen) modMenu.getModConfigScreenFactory().create(null);
        System.out.println("Screen: " + screen.title);
        for (ConfigCategory category : screen.categories) {
            System.out.println("  " + category.name);
            category.entries.forEach(toggle -> System.out.println("    " + toggle.label + ": " + toggle.value));
        }
        List<String> items = new ArrayList<>();
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--toggle") && ++i < args.length) {
                System.out.println((screen.flip(args[i]) ? "Flipped " : "No toggle ") + args[i]);
            } else {
                items.add(args[i]);
            }
        }
        screen.save();
        System.out.println("Saved");

        class_1268 hand = class_1268.field_5808;
        Class<?> gooseClass = Class.forName("net.untitledduckmod.common.entity.GooseEntity", true, MixinLauncher.CLASS_LOADER);
        for (String id : items) {
            class_1792 item = item(id);
            class_1657 player = new class_1657();
            player.method_6122(hand, new class_1799(item));
            DuckEntity duck = new DuckEntity();
            class_3218 world = new class_3218(duck);
            class_1269 fed = UseEntityCallback.EVENT.invoker().interact(player, world, hand, duck, null);
            duck.method_6122(hand, new class_1799(item));
            ServerTickEvents.END_WORLD_TICK.invoker().onEndTick(world);
            System.out.println(id + ": used on a duck -> " + fed + "; a duck holding it holds after a tick -> " + duck.method_5998(hand).method_7909());

            class_1308 goose = (class_1308) gooseClass.getDeclaredConstructor().newInstance();
            boolean canPickup = goose.method_5939(new class_1799(item));
            goose.method_5949(world, new class_1542(new class_1799(item)));
            class_1792 looted = goose.method_5998(hand).method_7909();
            class_1792 equipped = goose.method_24523(world, new class_1799(item)).method_7909();
            System.out.println(id + ": goose canPickupItem -> " + canPickup + "; loot -> holds " + looted
                    + "; tryEquip -> " + equipped + ", holds " + goose.method_5998(hand).method_7909());
        }
    }

    /** The stand-in Item with this id, or else some other item. */
    private static class_1792 item(String id) throws IllegalAccessException {
        for (Field field : class_1802.class.getFields()) {
            if (field.get(null).toString().equals(id)) {
                return (class_1792) field.get(null);
            }
        }
        return new class_1792(id);
    }
}
