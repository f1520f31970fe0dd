/*
 * Draws a straight shadow strip for one edge: a rectangle filled with a linear gradient, moved and
 * rotated so it lands inside the view's measured box. ArrowBuilder copies its values into the view
 * and then calls initPaint. That call must come last, because the gradient is computed from
 * cornerRadius, shadowRadius and shadowColors at that moment, and the plain setters do not rebuild
 * it. Direction 1, 2, 4 or 8 picks the edge, and onMeasure swaps width and height for 1 and 4.
 */
package ui.shadow.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.View;

public class ArrowView extends View{

    private float cornerRadius;
    private float shadowRadius;

    private float shadowSize;

    private int[] shadowColors;

    private int direction;

    private Paint paint;

    private ArrowView(Context context) {
        super(context);
    }

    private void initPaint(){
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);

        // The gradient runs from y = -cornerRadius+shadowRadius to y = -cornerRadius-shadowRadius,
        // so stop 0.5 sits at y = -cornerRadius; with 10 and 6 it spans -4 to -16 with its middle
        // at -10. shadowColors needs exactly three entries to match the three stops.
        LinearGradient gradient = new LinearGradient(0, -cornerRadius + shadowRadius, 0, -cornerRadius - shadowRadius, shadowColors,
                    new float[]{0, 0.5f, 1}, Shader.TileMode.CLAMP);
        paint.setShader(gradient);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();

        // Place the strip along the edge given by the direction flag
        if (direction == 1)
            canvas.translate(cornerRadius+shadowRadius, shadowSize);
        else if(direction == 4)
            canvas.translate(-cornerRadius, 0);
        else if(direction == 8)
            canvas.translate(shadowSize, -cornerRadius);
        else if(direction == 2)
            canvas.translate(0, cornerRadius+shadowRadius);

        // Rotation comes after translation, so each point is rotated and then shifted. For
        // direction 1, (x, y) becomes (cornerRadius+shadowRadius+y, shadowSize-x), which puts the
        // rectangle at x 0..shadowRadius and y 0..shadowSize. Direction 2 only shifts, giving y
        // 0..shadowRadius, and any other value leaves the rectangle above the origin, outside the
        // box.
        if (direction == 1)
            canvas.rotate(270);
        else if (direction == 4)
            canvas.rotate(90);
        else if(direction == 8)
            canvas.rotate(180);

            // The rectangle spans y from -(cornerRadius+shadowRadius) to -cornerRadius, only the
            // outer half of the gradient, so it fades from shadowColors[1] at its inner edge to
            // shadowColors[2].
            canvas.drawRect(0, -(cornerRadius+shadowRadius), shadowSize, -cornerRadius, paint);


        canvas.restore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure specs are ignored; the strip is shadowSize long and shadowRadius thick, standing
        // upright for directions 1 and 4.
        if (direction != 1 && direction != 4)
        setMeasuredDimension(Math.round(shadowSize), Math.round(shadowRadius));
        else
            setMeasuredDimension(Math.round(shadowRadius), Math.round(shadowSize));
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setShadowColors(int[] shadowColors) {
        this.shadowColors = shadowColors;
    }

    public void setShadowRadius(float shadowRadius) {
        this.shadowRadius = shadowRadius;
    }

    public void setShadowSize(float shadowSize) {
        this.shadowSize = shadowSize;
    }

    public static class ArrowBuilder {
        private Context context;
        private int[] shadowColors;

        private float shadowSize;

        private int direction;

        private float cornerRadius;

        private float shadowRadius;

        public ArrowBuilder setCornerRadius(float cornerRadius) {
            this.cornerRadius = cornerRadius;
            return this;
        }

        public ArrowBuilder setDirection(int direction) {
            this.direction = direction;
            return this;
        }

        public ArrowBuilder setContext(Context context){
            this.context = context;
            return this;
        }

        public ArrowBuilder setShadowColors(int[] shadowColors) {
            this.shadowColors = shadowColors;
            return this;
        }

        public ArrowView build() {

            ArrowView view = new ArrowView(context);

            view.setShadowColors(shadowColors);
            view.setShadowRadius(shadowRadius);
            view.setShadowSize(shadowSize);
            view.setCornerRadius(cornerRadius);
            view.setDirection(direction);
            view.initPaint();
            return view;

        }

        public ArrowBuilder setShadowRadius(float shadowRadius) {
            this.shadowRadius = shadowRadius;
            return this;
        }

        public ArrowBuilder setShadowSize(float shadowSize) {
            this.shadowSize = shadowSize;
            return this;
        }

    }

}
