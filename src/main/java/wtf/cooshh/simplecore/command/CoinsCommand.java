/*
 * Registers the /coins command tree. Bare /coins and /coins balance show the caller's own balance,
 * and pay moves coins between two players through CoinService.transfer. Looking up another
 * player's balance, and the set, add and take subcommands, share one requires check. Each admin
 * change calls CoinService, then syncBalance on the target, then sends feedback with the true
 * flag, while balance queries pass false.
 */
package wtf.cooshh.simplecore.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.LongArgumentType;

import net.minecraft.class_12087;
import net.minecraft.class_12094;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

import wtf.cooshh.simplecore.data.TradeResult;
import wtf.cooshh.simplecore.economy.CoinService;
import wtf.cooshh.simplecore.network.SimpleCoreNetworking;

public final class CoinsCommand {
	private CoinsCommand() {
	}

	public static void register(CommandDispatcher<class_2168> dispatcher) {
		dispatcher.register(class_2170.method_9247("coins")
				.executes(ctx -> {
					// Same output as /coins balance: both read the caller's own balance and return
					// 1.
					class_3222 player = ctx.getSource().method_9207();
					long balance = CoinService.getBalance(player);
					ctx.getSource().method_9226(() -> class_2561.method_43469("command.simplecore.balance.self", balance), false);
					return 1;
				})
				.then(class_2170.method_9247("balance")
						.executes(ctx -> {
							class_3222 player = ctx.getSource().method_9207();
							long balance = CoinService.getBalance(player);
							ctx.getSource().method_9226(() -> class_2561.method_43469("command.simplecore.balance.self", balance), false);
							return 1;
						})
						.then(class_2170.method_9244("player", class_2186.method_9305())
								.requires(source -> source.method_75037().hasPermission(new class_12087.class_12089(class_12094.method_75027(2))))
								.executes(ctx -> {
									class_3222 target = class_2186.method_9315(ctx, "player");
									long balance = CoinService.getBalance(target);
									ctx.getSource().method_9226(() -> class_2561.method_43469("command.simplecore.balance.other", target.method_5477(), balance), false);
									return 1;
								})))
				.then(class_2170.method_9247("pay")
						.then(class_2170.method_9244("player", class_2186.method_9305())
								.then(class_2170.method_9244("amount", LongArgumentType.longArg(1))
										.executes(ctx -> {
											class_3222 sender = ctx.getSource().method_9207();
											class_3222 target = class_2186.method_9315(ctx, "player");
											long amount = LongArgumentType.getLong(ctx, "amount");
											// CoinService.transfer announces and syncs a success;
											// a refusal goes back to the payer here.
											TradeResult result = CoinService.transfer(sender, target, amount);
											// On refusal, the result's messageKey becomes the
											// error text, and 0 tells the dispatcher the command
											// did not succeed.
											if (!result.success()) {
												ctx.getSource().method_9213(class_2561.method_43471(result.messageKey()));
												return 0;
											}
											return 1;
										}))))
				.then(class_2170.method_9247("set")
						.requires(source -> source.method_75037().hasPermission(new class_12087.class_12089(class_12094.method_75027(2))))
						.then(class_2170.method_9244("player", class_2186.method_9305())
								.then(class_2170.method_9244("amount", LongArgumentType.longArg(0))
										.executes(ctx -> {
											class_3222 target = class_2186.method_9315(ctx, "player");
											long amount = LongArgumentType.getLong(ctx, "amount");
											// The write goes through the server by the target's
											// UUID. The sync comes only after it, so syncBalance
											// sees the new value.
											CoinService.set(ctx.getSource().method_9211(), target.method_5667(), amount);
											SimpleCoreNetworking.syncBalance(target);
											ctx.getSource().method_9226(() -> class_2561.method_43469("command.simplecore.admin.set", target.method_5477(), amount), true);
											return 1;
										}))))
				.then(class_2170.method_9247("add")
						.requires(source -> source.method_75037().hasPermission(new class_12087.class_12089(class_12094.method_75027(2))))
						.then(class_2170.method_9244("player", class_2186.method_9305())
								.then(class_2170.method_9244("amount", LongArgumentType.longArg(0))
										.executes(ctx -> {
											class_3222 target = class_2186.method_9315(ctx, "player");
											long amount = LongArgumentType.getLong(ctx, "amount");
											CoinService.add(ctx.getSource().method_9211(), target.method_5667(), amount);
											SimpleCoreNetworking.syncBalance(target);
											ctx.getSource().method_9226(() -> class_2561.method_43469("command.simplecore.admin.add", amount, target.method_5477()), true);
											return 1;
										}))))
				.then(class_2170.method_9247("take")
						.requires(source -> source.method_75037().hasPermission(new class_12087.class_12089(class_12094.method_75027(2))))
						.then(class_2170.method_9244("player", class_2186.method_9305())
								.then(class_2170.method_9244("amount", LongArgumentType.longArg(0))
										.executes(ctx -> {
											class_3222 target = class_2186.method_9315(ctx, "player");
											long amount = LongArgumentType.getLong(ctx, "amount");
											// A false from take is reported as not_enough_coins
											// and returns 0 before any sync or feedback happens.
											if (!CoinService.take(ctx.getSource().method_9211(), target.method_5667(), amount)) {
												ctx.getSource().method_9213(class_2561.method_43471("error.simplecore.not_enough_coins"));
												return 0;
											}
											// Syncing only after a successful take means a refused
											// take sends nothing to the target.
											SimpleCoreNetworking.syncBalance(target);
											ctx.getSource().method_9226(() -> class_2561.method_43469("command.simplecore.admin.take", amount, target.method_5477()), true);
											return 1;
										})))));
	}
}
