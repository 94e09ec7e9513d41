// Stand-in for Minecraft's ItemStack (host program): a stack of one item.
package net.minecraft;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(new class_1792("air"));

    private final class_1792 item;

    public class_1799(class_1792 item) { this.item = item; }
    public class_1792 method_7909() { return item; }
    public boolean method_31574(class_1792 other) { return item == other; }
    public boolean method_31573(class_6862 tag) { return tag.contains(item); }

    /** Only the EMPTY stack is empty. */
    public boolean method_7960() { return this == field_8037; }
}
