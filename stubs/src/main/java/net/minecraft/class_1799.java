package net.minecraft;

/**
 * Stand-in for Minecraft's ItemStack: a number of items of the one kind the stand-in knows.
 */
public record class_1799(int count) {
}
