// Stand-in for the Untitled Duck Mod's goose (another mod): a mob that picks up what it finds.
package net.untitledduckmod.common.entity;

import net.minecraft.class_1308;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_3218;

public class GooseEntity extends class_1308 {
    @Override public boolean method_5939(class_1799 stack) { return super.method_5939(stack); }
    @Override public void method_5949(class_3218 world, class_1542 item) { super.method_5949(world, item); }
    @Override public class_1799 method_24523(class_3218 world, class_1799 stack) { return super.method_24523(world, stack); }
}
