// Stand-in for Minecraft's MobEntity (host program): a mob takes any item into its main hand.
package net.minecraft;

public class class_1308 extends class_1309 {
    /** canPickupItem */
    public boolean method_5939(class_1799 stack) { return true; }

    /** loot: takes the item entity's stack into the main hand. */
    public void method_5949(class_3218 world, class_1542 item) { method_6122(class_1268.field_5808, item.method_6983()); }

    /** tryEquip: puts the stack into the main hand and returns it. */
    public class_1799 method_24523(class_3218 world, class_1799 stack) {
        method_6122(class_1268.field_5808, stack);
        return stack;
    }
}
