package net.minecraft;

/**
 * Stand-in for Minecraft's Direction.
 */
public enum class_2350 {
	DOWN
}
