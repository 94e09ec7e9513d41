// Stand-in for Minecraft's World (host program).
package net.minecraft;

public class class_1937 {
}
