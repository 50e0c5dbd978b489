/*
 * Replaces the literal int 8 with the configured hopperTickSpeed in three methods of class_2614.
 * The value is read from ConfigManager each time those methods reach the constant.
 */
package wtf.cooshh.simplecore.mixin;

import net.minecraft.class_2614;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

import wtf.cooshh.simplecore.config.ConfigManager;

@Mixin(class_2614.class)
public abstract class HopperBlockEntityMixin {
    @ModifyConstant(
            method = "method_11243",
            constant = @Constant(intValue = 8)
    )
    private static int simplecore$useConfiguredCooldownAfterTransfer(int original) {
        return ConfigManager.common().hopperTickSpeed;
    }

    /**
     * The full descriptor pins this injection to the method_11253 overload that takes exactly
     * these parameter types.
     */
    @ModifyConstant(
            method = "method_11253(Lnet/minecraft/class_1263;Lnet/minecraft/class_1263;Lnet/minecraft/class_1799;ILnet/minecraft/class_2350;)Lnet/minecraft/class_1799;",
            constant = @Constant(intValue = 8)
    )
    private static int simplecore$useConfiguredCooldownForReceivingHopper(int original) {
        return ConfigManager.common().hopperTickSpeed;
    }

    /**
     * Unlike the other two handlers this one is not static, matching method_11242 being an
     * instance method in the target class.
     */
    @ModifyConstant(
            method = "method_11242",
            constant = @Constant(intValue = 8)
    )
    private int simplecore$useConfiguredCooldownForDisabledCheck(int original) {
        return ConfigManager.common().hopperTickSpeed;
    }
}
