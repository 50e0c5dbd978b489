/*
 * Registers the balance sync payload's ID and codec for server-to-client play traffic; Fabric
 * needs this before the payload can be sent or received.
 */
package wtf.cooshh.simplecore.network;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;

import wtf.cooshh.simplecore.network.payload.BalanceSyncS2CPayload;

public final class SimpleCorePayloads {
    private SimpleCorePayloads() {
    }

    public static void register() {
        PayloadTypeRegistry.playS2C().register(
                BalanceSyncS2CPayload.ID,
                BalanceSyncS2CPayload.CODEC
        );
    }
}
