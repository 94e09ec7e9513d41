// Stand-in for Minecraft's TagKey (host program): a tag that holds its member items.
package net.minecraft;

import java.util.Set;

public class class_6862 {
    private final Set<class_1792> items;

    public class_6862(class_1792... items) { this.items = Set.of(items); }
    public boolean contains(class_1792 item) { return items.contains(item); }
}
