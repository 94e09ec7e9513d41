// Stand-in for Minecraft's ServerWorld (host program): a world that holds entities.
package net.minecraft;

import java.util.List;

public class class_3218 extends class_1937 {
    private final List<class_1297> entities;

    public class_3218(class_1297... entities) { this.entities = List.of(entities); }
    public Iterable<class_1297> method_27909() { return entities; }
}
