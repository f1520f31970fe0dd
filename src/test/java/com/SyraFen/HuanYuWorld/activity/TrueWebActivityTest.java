package com.SyraFen.HuanYuWorld.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TrueWebActivityTest {

    private static TrueWebActivity open() {
        WelcomeActivity.homeUrl = "http://example.com/app";
        return Robolectric.buildActivity(TrueWebActivity.class).setup().get();
    }

    @Test
    public void loadsTheUrlAndHandsAppLinksToTheSystem() {
        TrueWebActivity activity = open();
        assertEquals("http://example.com/app", shadowOf(activity.webView).getLastLoadedUrl());
        WebViewClient client = shadowOf(activity.webView).getWebViewClient();
        for (String link : new String[]{"weixin://dl/chat", "alipays://platformapi/startapp", "tel://10086"}) {
            assertTrue(client.shouldOverrideUrlLoading(activity.webView, link));
            Intent sent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, sent.getAction());
            assertEquals(link, sent.getDataString());
        }
        assertTrue(client.shouldOverrideUrlLoading(activity.webView, "http://example.com/next"));
        assertEquals("http://example.com/next", shadowOf(activity.webView).getLastLoadedUrl());
    }

    @Test
    public void firstBackAsksForASecond() {
        // A second press within two seconds would call System.exit, so it is not made here.
        TrueWebActivity activity = open();
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
