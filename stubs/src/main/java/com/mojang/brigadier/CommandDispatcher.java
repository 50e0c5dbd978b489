package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Brigadier's CommandDispatcher: walks the registered tree one word at a time, taking
 * only the nodes whose requires() the source passes. An unknown, incomplete or forbidden command is
 * an error.
 */
public class CommandDispatcher<S> {
	private final LiteralArgumentBuilder<S> root = new LiteralArgumentBuilder<>("");

	public void register(LiteralArgumentBuilder<S> command) {
		root.then(command);
	}

	public int execute(String input, S source) throws CommandSyntaxException {
		ArgumentBuilder<S, ?> node = root;
		Map<String, Object> arguments = new HashMap<>();
		for (String word : input.trim().split("\\s+")) {
			List<ArgumentBuilder<S, ?>> children = node == null ? List.of() : node.children;
			node = null;
			for (ArgumentBuilder<S, ?> child : children) {
				Object value = child.requirement.test(source) ? child.parse(word) : null;
				if (value != null) {
					if (child instanceof RequiredArgumentBuilder<?, ?> argument) {
						arguments.put(argument.name, value);
					}
					node = child;
					break;
				}
			}
		}
		if (node == null || node.command == null) {
			throw new CommandSyntaxException("Unknown or incomplete command: " + input);
		}
		return node.command.run(new CommandContext<>(source, arguments));
	}
}
