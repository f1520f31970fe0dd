/*
 * Starts the source screen and the image screen under Robolectric, with and without their extras,
 * and reads back what each one shows. The source screen's text box should hold the Html extra
 * unchanged or, when there is none, begin with the waiting text. The image screen should keep the
 * imgUrl extra and start an image request for it.
 */
package com.SyraFen.HuanYuWorld.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;

import com.SyraFen.HuanYuWorld.R;
import com.bumptech.glide.request.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The source and image screens. */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    private static String source(Intent intent) {
        SourceActivity activity = Robolectric.buildActivity(SourceActivity.class, intent).setup().get();
        return ((EditText) activity.findViewById(R.id.editTextSource)).getText().toString();
    }

    @Test
    public void sourceShowsThePassedHtmlOrTheWaitingText() {
        assertEquals("<head><title>t</title></head>", source(new Intent().putExtra("Html", "<head><title>t</title></head>")));
        // trim() lets the waiting text follow leading spaces or line breaks.
        assertTrue(source(new Intent()).trim().startsWith("请等待网页加载完成"));
    }

    @Test
    public void imageScreenAsksForThePassedUrl() {
        ShowImgActivity activity = Robolectric.buildActivity(ShowImgActivity.class,
                new Intent().putExtra("imgUrl", "http://127.0.0.1:9/a.png")).setup().get();
        assertEquals("http://127.0.0.1:9/a.png", activity.imgUrl);
        // Glide keeps a view's Request as its tag, so a Request here shows a load was asked for.
        assertTrue(((ImageView) activity.findViewById(R.id.imageView)).getTag() instanceof Request);
    }
}
