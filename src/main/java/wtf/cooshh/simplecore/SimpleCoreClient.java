/*
 * Client entry point: when the client starts, it registers the client side of the mod's
 * networking.
 */
package wtf.cooshh.simplecore;

import net.fabricmc.api.ClientModInitializer;

import wtf.cooshh.simplecore.network.SimpleCoreNetworking;

public class SimpleCoreClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		SimpleCoreNetworking.registerClient();
	}
}
