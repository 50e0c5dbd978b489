package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Stand-in for Minecraft's Text: a translation key with its arguments, or a literal. getString()
 * translates with the mods' assets/&lt;id&gt;/lang/en_us.json; a key with no entry stays the key.
 */
public final class class_2561 {
	private static Map<String, String> language;

	private final String key;
	private final Object[] args;

	private class_2561(String key, Object[] args) {
		this.key = key;
		this.args = args;
	}

	public static class_2561 method_43469(String key, Object... args) {
		return new class_2561(key, args);
	}

	public static class_2561 method_43471(String key) {
		return new class_2561(key, new Object[0]);
	}

	public static class_2561 literal(String text) {
		return new class_2561(text, null);
	}

	public String getString() {
		if (args == null) {
			return key;
		}
		Object[] strings = Arrays.stream(args).map(arg -> arg instanceof class_2561 text ? text.getString() : arg).toArray();
		// A malformed format throws here, while Minecraft falls back to the unformatted
		// translation.
		return String.format(language().getOrDefault(key, key), strings);
	}

	private static synchronized Map<String, String> language() {
		if (language == null) {
			language = new HashMap<>();
			for (JsonObject mod : FabricLoader.mods()) {
				String path = "assets/" + mod.get("id").getAsString() + "/lang/en_us.json";
				try (InputStream in = class_2561.class.getClassLoader().getResourceAsStream(path)) {
					if (in != null) {
						language.putAll(new Gson().fromJson(new InputStreamReader(in), Map.class));
					}
				} catch (IOException e) {
					throw new UncheckedIOException(e);
				}
			}
		}
		return language;
	}
}
