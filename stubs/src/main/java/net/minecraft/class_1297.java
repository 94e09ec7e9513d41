// Stand-in for Minecraft's Entity (host program).
package net.minecraft;

public class class_1297 {
}
