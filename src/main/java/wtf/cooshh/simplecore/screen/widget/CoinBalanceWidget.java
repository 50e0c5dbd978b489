/*
 * Draws a coin icon followed by a balance number, scaled by textScale, and returns the horizontal
 * space used. width computes the same figure without drawing, so callers can lay out before they
 * draw. If drawing throws, draw falls back to a translated text label and returns that label's
 * width instead.
 */
package wtf.cooshh.simplecore.screen.widget;

import net.minecraft.class_10799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_327;
import net.minecraft.class_332;

import org.joml.Matrix3x2fStack;

import wtf.cooshh.simplecore.SimpleCoreMod;

public final class CoinBalanceWidget {
    private static final class_2960 COIN_TEXTURE =
            SimpleCoreMod.id("textures/gui/coin.png");

    private static final int ICON_SIZE = 16;
    private static final int ICON_TEXT_GAP = 4;

    private CoinBalanceWidget() {
    }

    public static int draw(class_332 context, class_327 textRenderer, long balance, int x, int y, float textScale) {
        String amount = Long.toString(balance);

        int textWidth = Math.round(textRenderer.method_1727(amount) * textScale);
        int textHeight = Math.round(8.0F * textScale);

        // The icon is at least 16 and grows to stay 2 taller than the text: scale 1 gives max(16,
        // 10) = 16, and scale 2 gives max(16, 18) = 18.
        int iconSize = Math.max(ICON_SIZE, textHeight + 2);

        try {
            context.method_25290(
                    class_10799.field_56883,
                    COIN_TEXTURE,
                    x,
                    y,
                    0.0F,
                    0.0F,
                    iconSize,
                    iconSize,
                    16,
                    16
            );

            drawScaledText(
                    context,
                    textRenderer,
                    amount,
                    x + iconSize + ICON_TEXT_GAP,
                    y + 1,
                    textScale,
                    0xFFFFFF55
            );

            // Icon, gap and scaled text; e.g. scale 2 with a 20-wide string gives 18 + 4 + 40 =
            // 62.
            return iconSize + ICON_TEXT_GAP + textWidth;
        } catch (final Exception ignored) {
            // Texture drawing failed: fall back to a plain text label
            class_2561 fallback = class_2561.method_43469("text.simplecore.coins", balance);

            drawScaledText(
                    context,
                    textRenderer,
                    fallback.getString(),
                    x,
                    y + 1,
                    textScale,
                    0xFFFFFF55
            );

            // Measures the translated label, not the bare number, so this width can differ from
            // what width() reports.
            return Math.round(textRenderer.method_27525(fallback) * textScale);
        }
    }

    /**
     * Repeats draw's arithmetic so the layout matches what a successful draw returns.
     */
    public static int width(class_327 textRenderer, long balance, float textScale) {
        String amount = Long.toString(balance);

        int textWidth = Math.round(textRenderer.method_1727(amount) * textScale);
        int textHeight = Math.round(8.0F * textScale);

        int iconSize = Math.max(ICON_SIZE, textHeight + 2);

        return iconSize + ICON_TEXT_GAP + textWidth;
    }

    private static void drawScaledText(
            class_332 context,
            class_327 textRenderer,
            String text,
            int x,
            int y,
            float scale,
            int color
    ) {
        Matrix3x2fStack matrices = context.method_51448();
        // Push and pop confine the translate and scale to this text; without the pop, the scaling
        // would carry over to everything drawn afterwards.
        matrices.pushMatrix();

        // Translating before scaling keeps x and y in unscaled coordinates, while the text drawn
        // at 0,0 is scaled.
        matrices.translate(x, y);
        matrices.scale(scale, scale);

        context.method_25303(textRenderer, text, 0, 0, color);

        matrices.popMatrix();
    }
}
