package ui.shadow.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * A rounded rectangle of one color, inset by maxShadowSize from the bounds, with a shadow of
 * shadowSize around it. Corners fade radially and edges linearly through the three shadowColors,
 * as BubbleView and ArrowView draw them.
 */
public class ShadowDrawable extends Drawable {

    /**
     * Anti-aliased so the rounded card edge is smooth.
     */
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Dithered to soften banding in the corner gradient.
     */
    private final Paint cornerPaint = new Paint(Paint.DITHER_FLAG);
    private final Paint edgePaint = new Paint();
    private final Path cornerPath = new Path();
    private final RectF card = new RectF();

    private final float cornerRadius;
    private final float shadowSize;
    private final float maxShadowSize;

    /**
     * shadowColors needs three colours, one for each stop in both gradients. With shadowSize above
     * maxShadowSize, the shadow reaches outside the bounds.
     */
    public ShadowDrawable(int color, int[] shadowColors, float cornerRadius, float shadowSize, float maxShadowSize) {
        this.cornerRadius = cornerRadius;
        this.shadowSize = shadowSize;
        this.maxShadowSize = maxShadowSize;
        fillPaint.setColor(color);

        // Quarter ring in the top-left quadrant around the origin, from cornerRadius out to
        // cornerRadius plus shadowSize.
        RectF inner = new RectF(-cornerRadius, -cornerRadius, cornerRadius, cornerRadius);
        RectF outer = new RectF(inner);
        outer.inset(-shadowSize, -shadowSize);
        cornerPath.setFillType(Path.FillType.EVEN_ODD);
        cornerPath.moveTo(-cornerRadius, 0);
        cornerPath.rLineTo(-shadowSize, 0);
        cornerPath.arcTo(outer, 180, 90, false);
        cornerPath.arcTo(inner, 270, -90, false);
        cornerPath.close();
        // Example: with cornerRadius 8 and shadowSize 4 the stops are 0, 0.667 and 1. The
        // first-to-middle fade lies under the card, and only middle-to-last shows in the ring.
        cornerPaint.setShader(new RadialGradient(0f, 0f, cornerRadius + shadowSize, shadowColors,
                new float[]{0f, cornerRadius / (cornerRadius + shadowSize), 1f}, Shader.TileMode.CLAMP));
        // The edge strip above y = -cornerRadius shows the same middle-to-last fade as the corners.
        edgePaint.setShader(new LinearGradient(0, -cornerRadius + shadowSize, 0, -cornerRadius - shadowSize,
                shadowColors, new float[]{0, 0.5f, 1}, Shader.TileMode.CLAMP));
    }

    @Override
    public void draw(Canvas canvas) {
        card.set(getBounds());
        // Example: bounds of 200x100 with maxShadowSize 10 give a card of 180x80.
        card.inset(maxShadowSize, maxShadowSize);
        float r = cornerRadius;
        // Corner centres clockwise from top left; each turn of 90 degrees brings the top-left ring
        // and the top edge strip to the next corner and side.
        float[][] centres = {{card.left + r, card.top + r}, {card.right - r, card.top + r},
                {card.right - r, card.bottom - r}, {card.left + r, card.bottom - r}};
        for (int i = 0; i < 4; i++) {
            int saved = canvas.save();
            canvas.translate(centres[i][0], centres[i][1]);
            canvas.rotate(90 * i);
            canvas.drawPath(cornerPath, cornerPaint);
            // Even turns draw the top and bottom sides, and odd turns draw the right and left. A
            // 180x80 card with r 8 gives strips of 164 and 64.
            float length = (i % 2 == 0 ? card.width() : card.height()) - 2 * r;
            canvas.drawRect(0, -r - shadowSize, length, -r, edgePaint);
            // Undoes this corner's translate and rotate before the next corner.
            canvas.restoreToCount(saved);
        }
        // Drawn last, over the inner part of each gradient.
        canvas.drawRoundRect(card, r, r, fillPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        fillPaint.setAlpha(alpha);
        cornerPaint.setAlpha(alpha);
        edgePaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        fillPaint.setColorFilter(colorFilter);
        cornerPaint.setColorFilter(colorFilter);
        edgePaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // The shadow fades to partial alpha, so the drawable is never opaque.
        return PixelFormat.TRANSLUCENT;
    }
}
