package net.minecraft;

import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

/**
 * Stand-in for Minecraft's DrawContext: prints what it draws, in screen pixels after the matrix
 * stack. A texture that is not on the class path cannot be drawn and throws.
 */
public class class_332 {
	private final Matrix3x2fStack matrices = new Matrix3x2fStack(16);

	public void method_25290(String pipeline, class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
		if (class_332.class.getClassLoader().getResource("assets/" + texture.namespace() + "/" + texture.path()) == null) {
			throw new IllegalStateException("Missing texture " + texture);
		}
		Vector2f at = matrices.transformPosition(x, y, new Vector2f());
		System.out.println("[Client] texture " + texture + " at " + at.x + "," + at.y + " size " + width + "x" + height);
	}

	public Matrix3x2fStack method_51448() {
		return matrices;
	}

	public void method_25303(class_327 textRenderer, String text, int x, int y, int color) {
		Vector2f at = matrices.transformPosition(x, y, new Vector2f());
		System.out.printf("[Client] text \"%s\" at %s,%s scale %s color %08x%n", text, at.x, at.y, matrices.m00, color);
	}
}
