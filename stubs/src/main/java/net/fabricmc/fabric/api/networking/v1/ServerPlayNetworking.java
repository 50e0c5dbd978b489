package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;

/**
 * Stand-in for Fabric API's ServerPlayNetworking: a payload is encoded with its registered codec and
 * the bytes go to the player's client, when that player is the local client.
 */
public final class ServerPlayNetworking {
	public static void send(class_3222 player, class_8710 payload) {
		class_9129 buffer = new class_9129();
		PayloadTypeRegistry.playS2C().codec(payload.method_56479()).encode(buffer, payload);
		if (player.localClient()) {
			buffer.bytes.flip();
			ClientPlayNetworking.receive(payload.method_56479(), buffer);
		}
	}
}
