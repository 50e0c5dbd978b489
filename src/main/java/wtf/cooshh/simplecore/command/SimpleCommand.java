/*
 * Registers /simple hoppertickspeed for sources that pass the requires check. With no argument it
 * reports the value currently in memory; with an argument it stores the new value and saves it to
 * the config file. The argument's range comes from CommonConfig's minimum and maximum, so
 * out-of-range input such as 0 or 201 is rejected during parsing, before setHopperTickSpeed's own
 * check.
 */
package wtf.cooshh.simplecore.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.minecraft.class_12087;
import net.minecraft.class_12094;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;

import wtf.cooshh.simplecore.config.CommonConfig;
import wtf.cooshh.simplecore.config.ConfigManager;

public final class SimpleCommand {
	private SimpleCommand() {
	}

	public static void register(CommandDispatcher<class_2168> dispatcher) {
		dispatcher.register(class_2170.method_9247("simple")
				.requires(source -> source.method_75037().hasPermission(new class_12087.class_12089(class_12094.method_75027(2))))
				.then(class_2170.method_9247("hoppertickspeed")
						.executes(ctx -> {
							// Reads the in-memory config, which reflects the latest set or reload
							// rather than the file itself.
							int ticks = ConfigManager.common().hopperTickSpeed;
							ctx.getSource().method_9226(() -> class_2561.method_43469("command.simplecore.hopper_tick_speed.current", ticks), false);
							return 1;
						})
						.then(class_2170.method_9244("ticks", IntegerArgumentType.integer(CommonConfig.MIN_HOPPER_TICK_SPEED, CommonConfig.MAX_HOPPER_TICK_SPEED))
								.executes(ctx -> {
									int ticks = IntegerArgumentType.getInteger(ctx, "ticks");
									// Updates the in-memory config and rewrites common.json, so
									// the new speed persists after a restart.
									ConfigManager.setHopperTickSpeed(ticks);
									ctx.getSource().method_9226(() -> class_2561.method_43469("command.simplecore.hopper_tick_speed.set", ticks), true);
									return 1;
								}))));
	}
}
