/*
 * Stores coin balances as a map from UUID string to long in saved data attached to the overworld.
 * get fetches or creates the instance through TYPE. CODEC reads and writes the map under the key
 * "balances".
 */
package wtf.cooshh.simplecore.persistence;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_10741;
import net.minecraft.class_18;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.server.MinecraftServer;

public class SimpleCoreState extends class_18 {
    private static final Codec<Map<String, Long>> BALANCES_CODEC = Codec.unboundedMap(Codec.STRING, Codec.LONG);

    private static final Codec<SimpleCoreState> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            BALANCES_CODEC.fieldOf("balances").forGetter(SimpleCoreState::balances)
    ).apply(instance, SimpleCoreState::new));

    private static final class_10741<SimpleCoreState> TYPE = new class_10741<>(
            "simplecore_state",
            SimpleCoreState::new,
            CODEC,
            null
    );

    private final Map<String, Long> balances;

    public SimpleCoreState() {
        this(new HashMap<>());
    }

    public SimpleCoreState(Map<String, Long> balances) {
        // Copies into a fresh HashMap so the held map always accepts put, whatever map the codec
        // or a caller passes in.
        this.balances = new HashMap<>(balances);
    }

    public static SimpleCoreState get(MinecraftServer server) {
        class_3218 serverWorld = server.method_3847(class_1937.field_25179);

        // With no overworld loaded there is nothing to fetch the state from, so get throws instead
        // of returning null.
        if (serverWorld == null) {
            throw new IllegalStateException("Overworld is not available.");
        }

        SimpleCoreState state = serverWorld.method_17983().method_17924(TYPE);
        // Runs on every lookup, including read-only ones such as CoinService.getBalance.
        state.method_80();
        return state;
    }

    /**
     * Returns the live map, not a copy; CoinService.set writes through it and then calls
     * method_80.
     */
    public Map<String, Long> balances() {
        return balances;
    }
}
