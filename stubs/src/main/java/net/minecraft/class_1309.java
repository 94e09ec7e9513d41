// Stand-in for Minecraft's LivingEntity (host program): its hands are its equipment slots.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

public class class_1309 extends class_1297 {
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);

    public class_1799 method_5998(class_1268 hand) { return equipment.getOrDefault(class_1304.values()[hand.ordinal()], class_1799.field_8037); }
    public void method_6122(class_1268 hand, class_1799 stack) { method_5673(class_1304.values()[hand.ordinal()], stack); }
    public void method_5673(class_1304 slot, class_1799 stack) { equipment.put(slot, stack); }
}
