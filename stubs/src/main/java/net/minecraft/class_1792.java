// Stand-in for Minecraft's Item (host program): an item is its id.
package net.minecraft;

public class class_1792 {
    private final String id;

    public class_1792(String id) { this.id = id; }

    /** The id path, e.g. "cod". */
    @Override public String toString() { return id; }
}
