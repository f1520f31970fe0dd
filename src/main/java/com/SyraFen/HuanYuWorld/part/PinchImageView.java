/*
 * Image view whose picture is moved only through one Matrix. Touch events update that matrix
 * directly for panning and pinching. A GestureDetector then sees the same events and calls
 * doubleTap or fling, which animate the matrix. fit() resets the matrix whenever the drawable or
 * the view size changes, and fitMatrix stays as the reference zoom level.
 */
package com.SyraFen.HuanYuWorld.part;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

/**
 * An ImageView drawn through a Matrix: two fingers scale the image around their midpoint, one
 * finger pans it, a double tap zooms between fit and twice that size, a fling slides it on.
 */
public class PinchImageView extends ImageView {
    /**
     * Kept in fields instead of being passed to super, so View itself neither stores them nor
     * becomes clickable through them.
     */
    OnClickListener onClickListener;
    OnLongClickListener onLongClickListener;
    // 0 无手指, 1 单指滚动, 2 双指缩放
    int pinchMode = 0;
    // 正在进行的双击缩放或惯性滑动动画
    ValueAnimator animator;

    /**
     * The matrix in use. Gestures and animations change it in place, then push it with
     * setImageMatrix.
     */
    private final Matrix matrix = new Matrix();
    /**
     * The fitted state. doubleTap compares against it and returns to it.
     */
    private final Matrix fitMatrix = new Matrix();
    private GestureDetector gestureDetector;
    /**
     * Last single-finger position and last spacing between two fingers. Each move applies only the
     * change since these values.
     */
    private float lastX, lastY, lastDistance;

    public PinchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without MATRIX scale type, the view applies its own scaling and ignores setImageMatrix.
        setScaleType(ScaleType.MATRIX);
        gestureDetector = new GestureDetector(context, new PinchGestureListener(this));
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        this.onClickListener = l;
    }

    @Override
    public void setOnLongClickListener(OnLongClickListener l) {
        this.onLongClickListener = l;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new image always starts at fit, and any zoom is dropped.
        fit();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // A size change refits and discards the current zoom and pan.
        if (changed) {
            fit();
        }
    }

    /**
     * Fits the whole image in the view, centred. Before the first layout there is no size yet.
     */
    private void fit() {
        Drawable d = getDrawable();
        // Drawables with no intrinsic size report -1, which would make the rectangle mapping
        // meaningless.
        if (d == null || getWidth() == 0 || getHeight() == 0
                || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        // For example, a 1000x500 image in a 500x500 view scales by 0.5 to 500x250 and shifts down
        // by 125.
        fitMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        matrix.set(fitMatrix);
        setImageMatrix(matrix);
    }

    @SuppressLint({"ClickableViewAccessibility"})
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The mode is set before the detector sees the event, so a double tap (on the second
        // down) finds mode 1 and a fling (on the last up) finds mode 0.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pinchMode = 1;
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the second finger starts a pinch. A third finger changes nothing, and the
                // scale keeps using pointers 0 and 1.
                if (event.getPointerCount() == 2) {
                    pinchMode = 2;
                    lastDistance = distance(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (pinchMode == 1) {
                    // The finger moving from (100,100) to (110,95) shifts the image by (10,-5).
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    setImageMatrix(matrix);
                    lastX = event.getX();
                    lastY = event.getY();
                } else if (pinchMode == 2 && event.getPointerCount() >= 2) {
                    float distance = distance(event);
                    // Two fingers at one spot give 0, which would divide by zero. The first step
                    // after such a state only records the distance.
                    if (lastDistance > 0) {
                        // The spacing growing from 100 to 120 scales by 1.2 around the fingers'
                        // midpoint.
                        float scale = distance / lastDistance;
                        matrix.postScale(scale, scale, (event.getX(0) + event.getX(1)) / 2,
                                (event.getY(0) + event.getY(1)) / 2);
                        setImageMatrix(matrix);
                    }
                    lastDistance = distance;
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // 剩一根手指时回到单指滚动，从留下的手指处接着移动
                if (event.getPointerCount() == 2) {
                    // With two fingers down, the one not lifting is at the other index. Lifting
                    // one of three fingers keeps pinch mode.
                    int remaining = event.getActionIndex() == 0 ? 1 : 0;
                    pinchMode = 1;
                    lastX = event.getX(remaining);
                    lastY = event.getY(remaining);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pinchMode = 0;
                break;
        }
        gestureDetector.onTouchEvent(event);
        // Every event is consumed, so the view keeps receiving the rest of the gesture.
        return true;
    }

    private static float distance(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * Zoomed in: back to fit. At fit (or smaller): twice the fit size around (x, y).
     */
    void doubleTap(float x, float y) {
        float[] from = new float[9];
        float[] fitValues = new float[9];
        matrix.getValues(from);
        fitMatrix.getValues(fitValues);
        Matrix target = new Matrix(fitMatrix);
        // Only the X scale is compared, and the 1% margin absorbs float drift after pinching back
        // to fit. At fit 0.5, the target becomes 1.0 around the tap. At 1.0, the target is
        // fitMatrix.
        if (from[Matrix.MSCALE_X] <= fitValues[Matrix.MSCALE_X] * 1.01f) {
            target.postScale(2, 2, x, y);
        }
        final float[] start = from;
        final float[] end = new float[9];
        target.getValues(end);
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = (float) animation.getAnimatedValue();
                float[] values = new float[9];
                for (int i = 0; i < 9; i++) {
                    // All nine values, translation included, move linearly. Halfway from scale 0.5
                    // to 1.0, the scale is 0.75.
                    values[i] = start[i] + (end[i] - start[i]) * f;
                }
                matrix.setValues(values);
                setImageMatrix(matrix);
            }
        });
        animator.start();
    }

    /**
     * Slides the image on at the fling's velocity (pixels per second), slowing to a stop.
     */
    void fling(float vX, float vY) {
        // 减速插值下初速度为 2*dx/时长，取时长0.4秒则总位移为速度的0.2倍
        final float dx = vX * 0.2f;
        final float dy = vY * 0.2f;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(400);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            // Fraction reached at the previous frame.
            float last = 0f;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = (float) animation.getAnimatedValue();
                // Only the increment since the last frame is applied, and the increments add up to
                // dx. A 1000 px/s fling moves the image 200 px.
                matrix.postTranslate(dx * (f - last), dy * (f - last));
                setImageMatrix(matrix);
                last = f;
            }
        });
        animator.start();
    }
}
