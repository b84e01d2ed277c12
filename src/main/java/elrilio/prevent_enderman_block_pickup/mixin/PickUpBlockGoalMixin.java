package elrilio.prevent_enderman_block_pickup.mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import elrilio.prevent_enderman_block_pickup.config.PEBPConfig;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

/**
 * The target is named by string, so a renamed nested class makes this mixin fail to apply rather
 * than fail to compile.
 */
@Mixin(targets = { "net/minecraft/class_1560$class_1563" })
abstract class PickUpBlockGoalMixin {
	// Keeps the goal from starting while block movement is prevented in the config.
	@ModifyReturnValue(method = { "method_6264" }, at = @At("RETURN"))
	private boolean optionallyDisableStart(boolean original) {
		// The config is read on every call, so toggling it applies at once. When prevention is on,
		// this always returns false whatever the original result was.
		return !PEBPConfig.HANDLER.instance().isPreventBlockMovement() && original;
	}
}
