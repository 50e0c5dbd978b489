package wtf.cooshh.simplecore.registry;

import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;

import wtf.cooshh.simplecore.network.SimpleCoreNetworking;

public final class SimpleCoreEvents {
    private SimpleCoreEvents() {
    }

    public static void register() {
        // A client holds 0 until told otherwise, so each joining player gets the stored balance.
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) ->
                SimpleCoreNetworking.syncBalance(handler.method_32311()));
    }
}
