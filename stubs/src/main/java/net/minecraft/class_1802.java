// Stand-in for Minecraft's Items (host program): the items the mod names, each with its real id.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8046 = new class_1792("beef");
    public static final class_1792 field_8389 = new class_1792("porkchop");
    public static final class_1792 field_8748 = new class_1792("mutton");
    public static final class_1792 field_8726 = new class_1792("chicken");
    public static final class_1792 field_8504 = new class_1792("rabbit");
    public static final class_1792 field_8511 = new class_1792("rotten_flesh");
    public static final class_1792 field_8176 = new class_1792("cooked_beef");
    public static final class_1792 field_8261 = new class_1792("cooked_porkchop");
    public static final class_1792 field_8347 = new class_1792("cooked_mutton");
    public static final class_1792 field_8544 = new class_1792("cooked_chicken");
    public static final class_1792 field_8752 = new class_1792("cooked_rabbit");
    public static final class_1792 field_8429 = new class_1792("cod");
    public static final class_1792 field_8209 = new class_1792("salmon");
    public static final class_1792 field_8846 = new class_1792("tropical_fish");
    public static final class_1792 field_8323 = new class_1792("pufferfish");
    public static final class_1792 field_8373 = new class_1792("cooked_cod");
    public static final class_1792 field_8509 = new class_1792("cooked_salmon");
    public static final class_1792 field_8091 = new class_1792("wooden_sword");
    public static final class_1792 field_8528 = new class_1792("stone_sword");
    public static final class_1792 field_8371 = new class_1792("iron_sword");
    public static final class_1792 field_8845 = new class_1792("golden_sword");
    public static final class_1792 field_8802 = new class_1792("diamond_sword");
    public static final class_1792 field_22022 = new class_1792("netherite_sword");
    public static final class_1792 field_8406 = new class_1792("wooden_axe");
    public static final class_1792 field_8062 = new class_1792("stone_axe");
    public static final class_1792 field_8475 = new class_1792("iron_axe");
    public static final class_1792 field_8825 = new class_1792("golden_axe");
    public static final class_1792 field_8556 = new class_1792("diamond_axe");
    public static final class_1792 field_22025 = new class_1792("netherite_axe");
    public static final class_1792 field_8547 = new class_1792("trident");
    public static final class_1792 field_17532 = new class_1792("kelp");
}
