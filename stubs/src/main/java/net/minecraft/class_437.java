// Stand-in for Minecraft's Screen (host program): a screen with a title.
package net.minecraft;

public class class_437 {
    public final class_2561 title;

    protected class_437(class_2561 title) { this.title = title; }
}
