/*
 * Shape of common.json as read by Gson. Field initializers supply the values for keys the file
 * omits, and the constants bound hopperTickSpeed.
 */
package wtf.cooshh.simplecore.config;

public class CommonConfig {
	public static final int DEFAULT_HOPPER_TICK_SPEED = 8;
	public static final int MIN_HOPPER_TICK_SPEED = 1;
	public static final int MAX_HOPPER_TICK_SPEED = 200;
	public long startingCoins = 0L;
	public long maxTransferAmount = 1_000_000L;
	public int hopperTickSpeed = DEFAULT_HOPPER_TICK_SPEED;
}
