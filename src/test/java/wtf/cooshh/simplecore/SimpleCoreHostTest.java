/*
 * Starts the host as its own JVM in a per-test folder, feeds it console lines on standard input
 * and checks the merged output and the config file on disk. Bare lines run as the console, and
 * "Name:" lines run as that player, who joins on first use. Runs within one test share the folder,
 * which is how restarts are tested.
 */
package wtf.cooshh.simplecore;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each test starts the stand-in host in a folder of its own and types console lines into it.
 */
class SimpleCoreHostTest {
	/**
	 * A fresh folder per test, so nothing saved leaks between tests.
	 */
	@TempDir
	Path folder;

	private void config(String json) throws IOException {
		Files.createDirectories(folder.resolve("config/simplecore"));
		Files.writeString(folder.resolve("config/simplecore/common.json"), json);
	}

	private String run(String... lines) throws Exception {
		// Uses the same java binary and classpath as the test, so the host loads the same mod and
		// stub classes.
		Process process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
				"-cp", System.getProperty("java.class.path"), "host.Launcher")
				.directory(folder.toFile()).redirectErrorStream(true).start();
		// Closing input gives the host end of input, which ends its console loop even without a
		// stop line.
		try (OutputStream input = process.getOutputStream()) {
			input.write(String.join("\n", lines).getBytes());
		}
		// Blocks until the host exits; errors are merged in, so a bad config's message can be
		// asserted.
		return new String(process.getInputStream().readAllBytes());
	}

	private static void assertShows(String output, String... expected) {
		for (String line : expected) {
			assertTrue(output.contains(line), () -> "expected " + line + " in\n" + output);
		}
	}

	@Test
	void firstStartCopiesTheDefaultConfigAndABadConfigStopsTheStart() throws Exception {
		assertShows(run("stop"), "SimpleCore initialized.");
		assertShows(Files.readString(folder.resolve("config/simplecore/common.json")), "\"startingCoins\": 0", "\"maxTransferAmount\": 1000000", "\"hopperTickSpeed\": 8");
		// Each case rewrites the config before its run, so Map.of's unset order does not matter.
		Map<String, String> refused = Map.of(
				"{\"hopperTickSpeed\": 0}", "hopperTickSpeed must be between 1 and 200.",
				"{\"hopperTickSpeed\": 201}", "hopperTickSpeed must be between 1 and 200.",
				"", "common.json did not load.",
				"{broken", "Failed to read config file");
		for (Map.Entry<String, String> bad : refused.entrySet()) {
			config(bad.getKey());
			String output = run("Alice: coins");
			assertShows(output, bad.getValue());
			// Any reply to Alice would mean the start went on.
			assertFalse(output.contains("[Alice]"), output);
		}
	}

	@Test
	void coinsShowsTheOwnBalanceStartingAtStartingCoins() throws Exception {
		config("{\"startingCoins\": 25}");
		String output = run("Alice: coins", "Bob: /coins balance");
		assertShows(output, "[Alice] You have 25 coins.", "[Bob] You have 25 coins.");
	}

	@Test
	void anotherPlayersBalanceIsForLevelTwoOnly() throws Exception {
		// The first line joins Alice even though her level 0 command fails, so the console's set
		// finds her.
		String output = run("Alice: coins set Alice 5", "coins set Alice 5", "coins balance Alice", "Bob: coins balance Alice");
		assertShows(output, "[Alice] Unknown or incomplete command", "[Server] Alice has 5 coins.", "[Bob] Unknown or incomplete command");
	}

	@Test
	void payMovesCoinsTellsBothAndSyncsTheClient() throws Exception {
		// Bob goes 100, 70, 50; players are named once first so they have joined before being
		// targeted.
		String output = run("Alice: coins", "Bob: coins", "coins set Bob 100",
				"Bob: coins pay Alice 30", "Bob: /pay Alice 20", "Bob: coins", "client");
		assertShows(output, "[Bob] You paid 30 coins to Alice.", "[Alice] You received 30 coins from Bob.",
				"[Bob] You paid 20 coins to Alice.", "[Alice] You received 20 coins from Bob.",
				"[Bob] You have 50 coins.", "[Client] text \"50\"");
	}

	@Test
	void adminCommandsChangeTheBalanceAndSyncTheTarget() throws Exception {
		// 50 plus 7 minus 10 leaves 47.
		String output = run("Alice: coins", "coins set Alice 50", "coins add Alice 7", "coins take Alice 10", "client", "Alice: coins");
		assertShows(output, "[Server] Set the balance of Alice to 50 coins.", "[Server] Added 7 coins to Alice.",
				"[Server] Took 10 coins from Alice.", "[Client] text \"47\"", "[Alice] You have 47 coins.");
	}

	@Test
	void refusedPaymentsAndTakesMoveNothingAndSayWhy() throws Exception {
		config("{\"maxTransferAmount\": 50}");
		// Limit 50, Alice 40: 45 exceeds her balance, 60 exceeds the limit, and Bob at 0 cannot
		// lose 1.
		String output = run("Alice: coins", "Bob: coins", "coins set Alice 40", "Alice: pay Bob 45",
				"Alice: coins pay Alice 5", "Alice: /pay Bob 60", "coins take Bob 1", "Alice: coins", "Bob: coins");
		assertShows(output, "[Alice] Not enough coins.", "[Alice] You cannot pay yourself.",
				"[Alice] That is more than the transfer limit.", "[Server] Not enough coins.",
				"[Alice] You have 40 coins.", "[Bob] You have 0 coins.");
		assertFalse(output.contains("Took"), output);
	}

	@Test
	void hopperTickSpeedIsShownSetAndWrittenWithinItsBounds() throws Exception {
		String output = run("simple hoppertickspeed", "simple hoppertickspeed 20", "simple hoppertickspeed 0",
				"simple hoppertickspeed 201", "Alice: simple hoppertickspeed");
		assertShows(output, "[Server] Hoppers wait 8 ticks", "[Server] Hoppers now wait 20 ticks",
				"found 0", "found 201", "[Alice] Unknown or incomplete command");
		assertShows(Files.readString(folder.resolve("config/simplecore/common.json")), "\"hopperTickSpeed\": 20");
	}

	@Test
	void hoppersMoveFasterWithAShorterTickSpeed() throws Exception {
		// The host prints a running total, so subtracting the first count gives what the 2-tick
		// speed moved in its own 80 ticks.
		Matcher reached = Pattern.compile("(\\d+) items reached").matcher(run("tick 80", "simple hoppertickspeed 2", "tick 80"));
		assertTrue(reached.find());
		int slow = Integer.parseInt(reached.group(1));
		assertTrue(reached.find());
		int fast = Integer.parseInt(reached.group(1)) - slow;
		assertTrue(slow > 0 && fast > 3 * slow, slow + " then " + fast);
	}

	@Test
	void balancesSurviveARestart() throws Exception {
		run("Alice: coins", "coins set Alice 42", "stop");
		assertShows(run("Bob: coins", "Alice: coins"), "[Alice] You have 42 coins.");
	}

	@Test
	void aJoiningClientReceivesItsStoredBalance() throws Exception {
		// No stop here: end of input still saves, and the next run joins Alice, whose join sends
		// her stored 42 to the client.
		run("Alice: coins", "coins set Alice 42");
		assertShows(run("Alice: coins", "client"), "[Client] text \"42\"");
	}
}
