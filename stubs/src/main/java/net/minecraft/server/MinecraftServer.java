package net.minecraft.server;

import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * Stand-in for Minecraft's MinecraftServer: one overworld, saved under world/ in the working
 * directory, and the online players by name.
 */
public class MinecraftServer {
	private final class_3218 overworld = new class_3218(this, Path.of("world", "data"));
	public final Map<String, class_3222> players = new LinkedHashMap<>();

	public class_3218 method_3847(class_2960 key) {
		return class_1937.field_25179.equals(key) ? overworld : null;
	}
}
