/*
 * Loads, validates and saves the mod's common config under the loader's config directory.
 * ensureLoaded creates the folder, copies the bundled default common.json only when no file exists
 * yet, and then reloads. reload parses the file and rejects it when nothing loaded or the hopper
 * speed is out of range. The parsed object lives in a static field returned by common(), so
 * ensureLoaded must run before common() or setHopperTickSpeed, which would otherwise see null.
 */
package wtf.cooshh.simplecore.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public final class ConfigManager {
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
	private static final Path ROOT = FabricLoader.getInstance().getConfigDir().resolve("simplecore");
	private static final Path COMMON_PATH = ROOT.resolve("common.json");

	private static CommonConfig commonConfig;

	private ConfigManager() {
	}

	public static void ensureLoaded() {
		try {
			Files.createDirectories(ROOT);
			copyDefaultIfMissing("simplecore/defaults/common.json", COMMON_PATH);
			reload();
		} catch (IOException e) {
			// Wraps I/O failures in an unchecked exception, so startup fails with the cause
			// attached.
			throw new RuntimeException("Failed to load SimpleCore config files.", e);
		}
	}

	public static void reload() {
		commonConfig = read(COMMON_PATH, CommonConfig.class);
		validate();
	}

	public static CommonConfig common() {
		return commonConfig;
	}

	/**
	 * Validation happens before assignment, so an out-of-range value throws and leaves both memory
	 * and the file unchanged.
	 */
	public static void setHopperTickSpeed(int ticks) {
		validateHopperTickSpeed(ticks);
		commonConfig.hopperTickSpeed = ticks;
		writeCommon();
	}

	private static <T> T read(Path path, Class<T> type) {
		try (Reader reader = Files.newBufferedReader(path)) {
			// Gson returns null for an empty file, and validate reports that case as "did not
			// load".
			return GSON.fromJson(reader, type);
		} catch (IOException | JsonSyntaxException e) {
			throw new RuntimeException("Failed to read config file: " + path, e);
		}
	}

	private static void writeCommon() {
		try {
			Files.createDirectories(ROOT);
			try (Writer writer = Files.newBufferedWriter(COMMON_PATH)) {
				GSON.toJson(commonConfig, writer);
			}
		} catch (IOException e) {
			throw new RuntimeException("Failed to write config file: " + COMMON_PATH, e);
		}
	}

	private static void copyDefaultIfMissing(String resourcePath, Path outputPath) throws IOException {
		// An existing file is never overwritten, so edits to it survive restarts.
		if (Files.exists(outputPath)) {
			return;
		}
		try (InputStream in = ConfigManager.class.getClassLoader().getResourceAsStream(resourcePath)) {
			if (in == null) {
				throw new IOException("Missing bundled resource: " + resourcePath);
			}
			Files.copy(in, outputPath);
		}
	}

	private static void validate() {
		if (commonConfig == null) {
			throw new ConfigValidationException("common.json did not load.");
		}
		validateHopperTickSpeed(commonConfig.hopperTickSpeed);
	}

	private static void validateHopperTickSpeed(int ticks) {
		if (ticks < CommonConfig.MIN_HOPPER_TICK_SPEED || ticks > CommonConfig.MAX_HOPPER_TICK_SPEED) {
			throw new ConfigValidationException("hopperTickSpeed must be between "
					+ CommonConfig.MIN_HOPPER_TICK_SPEED + " and " + CommonConfig.MAX_HOPPER_TICK_SPEED + ".");
		}
	}
}
