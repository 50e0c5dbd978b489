package net.minecraft;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/**
 * Stand-in for Minecraft's EntityArgumentType: a player given by name, who must be online.
 */
public final class class_2186 {
	public static ArgumentType<String> method_9305() {
		return word -> word;
	}

	public static class_3222 method_9315(CommandContext<class_2168> context, String name) throws CommandSyntaxException {
		// Only exact online names resolve here, while Minecraft also accepts selectors such as @p.
		class_3222 player = context.getSource().method_9211().players.get(context.getArgument(name, String.class));
		if (player == null) {
			throw new CommandSyntaxException("No player was found");
		}
		return player;
	}
}
