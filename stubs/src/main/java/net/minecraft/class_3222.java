package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Stand-in for Minecraft's ServerPlayerEntity: an offline-mode player; its messages are printed as
 * [NAME] text. The first player to join is the local client, which receives the payloads sent to it.
 */
public record class_3222(String name, class_3218 world, boolean localClient) {

	public class_2561 method_5477() {
		return class_2561.literal(name);
	}

	public UUID method_5667() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public class_3218 method_51469() {
		return world;
	}

	public void method_7353(class_2561 message, boolean overlay) {
		System.out.println("[" + name + "] " + message.getString());
	}
}
