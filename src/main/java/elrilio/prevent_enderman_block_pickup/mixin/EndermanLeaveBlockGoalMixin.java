/*
 * Rewrites the return value of the enderman leave-block goal's canUse, so the goal can start only
 * while preventBlockMovement is false.
 */
package elrilio.prevent_enderman_block_pickup.mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import elrilio.prevent_enderman_block_pickup.config.PEBPConfig;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(targets = "net.minecraft.world.entity.monster.EnderMan$EndermanLeaveBlockGoal")
abstract class EndermanLeaveBlockGoalMixin {
    @ModifyReturnValue(method = "canUse", at = @At(value = "RETURN"))
    private boolean optionallyDisableStart(boolean original) {
        // If the flag is true, this returns false whatever the original check decided.
        return !PEBPConfig.HANDLER.instance().isPreventBlockMovement() && original;
    }
}
