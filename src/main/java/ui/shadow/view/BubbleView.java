/*
 * Draws a rounded corner shadow: a quarter ring between radius cornerRadius and cornerRadius +
 * shadowSize, filled with a radial gradient. BubbleBuilder sets the values and then calls rebuild.
 * rebuild must run last, because it computes the path and shader from those values once. The
 * constructor's initPaint creates the path that rebuild needs. Direction 32, 64 or 128 turns the
 * ring by 90, 180 or 270 degrees, and any other value leaves it at 0.
 */
package ui.shadow.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;

public class BubbleView extends View {

    private int rotation;

    private Path path;
    private Paint paint;

    private float cornerRadius;
    private int[] shadowColors;
    private float shadowSize;

    private BubbleView(Context context) {
        super(context);
        initPaint();
    }

    private void rebuild() {
        RectF fill = new RectF(-cornerRadius, -cornerRadius, cornerRadius, cornerRadius);
        RectF outerShadow = new RectF(fill);
        outerShadow.inset(-shadowSize, -shadowSize);

        // The path lies in the top-left quadrant: from (-c, 0) out to (-c-s, 0), along the outer
        // arc to (0, -c-s), in to (0, -c), and back along the inner arc to (-c, 0).
        path.reset();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.moveTo(-cornerRadius, 0);
        path.rLineTo(-shadowSize, 0);
        path.arcTo(outerShadow, 180, 90, false);
        path.arcTo(fill, 270, -90, false);
        path.close();

        // The middle stop falls on the inner arc, so the ring shows shadowColors[1] fading to
        // shadowColors[2]; with cornerRadius 12 and shadowSize 4 the stops are 0, 0.75 and 1.
        // Exactly three colors are needed.
        paint.setShader(new RadialGradient(0f, 0f, cornerRadius + shadowSize, shadowColors, new float[]{
                0f,
                cornerRadius / (cornerRadius + shadowSize),
                1f
        }, Shader.TileMode.CLAMP));
    }


    private void initPaint() {
        paint = new Paint(Paint.DITHER_FLAG);
        paint.setStyle(Paint.Style.FILL);
        path = new Path();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        // Shifting by the measured size moves the quadrant of negative x and y into the view box,
        // and the rotation then turns about the box center.
        canvas.translate(getMeasuredWidth(), getMeasuredHeight());
        canvas.rotate(rotation, -getMeasuredWidth() / 2f, -getMeasuredHeight() / 2f);
        canvas.drawPath(path, paint);
        canvas.restore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A square with side cornerRadius + shadowSize, truncated to int; measure specs are
        // ignored.
        setMeasuredDimension((int) (shadowSize + cornerRadius), (int) (shadowSize + cornerRadius));
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public void setDirection(int direction) {
        if (direction == 32)
            rotation = 90;
        else if (direction == 64)
            rotation = 180;
        else if (direction == 128)
            rotation = 270;
        else
            rotation = 0;
    }

    public void setShadowColors(int[] shadowColors) {
        this.shadowColors = shadowColors;
    }

    public void setShadowSize(float shadowSize) {
        this.shadowSize = shadowSize;
    }

    public static class BubbleBuilder {

        private Context context;
        private int[] shadowColors;
        private float shadowSize;
        private int direction;
        private float cornerRadius;

        public BubbleBuilder setCornerRadius(float cornerRadius) {
            this.cornerRadius = cornerRadius;
            return this;
        }

        public BubbleBuilder setDirection(int direction) {
            this.direction = direction;
            return this;
        }

        public BubbleBuilder setContext(Context context) {
            this.context = context;
            return this;
        }

        public BubbleBuilder setShadowColors(int[] shadowColors) {
            this.shadowColors = shadowColors;
            return this;
        }

        public BubbleView build() {
            BubbleView view = new BubbleView(context);
            view.setShadowColors(shadowColors);
            view.setCornerRadius(cornerRadius);
            view.setShadowSize(shadowSize);
            view.setDirection(direction);
            view.rebuild();
            return view;
        }

        public BubbleBuilder setShadowSize(float shadowSize) {
            this.shadowSize = shadowSize;
            return this;
        }
    }
}
