/*
 * Keeps per-player coin balances in SimpleCoreState, keyed by UUID string, and moves coins between
 * players. Reads go through getBalance, which falls back to startingCoins for unknown players.
 * Writes go through set, which clamps to zero and calls method_80 on the state. transfer validates
 * the request, calls take and then add, syncs both balances to their clients and messages both
 * players.
 */
package wtf.cooshh.simplecore.economy;

import java.util.UUID;

import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import wtf.cooshh.simplecore.config.ConfigManager;
import wtf.cooshh.simplecore.data.TradeResult;
import wtf.cooshh.simplecore.network.SimpleCoreNetworking;
import wtf.cooshh.simplecore.persistence.SimpleCoreState;

public final class CoinService {
    private CoinService() {
    }

    public static long getBalance(MinecraftServer server, UUID playerId) {
        SimpleCoreState state = SimpleCoreState.get(server);
        // A player with no stored entry reads as startingCoins, and nothing is written for that
        // read.
        return state.balances().getOrDefault(playerId.toString(), ConfigManager.common().startingCoins);
    }

    public static long getBalance(class_3222 player) {
        return getBalance(player.method_51469().method_8503(), player.method_5667());
    }

    public static void set(MinecraftServer server, UUID playerId, long amount) {
        SimpleCoreState state = SimpleCoreState.get(server);
        // Negative totals are stored as 0, so add with a negative amount larger than the balance
        // empties it rather than going below zero.
        state.balances().put(playerId.toString(), Math.max(0, amount));
        state.method_80();
    }

    public static void add(MinecraftServer server, UUID playerId, long amount) {
        set(server, playerId, getBalance(server, playerId) + amount);
    }

    public static boolean take(MinecraftServer server, UUID playerId, long amount) {
        long current = getBalance(server, playerId);

        // Negative amounts are refused so take cannot raise a balance; e.g. current 5 and amount 7
        // returns false and writes nothing.
        if (amount < 0 || current < amount) {
            return false;
        }

        set(server, playerId, current - amount);
        return true;
    }

    public static TradeResult transfer(class_3222 from, class_3222 to, long amount) {
        if (amount <= 0) {
            return TradeResult.fail("error.simplecore.invalid_amount");
        }

        if (from.method_5667().equals(to.method_5667())) {
            return TradeResult.fail("error.simplecore.cannot_pay_self");
        }

        if (amount > ConfigManager.common().maxTransferAmount) {
            return TradeResult.fail("error.simplecore.transfer_cap");
        }

        // All three checks above run before any write, so a rejected transfer leaves both balances
        // unchanged.
        if (!take(from.method_51469().method_8503(), from.method_5667(), amount)) {
            return TradeResult.fail("error.simplecore.not_enough_coins");
        }

        add(to.method_51469().method_8503(), to.method_5667(), amount);

        // Syncing after both writes sends each client its updated total.
        SimpleCoreNetworking.syncBalance(from);
        SimpleCoreNetworking.syncBalance(to);

        from.method_7353(class_2561.method_43469(
                "command.simplecore.pay.success.sender",
                amount,
                to.method_5477()
        ), false);

        to.method_7353(class_2561.method_43469(
                "command.simplecore.pay.success.target",
                amount,
                from.method_5477()
        ), false);

        return TradeResult.ok("command.simplecore.pay.success.sender", amount);
    }
}
