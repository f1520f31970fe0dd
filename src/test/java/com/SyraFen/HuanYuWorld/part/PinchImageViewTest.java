/*
 * Checks that the pinch view's gesture listener acts only in the modes that allow it. The view is
 * given a fixed 400x400 size and holds a 100x50 bitmap. With pinchMode 2, a fling and a double tap
 * start no animator; with pinchMode 0, a fling moves the image. A confirmed single tap reaches the
 * view's click listener.
 */
package com.SyraFen.HuanYuWorld.part;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PinchImageViewTest {
    private PinchImageView view;

    @Before
    public void setUp() {
        // The view has no parent, so measure and layout are called by hand to fix its size before
        // any gesture.
        view = new PinchImageView(RuntimeEnvironment.getApplication(), null);
        view.setImageDrawable(new BitmapDrawable(view.getResources(),
                Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888)));
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 400);
    }

    private float value(int index) {
        float[] v = new float[9];
        view.getImageMatrix().getValues(v);
        return v[index];
    }

    @Test
    public void listenerActsOnlyInItsModes() {
        PinchGestureListener listener = new PinchGestureListener(view);
        MotionEvent e = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200, 200, 0);
        // The fields pinchMode and animator are set and read directly to put the view into a mode
        // and to see whether an animation started.
        view.pinchMode = 2;
        listener.onFling(e, e, 1000, 0);
        listener.onDoubleTap(e);
        assertNull(view.animator);

        view.pinchMode = 0;
        // A fling of 1000 px/s along X. The fitted image starts at X 0 (scale 4 makes it 400
        // wide), so a translate X near 200 means 1000 × 0.2.
        listener.onFling(e, e, 1000, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(200f, value(Matrix.MTRANS_X), 1f); // moved on by 0.2 s of the velocity

        final View[] clicked = new View[1];
        // The lambda writes into an array because it can only change the contents of an
        // effectively final variable.
        view.setOnClickListener(v -> clicked[0] = v);
        listener.onSingleTapConfirmed(e);
        assertSame(view, clicked[0]);
    }
}
