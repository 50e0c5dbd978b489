package net.minecraft;

/**
 * Stand-in for Minecraft's MinecraftClient: runs a task on the client thread, which here is the
 * thread that received the payload.
 */
public class class_310 {
	public void execute(Runnable task) {
		task.run();
	}
}
