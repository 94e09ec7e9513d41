/*
 * Gives Mod Menu a Cloth Config screen for the add-on's settings, built fresh from the shared
 * config each time it is opened. Each toggle starts at the live value and writes back through a
 * setter when saved, and the saving runnable then writes the whole instance to disk. The screen
 * has five toggles in two categories; the debug and enableGooseTweaks fields have no toggle.
 */
package com.alveno.compat.config;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.class_2561;

public class ModMenuIntegration implements ModMenuApi {

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> {
            ConfigBuilder builder = ConfigBuilder.create()
                    .setParentScreen(parent)
                    .setTitle(class_2561.method_43470("Duck Mod Add-on Configuration"))
                    .setSavingRunnable(() -> {
                        // Persist changes when the screen is saved
                        DuckAddonConfig.save();
                    });

            ConfigEntryBuilder entryBuilder = builder.entryBuilder();
            // Captured once per screen; the save consumers below write into this object, and
            // save() serializes the current shared instance, which is this same object unless load
            // has replaced it in the meantime.
            DuckAddonConfig config = DuckAddonConfig.getInstance();

            // Duck Tweaks Category
            ConfigCategory duckCategory = builder.getOrCreateCategory(class_2561.method_43470("Duck Tweaks"));

            // setDefaultValue matches the field initializer, so the reset button restores the same
            // value a freshly created config file gets.
            duckCategory.addEntry(entryBuilder
                    .startBooleanToggle(class_2561.method_43470("Prevent Fish Feeding"), config.isPreventFishFeeding())
                    .setTooltip(class_2561.method_43470("Prevents players from feeding fish to ducks"))
                    .setSaveConsumer(config::setPreventFishFeeding)
                    .setDefaultValue(true)
                    .build());

            duckCategory.addEntry(entryBuilder
                    .startBooleanToggle(class_2561.method_43470("Replace Fish with Kelp"), config.isReplaceFishWithKelp())
                    .setTooltip(class_2561.method_43470("Ducks will catch kelp instead of fish when diving"))
                    .setSaveConsumer(config::setReplaceFishWithKelp)
                    .setDefaultValue(true)
                    .build());

            // Goose Tweaks Category
            ConfigCategory gooseCategory = builder.getOrCreateCategory(class_2561.method_43470("Goose Tweaks"));

            // These three toggles set blockWeapons, blockMeatFish and blockAll, which the goose
            // mixin reads on every pickup, loot and equip check. What counts as a weapon or as
            // meat there is decided by a fixed item list.
            gooseCategory.addEntry(entryBuilder
                    .startBooleanToggle(class_2561.method_43470("Prevent Weapon Pickup"), config.isBlockWeapons())
                    .setTooltip(class_2561.method_43470("Prevents geese from picking up weapons (items with attack damage: swords, axes, maces, wands, etc.)"))
                    .setSaveConsumer(config::setBlockWeapons)
                    .setDefaultValue(false)
                    .build());

            gooseCategory.addEntry(entryBuilder
                    .startBooleanToggle(class_2561.method_43470("Prevent Meat Pickup"), config.isBlockMeatFish())
                    .setTooltip(class_2561.method_43470("Prevents geese from picking up meat items (beef, chicken, fish, etc.)"))
                    .setSaveConsumer(config::setBlockMeatFish)
                    .setDefaultValue(false)
                    .build());

            // The mixin checks blockAll first, so when it is on, the other two goose toggles have
            // no effect.
            gooseCategory.addEntry(entryBuilder
                    .startBooleanToggle(class_2561.method_43470("Prevent All Item Pickup"), config.isBlockAll())
                    .setTooltip(class_2561.method_43470("Prevents geese from picking up any items at all. Overrides weapon and meat settings when enabled."))
                    .setSaveConsumer(config::setBlockAll)
                    .setDefaultValue(false)
                    .build());

            return builder.build();
        };
    }
}
