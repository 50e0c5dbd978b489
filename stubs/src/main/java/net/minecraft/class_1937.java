package net.minecraft;

import net.minecraft.server.MinecraftServer;

/**
 * Stand-in for Minecraft's World: the overworld's key and the server that runs it.
 */
public class class_1937 {
	public static final class_2960 field_25179 = class_2960.method_60655("minecraft", "overworld");

	private final MinecraftServer server;

	public class_1937(MinecraftServer server) {
		this.server = server;
	}

	public MinecraftServer method_8503() {
		return server;
	}
}
