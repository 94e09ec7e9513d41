// Stand-in for Minecraft's ItemTags (host program).
package net.minecraft;

public class class_3489 {
    /** minecraft:fishes */
    public static final class_6862 field_15527 = new class_6862(class_1802.field_8429, class_1802.field_8373,
            class_1802.field_8209, class_1802.field_8509, class_1802.field_8323, class_1802.field_8846);
}
