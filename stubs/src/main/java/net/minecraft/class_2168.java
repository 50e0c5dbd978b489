package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;

/**
 * Stand-in for Minecraft's ServerCommandSource: who runs a command (a player, or the console with no
 * player), at which permission level; feedback and errors are printed as [NAME] text.
 */
public record class_2168(String name, class_3222 player, int level, MinecraftServer server) {

	public class_3222 method_9207() throws CommandSyntaxException {
		if (player == null) {
			throw new CommandSyntaxException("A player is required to run this command here");
		}
		return player;
	}

	public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
		method_9213(feedback.get());
	}

	public void method_9213(class_2561 message) {
		System.out.println("[" + name + "] " + message.getString());
	}

	public MinecraftServer method_9211() {
		return server;
	}

	public Permissions method_75037() {
		return permission -> permission instanceof class_12087.class_12089 required && required.level().number() <= level;
	}

	public interface Permissions {
		boolean hasPermission(class_12087 permission);
	}
}
