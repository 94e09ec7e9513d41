package com.alveno.compat.compat;

import com.alveno.compat.ModpackCompat;
import com.alveno.compat.config.DuckAddonConfig;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3489;
import net.minecraft.class_3966;

/**
 * Registers both duck handlers once at startup. Each handler reads the config on every call, so
 * toggles saved from the config screen take effect without a restart.
 */
public class DuckModCompat {

    public static void initialize() {
        ModpackCompat.LOGGER.info("Initializing Duck Mod tweaks");

        // Prevent feeding fish to ducks
        preventDuckFishFeeding();

        // Replace fish object for diving ducks with kelp
        replaceDuckFishWithKelp();

        // Initialize goose tweaks
        GooseCompat.initialize();
    }

    private static void preventDuckFishFeeding() {
        // Intercept entity interaction to prevent feeding fish to ducks
        UseEntityCallback.EVENT.register(DuckModCompat::onEntityInteraction);
        ModpackCompat.LOGGER.debug("Registered duck fish feeding prevention");
    }

    private static void replaceDuckFishWithKelp() {
        // Use server tick event to check for diving ducks and replace their fish
        ServerTickEvents.END_WORLD_TICK.register(DuckModCompat::replaceFishInDuckHands);
        ModpackCompat.LOGGER.debug("Registered duck fish replacement system");
    }

    /**
     * Any entity whose class simple name contains "Duck" counts, including subclasses and
     * unrelated classes that use that word. Every path that doesn't block returns field_5811, the
     * same value as when the toggle is off.
     */
    private static class_1269 onEntityInteraction(class_1657 player, class_1937 world, class_1268 hand, class_1297 entity, class_3966 hitResult) {
        DuckAddonConfig config = DuckAddonConfig.getInstance();
        
        // Check if fish feeding prevention is enabled
        if (!config.isPreventFishFeeding()) {
            return class_1269.field_5811;
        }

        // Check if the entity is a duck and the item is fish
        if (entity.getClass().getSimpleName().contains("Duck")) {
            class_1799 itemStack = player.method_5998(hand);
            // Any stack carrying the class_3489.field_15527 tag is refused, whichever hand holds
            // it.
            if (itemStack.method_31573(class_3489.field_15527)) {
                ModpackCompat.LOGGER.debug("Prevented fish feeding to duck entity");
                return class_1269.field_5814; // Prevent feeding
            }
        }
        
        return class_1269.field_5811;
    }

    private static void replaceFishInDuckHands(class_3218 world) {
        DuckAddonConfig config = DuckAddonConfig.getInstance();
        
        // Check if kelp replacement is enabled
        if (!config.isReplaceFishWithKelp()) {
            return;
        }

        // This visits every entity in the world at the end of every world tick, so the cost grows
        // with the entity count.
        world.method_27909().forEach(entity -> {
            // Check for duck entities holding fish
            if (entity.getClass().getSimpleName().contains("Duck")) {
                try {
                    // Try to access equipment slot if it's a living entity
                    if (entity instanceof class_1309 livingEntity) {
                        class_1799 mainHandStack = livingEntity.method_5998(class_1268.field_5808);
                        if (!mainHandStack.method_7960() && mainHandStack.method_31573(class_3489.field_15527)) {
                            // Replace fish with kelp
                            class_1799 kelp = new class_1799(class_1802.field_17532);
                            // Both the hand and the matching equipment slot get the same new
                            // stack.
                            livingEntity.method_6122(class_1268.field_5808, kelp);
                            livingEntity.method_5673(class_1304.field_6173, kelp);
                            ModpackCompat.LOGGER.debug("Replaced duck's fish with kelp");
                        }
                    }
                } catch (Exception e) {
                    // Silently handle any access issues
                }
            }
        });
    }
}
