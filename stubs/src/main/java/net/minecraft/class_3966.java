// Stand-in for Minecraft's EntityHitResult (host program).
package net.minecraft;

public class class_3966 {
}
