/*
 * Common entry point. It holds the mod id and the logger that other classes share. At startup it
 * runs each setup step in a fixed order, loading config first and logging once every step has
 * returned.
 */
package wtf.cooshh.simplecore;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import wtf.cooshh.simplecore.config.ConfigManager;
import wtf.cooshh.simplecore.network.SimpleCoreNetworking;
import wtf.cooshh.simplecore.network.SimpleCorePayloads;
import wtf.cooshh.simplecore.registry.SimpleCoreCommands;
import wtf.cooshh.simplecore.registry.SimpleCoreEvents;

public class SimpleCoreMod implements ModInitializer {
	public static final String MOD_ID = "simplecore";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	/**
	 * Passes MOD_ID and the given path to class_2960.method_60655, so every value built here is
	 * paired with the same MOD_ID.
	 */
	public static class_2960 id(String path) {
		return class_2960.method_60655(MOD_ID, path);
	}

	@Override
	public void onInitialize() {
		// Config loads before anything else. If the file can't be read or fails validation, the
		// exception escapes and initialization stops here.
		ConfigManager.ensureLoaded();
		SimpleCorePayloads.register();
		SimpleCoreNetworking.registerServer();
		SimpleCoreCommands.register();
		SimpleCoreEvents.register();
		LOGGER.info("SimpleCore initialized.");
	}
}
