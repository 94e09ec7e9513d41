// Stand-in for Minecraft's EquipmentSlot (host program); a hand's slot has the hand's ordinal.
package net.minecraft;

public enum class_1304 {
    field_6173
}
