/*
 * Outcome of a coin operation: a success flag, a message key and an amount, which fail always sets
 * to 0.
 */
package wtf.cooshh.simplecore.data;

public record TradeResult(boolean success, String messageKey, long amount) {
    public static TradeResult ok(String messageKey, long amount) {
        return new TradeResult(true, messageKey, amount);
    }

    public static TradeResult fail(String messageKey) {
        return new TradeResult(false, messageKey, 0);
    }
}
