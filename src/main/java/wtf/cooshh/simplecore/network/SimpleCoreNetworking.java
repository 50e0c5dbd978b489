/*
 * Wires coin balance sync between server and client. syncBalance reads the player's current
 * balance through CoinService and sends it as a BalanceSyncS2CPayload. The receiver that
 * registerClient installs stores the received value in ClientCoinState.
 */
package wtf.cooshh.simplecore.network;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3222;

import wtf.cooshh.simplecore.clientstate.ClientCoinState;
import wtf.cooshh.simplecore.economy.CoinService;
import wtf.cooshh.simplecore.network.payload.BalanceSyncS2CPayload;

public final class SimpleCoreNetworking {
    private SimpleCoreNetworking() {
    }

    public static void registerServer() {
    }

    public static void registerClient() {
        ClientPlayNetworking.registerGlobalReceiver(
                BalanceSyncS2CPayload.ID,
                (payload, context) -> context.client().execute(() ->
                        ClientCoinState.setBalance(payload.balance()))
        );
    }

    public static void syncBalance(class_3222 player) {
        ServerPlayNetworking.send(player, new BalanceSyncS2CPayload(CoinService.getBalance(player)));
    }
}
