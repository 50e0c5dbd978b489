package net.minecraft;

/**
 * Stand-in for Minecraft's PermissionLevel: 0 for a player, 4 for the console.
 */
public record class_12094(int number) {
	public static class_12094 method_75027(int number) {
		return new class_12094(number);
	}
}
