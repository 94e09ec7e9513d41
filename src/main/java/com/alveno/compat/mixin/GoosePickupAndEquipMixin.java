/*
 * Hooks three GooseEntity methods at their start and, based on the shared config, stops a goose
 * from accepting, looting or equipping a stack. Each hook uses the same rule: block everything
 * when blockAll is set; otherwise block weapon-list items when blockWeapons is set, and meat- or
 * fish-list items when blockMeatFish is set. The config is fetched on every call, so saved changes
 * apply at once.
 */
package com.alveno.compat.mixin;

import com.alveno.compat.config.DuckAddonConfig;

import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3218;
import net.untitledduckmod.common.entity.GooseEntity;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(GooseEntity.class)
public abstract class GoosePickupAndEquipMixin {

    @Unique
    private static final Logger DUCKADDON_LOG = LogManager.getLogger("UntitledDuckAddon");

    @Inject(method = "canPickupItem(Lnet/minecraft/item/ItemStack;)Z", at = @At("HEAD"), cancellable = true)
    private void duckAddon$blockCanPickup(class_1799 stack, CallbackInfoReturnable<Boolean> cir) {
        DuckAddonConfig cfg = DuckAddonConfig.get();
        // Short-circuiting means an item list is only scanned when its toggle is on. Example:
        // blockAll false, blockWeapons true and a stack in the weapon list gives true. The same
        // expression appears in all three hooks and must be changed in all of them together.
        boolean block =
                cfg.blockAll
                        || (cfg.blockWeapons && duckAddon$isWeapon(stack))
                        || (cfg.blockMeatFish && (duckAddon$isMeat(stack) || duckAddon$isFish(stack)));

        if (cfg.debug) {
            DUCKADDON_LOG.info("[DuckAddon] Goose.canPickupItem? stack={} -> {}", stack.method_7909().toString(), block ? "DENY (config)" : "ALLOW");
        }

        if (block) {
            // Setting a return value cancels the original method, so the goose reports that it
            // cannot take the stack; when not blocking, the original method decides.
            cir.setReturnValue(false);
        }
    }

    @Inject(method = "loot(Lnet/minecraft/server/world/ServerWorld;Lnet/minecraft/entity/ItemEntity;)V", at = @At("HEAD"), cancellable = true)
    private void duckAddon$blockLoot(class_3218 world, class_1542 item, CallbackInfo ci) {
        DuckAddonConfig cfg = DuckAddonConfig.get();
        class_1799 stack = item.method_6983();
        boolean block =
                cfg.blockAll
                        || (cfg.blockWeapons && duckAddon$isWeapon(stack))
                        || (cfg.blockMeatFish && (duckAddon$isMeat(stack) || duckAddon$isFish(stack)));

        if (cfg.debug) {
            DUCKADDON_LOG.info("[DuckAddon] Goose.loot HEAD: item={} (will be {}cancelled)", stack.method_7909().toString(), block ? "" : "NOT ");
        }

        if (block) {
            // Cancelling at the head skips the entire original loot method for this item entity.
            ci.cancel();
        }
    }

    @Inject(method = "tryEquip(Lnet/minecraft/server/world/ServerWorld;Lnet/minecraft/item/ItemStack;)Lnet/minecraft/item/ItemStack;", at = @At("HEAD"), cancellable = true)
    private void duckAddon$blockTryEquip(class_3218 world, class_1799 equipment, CallbackInfoReturnable<class_1799> cir) {
        DuckAddonConfig cfg = DuckAddonConfig.get();

        boolean block =
                cfg.blockAll
                        || (cfg.blockWeapons && duckAddon$isWeapon(equipment))
                        || (cfg.blockMeatFish && (duckAddon$isMeat(equipment) || duckAddon$isFish(equipment)));

        // This line logs the weapon check and the two flags, but not blockMeatFish or the final
        // decision.
        if (cfg.debug) {
            DUCKADDON_LOG.info("[DuckAddon] Goose.tryEquip HEAD: equipment={} (weapon? {}, blockWeapons? {}, blockAll? {})", 
                equipment.method_7909().toString(), duckAddon$isWeapon(equipment), cfg.blockWeapons, cfg.blockAll);
        }

        if (block) {
            // Returns the shared constant stack of class_1799 without running the original equip
            // logic.
            cir.setReturnValue(class_1799.field_8037);
        }
    }

    // Helpers
    @Unique
    private static boolean duckAddon$isMeat(class_1799 s) {
        // Exact item match against eleven fixed entries; a stack of any other item returns false.
        return s.method_31574(class_1802.field_8046)
                || s.method_31574(class_1802.field_8389)
                || s.method_31574(class_1802.field_8748)
                || s.method_31574(class_1802.field_8726)
                || s.method_31574(class_1802.field_8504)
                || s.method_31574(class_1802.field_8511)
                || s.method_31574(class_1802.field_8176)
                || s.method_31574(class_1802.field_8261)
                || s.method_31574(class_1802.field_8347)
                || s.method_31574(class_1802.field_8544)
                || s.method_31574(class_1802.field_8752);
    }

    @Unique
    private static boolean duckAddon$isFish(class_1799 s) {
        // Six fixed entries, checked by exact item match; they are gated by the same blockMeatFish
        // toggle as the meat list.
        return s.method_31574(class_1802.field_8429)
                || s.method_31574(class_1802.field_8209)
                || s.method_31574(class_1802.field_8846)
                || s.method_31574(class_1802.field_8323)
                || s.method_31574(class_1802.field_8373)
                || s.method_31574(class_1802.field_8509);
    }

    @Unique
    private static boolean duckAddon$isWeapon(class_1799 s) {
        // Thirteen fixed entries; the check is by item identity, not by attack damage or any other
        // attribute.
        return s.method_31574(class_1802.field_8091)
                || s.method_31574(class_1802.field_8528)
                || s.method_31574(class_1802.field_8371)
                || s.method_31574(class_1802.field_8845)
                || s.method_31574(class_1802.field_8802)
                || s.method_31574(class_1802.field_22022)
                || s.method_31574(class_1802.field_8406)
                || s.method_31574(class_1802.field_8062)
                || s.method_31574(class_1802.field_8475)
                || s.method_31574(class_1802.field_8825)
                || s.method_31574(class_1802.field_8556)
                || s.method_31574(class_1802.field_22025)
                || s.method_31574(class_1802.field_8547);
    }
}
