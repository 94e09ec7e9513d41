package com.alveno.compat.compat;

import com.alveno.compat.ModpackCompat;

/**
 * This only logs. The goose pickup rules are applied in GoosePickupAndEquipMixin.
 */
public class GooseCompat {
    
    public static void initialize() {
        ModpackCompat.LOGGER.info("Initializing Goose tweaks");
        
        // The goose pickup prevention is handled via Mixin in GoosePickupAndEquipMixin
        // which targets GooseEntity directly.
        
        ModpackCompat.LOGGER.info("Using Mixin-based pickup prevention targeting GooseEntity directly");
    }
}
