/*
 * Checks which screen the welcome screen opens for a given stored answer, and how the web page
 * screen loads its URL, hands off links and treats the back key. answer() optionally puts a u
 * object holding a state and a URL through C.put, starts the welcome screen and idles the looper.
 * It then returns the class name of the screen that was started. tearDown calls C.clear after
 * every test.
 */
package com.SyraFen.HuanYuWorld.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebViewClient;

import com.SyraFen.HuanYuWorld.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import b.b.a.C;
import b.b.a.u;

/** The welcome screen and the web page it may open. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @After
    public void tearDown() {
        C.clear();
    }

    /** Starts the welcome screen with the given cloud answer (none when null); returns the screen it opens. */
    private static String answer(String state) {
        // With a null state nothing is put before the screen starts.
        if (state != null) {
            u object = new u();
            object.put("state", state);
            object.put("Values", "http://example.com/app");
            C.put("RslefClass", "5d832024d5de2b00885d3aba", object);
        }
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Idling lets posted work run before the screen is checked for finishing and for the
        // screen it started.
        Ui.idle();
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void stateOneOpensTheAnsweredUrlElseTheBrowser() {
        // Only state "1" leads to TrueWebActivity; no answer and "0" both lead to MainActivity.
        assertEquals(MainActivity.class.getName(), answer(null));
        assertEquals(MainActivity.class.getName(), answer("0"));
        assertEquals(TrueWebActivity.class.getName(), answer("1"));
        // The answer's Values URL ends up in the static homeUrl.
        assertEquals("http://example.com/app", WelcomeActivity.homeUrl);
    }

    @Test
    public void webPageLoadsTheUrlAndHandsAppLinksToTheSystem() {
        // homeUrl is static, so setting it here stands for what the welcome screen would store.
        WelcomeActivity.homeUrl = "http://example.com/app";
        TrueWebActivity activity = Robolectric.buildActivity(TrueWebActivity.class).setup().get();
        assertEquals("http://example.com/app", shadowOf(activity.webView).getLastLoadedUrl());
        WebViewClient client = shadowOf(activity.webView).getWebViewClient();
        // Each non-http link is claimed by the client, which returns true, and is sent out as an
        // ACTION_VIEW intent carrying the same URI.
        for (String link : new String[]{"weixin://dl/chat", "alipays://platformapi/startapp", "tel:10086"}) {
            assertTrue(client.shouldOverrideUrlLoading(activity.webView, link));
            Intent sent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, sent.getAction());
            assertEquals(link, sent.getDataString());
        }
        // The first back press only asks for a second one, which would call System.exit.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // An http link is also claimed, but it is loaded in the same web view instead of being
        // handed out.
        assertTrue(client.shouldOverrideUrlLoading(activity.webView, "http://example.com/next"));
        assertEquals("http://example.com/next", shadowOf(activity.webView).getLastLoadedUrl());
    }
}
