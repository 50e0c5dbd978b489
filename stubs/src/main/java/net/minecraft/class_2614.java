package net.minecraft;

import java.util.Arrays;

/**
 * Stand-in for Minecraft's HopperBlockEntity: five slots; on each tick whose cooldown has run out it
 * pushes one item into the inventory it faces and pulls one from the inventory above, and after a
 * move waits 8 ticks. Each 8 is a literal, for HopperBlockEntityMixin to replace.
 */
public class class_2614 implements class_1263 {
	private final int[] counts = new int[5];
	private int cooldown = -1;
	public class_1263 above;
	public class_1263 facing;

	@Override
	public int[] counts() {
		return counts;
	}

	public void tick() {
		cooldown--;
		if (cooldown <= 0) {
			cooldown = 0;
			method_11243(this);
		}
	}

	private static boolean method_11243(class_2614 hopper) {
		boolean moved = move(hopper, hopper.facing) | move(hopper.above, hopper);
		if (moved) {
			hopper.cooldown = 8;
		}
		return moved;
	}

	private static boolean move(class_1263 from, class_1263 to) {
		if (from == null || to == null) {
			return false;
		}
		int[] counts = from.counts();
		for (int slot = 0; slot < counts.length; slot++) {
			if (counts[slot] > 0) {
				for (int target = 0; target < to.counts().length; target++) {
					if (method_11253(from, to, new class_1799(1), target, class_2350.DOWN).count() == 0) {
						counts[slot]--;
						return true;
					}
				}
				return false;
			}
		}
		return false;
	}

	private static class_1799 method_11253(class_1263 from, class_1263 to, class_1799 stack, int slot, class_2350 side) {
		int[] counts = to.counts();
		if (counts[slot] + stack.count() > 64) {
			return stack;
		}
		boolean wasEmpty = Arrays.stream(counts).sum() == 0;
		counts[slot] += stack.count();
		if (wasEmpty && to instanceof class_2614 hopper && !hopper.method_11242()) {
			hopper.cooldown = 8;
		}
		return new class_1799(0);
	}

	private boolean method_11242() {
		return cooldown > 8;
	}
}
