package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_310;
import net.minecraft.class_8710;
import net.minecraft.class_9129;

/**
 * Stand-in for Fabric API's ClientPlayNetworking: a payload that reaches the local client is decoded
 * with its registered codec and handed to the receiver of its id.
 */
public final class ClientPlayNetworking {
	private static final class_310 CLIENT = new class_310();
	private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

	public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) {
		return RECEIVERS.putIfAbsent(id, handler) == null;
	}

	public static void receive(class_8710.class_9154<?> id, class_9129 buffer) {
		class_8710 payload = PayloadTypeRegistry.playS2C().codec(id).decode(buffer);
		PlayPayloadHandler<class_8710> handler = (PlayPayloadHandler<class_8710>) RECEIVERS.get(id);
		if (handler != null) {
			handler.receive(payload, () -> CLIENT);
		}
	}

	public interface PlayPayloadHandler<T extends class_8710> {
		void receive(T payload, Context context);
	}

	public interface Context {
		class_310 client();
	}
}
