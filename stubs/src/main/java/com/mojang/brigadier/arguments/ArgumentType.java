package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

/**
 * Stand-in for Brigadier's ArgumentType: parses one word of a command.
 */
public interface ArgumentType<T> {
	T parse(String word) throws CommandSyntaxException;
}
