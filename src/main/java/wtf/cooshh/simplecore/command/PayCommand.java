/*
 * Registers a top-level /pay player amount command that behaves like /coins pay. Amounts below 1
 * fail at parsing, and CoinService.transfer performs the move. This handler reports only a
 * refusal, as an error built from the result's messageKey, returning 0.
 */
package wtf.cooshh.simplecore.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.LongArgumentType;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

import wtf.cooshh.simplecore.data.TradeResult;
import wtf.cooshh.simplecore.economy.CoinService;

public final class PayCommand {
	private PayCommand() {
	}

	public static void register(CommandDispatcher<class_2168> dispatcher) {
		dispatcher.register(class_2170.method_9247("pay")
				.then(class_2170.method_9244("player", class_2186.method_9305())
						.then(class_2170.method_9244("amount", LongArgumentType.longArg(1))
								.executes(ctx -> {
									class_3222 sender = ctx.getSource().method_9207();
									class_3222 target = class_2186.method_9315(ctx, "player");
									long amount = LongArgumentType.getLong(ctx, "amount");
									TradeResult result = CoinService.transfer(sender, target, amount);
									if (!result.success()) {
										ctx.getSource().method_9213(class_2561.method_43471(result.messageKey()));
										return 0;
									}
									// Success returns 1 with no message of its own, because
									// nothing else is sent from this handler.
									return 1;
								}))));
	}
}
