package net.minecraft;

import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Minecraft's PersistentStateManager: each state is read from &lt;data&gt;/&lt;id&gt;.json
 * with its type's codec on first use, and written back by save() when dirty.
 */
public class class_26 {
	private final Path directory;
	private final Map<class_10741<?>, class_18> states = new LinkedHashMap<>();

	public class_26(Path directory) {
		this.directory = directory;
	}

	public <T extends class_18> T method_17924(class_10741<T> type) {
		return (T) states.computeIfAbsent(type, key -> {
			// States are JSON files here, while Minecraft keeps them as NBT in .dat files.
			Path file = directory.resolve(type.id() + ".json");
			try {
				return Files.exists(file)
						? type.codec().decode().apply(JsonParser.parseString(Files.readString(file)))
						: type.constructor().get();
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		});
	}

	public void save() throws IOException {
		Files.createDirectories(directory);
		for (Map.Entry<class_10741<?>, class_18> entry : states.entrySet()) {
			if (entry.getValue().dirty) {
				Codec<class_18> codec = (Codec<class_18>) entry.getKey().codec();
				Files.writeString(directory.resolve(entry.getKey().id() + ".json"), codec.encode().apply(entry.getValue()).toString());
				entry.getValue().dirty = false;
			}
		}
	}
}
