/*
 * Static facade over the coin economy. Server-side balance reads and changes forward to
 * CoinService, syncBalance forwards to the networking layer, and clientBalance reads the client's
 * cached value. The coins command follows each set, add or successful take with syncBalance, and
 * callers here can do the same.
 */
package wtf.cooshh.simplecore.api;

import java.util.UUID;

import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import wtf.cooshh.simplecore.clientstate.ClientCoinState;
import wtf.cooshh.simplecore.economy.CoinService;
import wtf.cooshh.simplecore.network.SimpleCoreNetworking;

public final class SimpleCoreApi {
	private SimpleCoreApi() {
	}

	public static long getBalance(MinecraftServer server, UUID playerId) {
		return CoinService.getBalance(server, playerId);
	}

	public static long getBalance(class_3222 player) {
		return CoinService.getBalance(player);
	}

	public static void setBalance(MinecraftServer server, UUID playerId, long amount) {
		CoinService.set(server, playerId, amount);
	}

	public static void addBalance(MinecraftServer server, UUID playerId, long amount) {
		CoinService.add(server, playerId, amount);
	}

	public static boolean takeBalance(MinecraftServer server, UUID playerId, long amount) {
		return CoinService.take(server, playerId, amount);
	}

	public static void syncBalance(class_3222 player) {
		SimpleCoreNetworking.syncBalance(player);
	}

	/**
	 * Only meaningful on the client. It returns the last value stored in ClientCoinState, which is
	 * 0 until setBalance is first called.
	 */
	public static long clientBalance() {
		return ClientCoinState.balance();
	}
}
