// Stand-in for the Untitled Duck Mod's duck (another mod).
package net.untitledduckmod.common.entity;

import net.minecraft.class_1308;

public class DuckEntity extends class_1308 {
}
