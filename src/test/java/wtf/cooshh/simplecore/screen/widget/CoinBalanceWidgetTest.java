/*
 * Checks that the coin balance widget's drawn width matches its measured width, and checks its
 * text fallback when drawing the texture fails.
 */
package wtf.cooshh.simplecore.screen.widget;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2960;
import net.minecraft.class_327;
import net.minecraft.class_332;

import org.junit.jupiter.api.Test;

class CoinBalanceWidgetTest {
	private final class_327 textRenderer = new class_327();

	@Test
	void drawReturnsTheWidthThatWidthMeasures() {
		// draw must return exactly what width computes for the same balance and scale, here 1234
		// at 2.0.
		assertEquals(CoinBalanceWidget.width(textRenderer, 1234, 2.0F),
				CoinBalanceWidget.draw(new class_332(), textRenderer, 1234, 4, 4, 2.0F));
	}

	@Test
	void withoutItsTextureItDrawsTheCoinsLabel() {
		List<String> drawn = new ArrayList<>();
		// The texture draw throws to act as a missing texture, and each text draw is recorded.
		class_332 context = new class_332() {
			@Override
			public void method_25290(String pipeline, class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
				throw new IllegalStateException("no texture");
			}

			@Override
			public void method_25303(class_327 renderer, String text, int x, int y, int color) {
				drawn.add(text);
			}
		};
		// The widget survives the throw, returns width 42 and draws only the label.
		assertEquals(42, CoinBalanceWidget.draw(context, textRenderer, 7, 4, 4, 1.0F));
		assertEquals(List.of("7 coins"), drawn);
	}
}
