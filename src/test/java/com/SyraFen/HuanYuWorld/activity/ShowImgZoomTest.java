/*
 * Loads a 100x50 bitmap into the image screen's laid-out image view and reads entries of the
 * view's image matrix after each step. The expected fitted scale is computed from the view's real
 * size, and the taps go through the activity window, so they take the same dispatch path as a
 * finger. After two double taps the scale and both translations must be back at the fitted,
 * centred values.
 */
package com.SyraFen.HuanYuWorld.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.SyraFen.HuanYuWorld.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The image screen's view zooms on a double tap and returns on the next, through the screen's own layout. */
@RunWith(RobolectricTestRunner.class)
public class ShowImgZoomTest {

    /**
     * Matrix.getValues fills the 3x3 matrix row by row, and constants such as MSCALE_X pick one
     * entry.
     */
    private static float value(ImageView view, int index) {
        float[] v = new float[9];
        view.getImageMatrix().getValues(v);
        return v[index];
    }

    /** Two quick taps at the image view's centre, sent through the activity's window. */
    private static void doubleTap(ShowImgActivity activity, ImageView view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The window location plus half the size gives the view's centre in window coordinates,
        // which is what dispatchTouchEvent expects.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // The second down comes 150 ms after the first and each up 50 ms after its down, so both
        // taps fall inside the double-tap timeout.
        for (long down : new long[]{t, t + 150}) {
            activity.dispatchTouchEvent(MotionEvent.obtain(t, down, MotionEvent.ACTION_DOWN, x, y, 0));
            activity.dispatchTouchEvent(MotionEvent.obtain(t, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        }
        // Advancing the main looper by 500 ms lets a delayed or animated zoom finish before the
        // matrix is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void doubleTapZoomsTheImageAndBack() {
        ShowImgActivity activity = Robolectric.buildActivity(ShowImgActivity.class).setup().get();
        // Idling runs the first layout pass, which gives the view a non-zero size.
        shadowOf(Looper.getMainLooper()).idle();
        ImageView view = activity.findViewById(R.id.imageView);
        view.setImageDrawable(new BitmapDrawable(view.getResources(),
                Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888)));
        assertTrue(view.getWidth() > 0 && view.getHeight() > 0);
        // The fit scale is the smaller ratio, so the whole bitmap fits; a 400x400 view would give
        // min(4, 8) = 4.
        float fit = Math.min(view.getWidth() / 100f, view.getHeight() / 50f);
        assertEquals(fit, value(view, Matrix.MSCALE_X), 0.01f);

        doubleTap(activity, view);
        assertEquals(2 * fit, value(view, Matrix.MSCALE_X), 0.01f);
        doubleTap(activity, view);
        assertEquals(fit, value(view, Matrix.MSCALE_X), 0.01f);
        // Centred means the leftover space is split evenly. With fit 4 in a 400x400 view,
        // translate X is (400 - 400) / 2 = 0 and translate Y is (400 - 200) / 2 = 100.
        assertEquals((view.getWidth() - 100 * fit) / 2, value(view, Matrix.MTRANS_X), 0.5f); // centred again
        assertEquals((view.getHeight() - 50 * fit) / 2, value(view, Matrix.MTRANS_Y), 0.5f);
    }
}
