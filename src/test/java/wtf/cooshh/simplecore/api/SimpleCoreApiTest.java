/*
 * Calls SimpleCoreApi in process against a server and player built in the test, with both mod
 * entrypoints run once beforehand.
 */
package wtf.cooshh.simplecore.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.UUID;

import net.minecraft.class_1937;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import wtf.cooshh.simplecore.SimpleCoreClient;
import wtf.cooshh.simplecore.SimpleCoreMod;

class SimpleCoreApiTest {
	private final MinecraftServer server = new MinecraftServer();
	private final class_3222 player = new class_3222("Alice", server.method_3847(class_1937.field_25179), true);
	private final UUID id = player.method_5667();

	/**
	 * Runs once for the class, so both initializers have run before any API call.
	 */
	@BeforeAll
	static void start() {
		new SimpleCoreMod().onInitialize();
		new SimpleCoreClient().onInitializeClient();
	}

	@Test
	void eachCallReachesTheStoredBalance() {
		// 10, plus 5, minus 3 leaves 12, read back both by id and by player.
		SimpleCoreApi.setBalance(server, id, 10);
		SimpleCoreApi.addBalance(server, id, 5);
		assertTrue(SimpleCoreApi.takeBalance(server, id, 3));
		assertEquals(12, SimpleCoreApi.getBalance(server, id));
		assertEquals(12, SimpleCoreApi.getBalance(player));
		// Syncing sends 12 to the client side, which clientBalance then reads.
		SimpleCoreApi.syncBalance(player);
		assertEquals(12, SimpleCoreApi.clientBalance());
	}

	@Test
	void aBalanceNeverDropsBelowZeroAndAnOverdraftTakesNothing() {
		// A negative set is stored as 0.
		SimpleCoreApi.setBalance(server, id, -5);
		assertEquals(0, SimpleCoreApi.getBalance(server, id));
		SimpleCoreApi.setBalance(server, id, 3);
		// Taking 4 from 3 fails and leaves the 3 untouched.
		assertFalse(SimpleCoreApi.takeBalance(server, id, 4));
		assertEquals(3, SimpleCoreApi.getBalance(server, id));
	}
}
