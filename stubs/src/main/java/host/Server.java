package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.brigadier.CommandDispatcher;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2561;
import net.minecraft.class_2614;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.server.MinecraftServer;

import wtf.cooshh.simplecore.api.SimpleCoreApi;
import wtf.cooshh.simplecore.screen.widget.CoinBalanceWidget;

/**
 * Stand-in for a dedicated server with its local client, loaded by Launcher: calls the entrypoints,
 * fires CommandRegistrationCallback and runs the console lines that the README lists.
 */
public final class Server {
	private final MinecraftServer server = new MinecraftServer();
	private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
	private final int[] firstChest = {64};
	private final int[] lastChest = new int[27];
	private final class_2614 firstHopper = new class_2614();
	private final class_2614 secondHopper = new class_2614();

	public static void main(String[] args) throws Exception {
		for (String kind : new String[] {"main", "client"}) {
			for (JsonObject mod : FabricLoader.mods()) {
				JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
				if (entrypoints != null && entrypoints.has(kind)) {
					for (JsonElement name : entrypoints.getAsJsonArray(kind)) {
						// Only plain class names work here; Fabric Loader also accepts method or
						// field references and entries naming a language adapter.
						Object entrypoint = Class.forName(name.getAsString()).getConstructor().newInstance();
						if (entrypoint instanceof ModInitializer initializer) {
							initializer.onInitialize();
						} else {
							((ClientModInitializer) entrypoint).onInitializeClient();
						}
					}
				}
			}
		}
		Server host = new Server();
		host.firstHopper.above = () -> host.firstChest;
		host.firstHopper.facing = host.secondHopper;
		host.secondHopper.facing = () -> host.lastChest;
		CommandRegistrationCallback.EVENT.invoker().register(host.dispatcher, null, null);
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
		for (String line = input.readLine(); line != null && !line.trim().equals("stop"); line = input.readLine()) {
			host.run(line.trim().split("\\s+"), line.trim());
		}
		host.server.method_3847(class_1937.field_25179).method_17983().save();
	}

	private void run(String[] words, String line) {
		if (words[0].equals("tick") && words.length == 2) {
			for (int tick = Integer.parseInt(words[1]); tick > 0; tick--) {
				firstHopper.tick();
				secondHopper.tick();
			}
			System.out.println("[Server] " + Arrays.stream(lastChest).sum() + " items reached the last chest");
		} else if (words[0].equals("client") && words.length <= 2) {
			float scale = words.length == 2 ? Float.parseFloat(words[1]) : 1.0F;
			System.out.println("[Client] width " + CoinBalanceWidget.draw(new class_332(), new class_327(), SimpleCoreApi.clientBalance(), 4, 4, scale));
		} else if (words[0].matches("\\w+:")) {
			String name = words[0].substring(0, words[0].length() - 1);
			// Every player runs at level 0 here, unlike a real server, where an operator's
			// commands carry the operator's level.
			execute(new class_2168(name, join(name), 0, server), line.substring(words[0].length()).trim());
		} else if (!line.isEmpty()) {
			execute(new class_2168("Server", null, 4, server), line);
		}
	}

	private class_3222 join(String name) {
		class_3222 player = server.players.get(name);
		if (player == null) {
			player = new class_3222(name, server.method_3847(class_1937.field_25179), server.players.isEmpty());
			server.players.put(name, player);
			ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_3244(player), null, server);
		}
		return player;
	}

	private void execute(class_2168 source, String command) {
		try {
			dispatcher.execute(command.startsWith("/") ? command.substring(1) : command, source);
		} catch (Exception e) {
			// Any exception's message is sent back; a real server answers failures other than
			// syntax errors with a generic unexpected-error message.
			source.method_9213(class_2561.literal(e.getMessage()));
		}
	}
}
