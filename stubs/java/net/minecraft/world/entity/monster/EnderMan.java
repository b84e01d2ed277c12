// Stands in for Minecraft's enderman and its two block goals.
package net.minecraft.world.entity.monster;

public class EnderMan {
	private boolean carryingBlock;

	public void aiStep() {
		if (this.carryingBlock ? new EndermanLeaveBlockGoal().canUse() : new EndermanTakeBlockGoal().canUse()) {
			this.carryingBlock = !this.carryingBlock;
		}
	}

	public boolean isCarryingBlock() { return this.carryingBlock; }

	public static class EndermanTakeBlockGoal {
		/**
		 * Always true in this stub; Minecraft's goal also needs mob griefing enabled and must pass
		 * a random check.
		 */
		public boolean canUse() { return true; }
	}

	public static class EndermanLeaveBlockGoal {
		public boolean canUse() { return true; }
	}
}
