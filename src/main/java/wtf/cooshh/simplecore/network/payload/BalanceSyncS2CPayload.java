/*
 * Network message carrying a single long balance from server to client.
 */
package wtf.cooshh.simplecore.network.payload;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

import wtf.cooshh.simplecore.SimpleCoreMod;

public record BalanceSyncS2CPayload(long balance) implements class_8710 {
    public static final class_8710.class_9154<BalanceSyncS2CPayload> ID =
            new class_8710.class_9154<>(SimpleCoreMod.id("balance_sync"));

    /**
     * Encodes and decodes the record as its one balance field via class_9135.field_54505, so that
     * value is the whole wire format.
     */
    public static final class_9139<class_9129, BalanceSyncS2CPayload> CODEC =
            class_9139.method_56434(
                    class_9135.field_54505,
                    BalanceSyncS2CPayload::balance,
                    BalanceSyncS2CPayload::new
            );

    /**
     * Returns the same ID that SimpleCorePayloads registers and the client receiver listens on,
     * which ties instances to this codec.
     */
    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
