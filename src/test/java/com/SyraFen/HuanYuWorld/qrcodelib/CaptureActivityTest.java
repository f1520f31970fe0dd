/*
 * Runs the scanner screen with camera permission granted and gives it input in two ways: a camera
 * preview frame from QrFrames and an image picked through a content URI. assertResult checks the
 * shared outcome. The beep player must be playing, the screen must finish, and the result must be
 * RESULT_OK with the decoded text under "result". A blank frame must leave the screen open.
 */
package com.SyraFen.HuanYuWorld.qrcodelib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.SyraFen.HuanYuWorld.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {
    /**
     * Set fresh before each test and read by assertResult.
     */
    CaptureActivity activity;

    @Before
    public void setUp() {
        // Robolectric's MediaPlayer plays only sources it is told about: the beep here.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // Permission is granted before the screen is set up, so the camera that QrFrames.show
        // reads can be opened.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity = Robolectric.setupActivity(CaptureActivity.class);
    }

    private void assertResult(String text) {
        assertTrue(activity.mediaPlayer.isPlaying());
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(text, shadowOf(activity).getResultIntent().getStringExtra("result"));
    }

    @Test
    public void frameWithoutCodeKeepsScanning() {
        // A null text sends a blank frame, which holds no code.
        QrFrames.show(activity, null);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void pickedImageDecodesTheSameWay() {
        // The action button starts an ACTION_GET_CONTENT request for a result.
        activity.findViewById(R.id.actionButton).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());

        int[] pixels = QrFrames.qr("picked text", 200);
        for (int i = 0; i < pixels.length; i++) {
            // qr gives 0 or 255 per pixel. Multiplying by 0x010101 copies the value into red,
            // green and blue, and OR-ing with 0xFF000000 sets full alpha, so 255 becomes
            // 0xFFFFFFFF and 0 becomes 0xFF000000.
            pixels[i] = 0xFF000000 | pixels[i] * 0x010101;
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG is lossless, so the decoder reads exactly these black and white pixels.
        Bitmap.createBitmap(pixels, 200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/media/1");
        // Opening this uri through the content resolver now yields the PNG bytes.
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));

        // Returns the pick with the uri as its data, which the screen decodes the same way as a
        // camera frame.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
        assertResult("picked text");
    }
}
