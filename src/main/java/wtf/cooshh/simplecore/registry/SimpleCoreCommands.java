/*
 * Hooks the plugin's three commands into command registration. Each time the callback fires,
 * SimpleCommand, CoinsCommand and PayCommand add themselves to the dispatcher it passes in.
 */
package wtf.cooshh.simplecore.registry;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

import wtf.cooshh.simplecore.command.CoinsCommand;
import wtf.cooshh.simplecore.command.PayCommand;
import wtf.cooshh.simplecore.command.SimpleCommand;

public final class SimpleCoreCommands {
    private SimpleCoreCommands() {
    }

    public static void register() {
        // registryAccess and environment are ignored, so the same commands are added in every
        // environment.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            SimpleCommand.register(dispatcher);
            CoinsCommand.register(dispatcher);
            PayCommand.register(dispatcher);
        });
    }
}
