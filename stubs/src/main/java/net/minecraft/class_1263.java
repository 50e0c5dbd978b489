package net.minecraft;

/**
 * Stand-in for Minecraft's Inventory: item counts by slot, all of one kind of item, 64 to a slot.
 */
public interface class_1263 {
	int[] counts();
}
