/*
 * Holds the client's last known coin balance in one static field that starts at 0.
 */
package wtf.cooshh.simplecore.clientstate;

public final class ClientCoinState {
	private static long balance = 0L;

	private ClientCoinState() {
	}

	public static long balance() {
		return balance;
	}

	public static void setBalance(long newBalance) {
		balance = newBalance;
	}
}
