/*
 * Drives MainActivity under Robolectric and checks the fields and views it exposes to its package.
 * Each test starts from setUp, which fixes MainActivity.homeState and builds the activity through
 * launch. config writes one preference and cycles the same activity through stop and start, so the
 * new value takes effect without losing the tabs the test holds. web() and chrome() reach the
 * current tab's WebView and the chrome client its shadow recorded. idle runs after any action
 * whose effect is queued on the main looper.
 */
package com.SyraFen.HuanYuWorld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.SyraFen.HuanYuWorld.activity.Ui;
import com.SyraFen.HuanYuWorld.activity.WelcomeActivity;
import com.SyraFen.HuanYuWorld.part.WebRefreshLayout;
import com.SyraFen.HuanYuWorld.preferences.PrefsHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/** MainActivity's page life, chrome-client jobs, rotation, home screen, address-bar hint and permission results. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MainActivityPageTest.ScriptWebView.class)
public class MainActivityPageTest {

    /** WebView stand-in that keeps javascript: loads apart (a real WebView runs them in the page) and has a title. */
    @Implements(WebView.class)
    public static class ScriptWebView extends ShadowWebView {
        /**
         * Every javascript: URL passed to loadUrl, in call order; tests read it through
         * Shadow.extract on the WebView.
         */
        final List<String> scripts = new ArrayList<>();
        /**
         * Returned by getTitle and empty until a test sets it, so the activity reads the same
         * title the test later passes to onReceivedTitle.
         */
        String title = "";

        @Implementation protected void loadUrl(String url) {
            // String.valueOf turns a null URL into the text null, so a null load reaches the
            // shadow's own loadUrl instead of throwing here; there the URL is kept as the last
            // loaded one, which getUrl returns in these tests.
            if (String.valueOf(url).startsWith("javascript:")) scripts.add(url); else super.loadUrl(url);
        }

        @Implementation protected String getTitle() { return title; }
    }

    /**
     * Kept so config, configurationChange and destroy act on the same activity whose fields the
     * tests inspect.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity a;

    @Before
    public void setUp() {
        MainActivity.homeState = 2; // the blank first tab stays blank instead of loading the home URL
        launch();
    }

    private void launch() {
        // setup runs create, start, post-create, resume and visible, so the views and the first
        // tab exist before idle drains the queued work.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        a = controller.get();
        idle();
    }

    /** Stores a "BijouConfigure" setting and restarts the activity, which reads them in onStart. */
    private void config(String key, Object value) {
        // The value's type picks the editor call: a String goes through putString, and any other
        // value is cast to Boolean, so only String and Boolean values work; commit writes
        // synchronously before the restart below.
        SharedPreferences.Editor e = a.getSharedPreferences("BijouConfigure", Context.MODE_PRIVATE).edit();
        (value instanceof String ? e.putString(key, (String) value) : e.putBoolean(key, (Boolean) value)).commit();
        // Cycling through stop and start, rather than recreating, keeps the activity instance, its
        // tabs and its fields.
        controller.pause().stop().start().resume();
    }

    private static void idle() {
        // Runs every task queued on the main looper, so assertions see the results of posted view
        // updates.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private WebView web() {
        // currentTab indexes the tabs list, and each entry is a WebRefreshLayout that wraps one
        // WebView.
        return a.tabs.get(a.currentTab).getWebView();
    }

    private WebChromeClient chrome() {
        // The shadow records the client the activity set, so tests can call its callbacks
        // directly.
        return shadowOf(web()).getWebChromeClient();
    }

    @Test
    public void finishedPageGetsNightCssFullscreenAndSourceScriptsAndItsBridgeWorks() throws Exception {
        // With Theme set to 1 the test expects the night stylesheet to be the first injected
        // script.
        PrefsHelper.putInt("Theme", 1);
        WebView w = web();
        String url = "https://www.bilibili.com/video/1";
        w.loadUrl(url);
        // The page finish is fired by hand, since the shadow loads no page; the test then expects
        // exactly three scripts in ScriptWebView.scripts, in order.
        shadowOf(w).getWebViewClient().onPageFinished(w, url);
        List<String> scripts = ((ScriptWebView) Shadow.extract(w)).scripts;
        assertEquals(3, scripts.size());
        // The page decodes the stylesheet with window.atob, so matching the Base64 of the raw
        // night.css file checks the whole stylesheet.
        String css = Base64.getEncoder().encodeToString(Files.readAllBytes(Paths.get("src/main/res/raw/night.css")));
        assertTrue(scripts.get(0).contains("window.atob('" + css + "')"));
        // This URL matches the icon-widescreen key, so the second script clicks the first element
        // of that class.
        assertEquals(MainActivity.UrlHelper.buildFullscreenScript(url), scripts.get(1));
        assertTrue(scripts.get(1).contains("getElementsByClassName('icon-widescreen')[0]"));
        assertTrue(scripts.get(2).contains("window.local_obj.showSource("));

        // The bridges are looked up by the names the page scripts use; reflection with
        // setAccessible calls their methods as the page would, whatever the access of their
        // classes.
        Object bridge = shadowOf(w).getJavascriptInterface("local_obj");
        Method show = bridge.getClass().getMethod("showSource", String.class);
        show.setAccessible(true);
        show.invoke(bridge, "<head><title>t</title></head>");
        // showSource stores the HTML in the static MainActivity.pageSource.
        assertEquals("<head><title>t</title></head>", MainActivity.pageSource);

        Object onClick = shadowOf(w).getJavascriptInterface("onClick");
        Method full = onClick.getClass().getMethod("fullVedio");
        full.setAccessible(true);
        full.invoke(onClick);
        // idle runs any work the bridge call queued on the main looper before the orientation is
        // read.
        idle();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());
    }

    @Test
    public void fullscreenScriptFirstMatchingKeyWins() {
        // Each URL's path names the site of the following case, so every URL matches two keys, and
        // the expected class shows that the key checked first wins.
        String[][] cases = {
                {"http://v.qq.com/youku", "tvp_fullscreen_button"}, {"http://youku.com/bilibili", "x-zoomin"},
                {"http://bilibili.com/acfun", "icon-widescreen"}, {"http://acfun.cn/le", "controller-btn-fullscreen"},
                {"http://le.com/", "hv_ico_screen"}};
        for (String[] c : cases) {
            assertTrue(c[0], MainActivity.UrlHelper.buildFullscreenScript(c[0]).contains("('" + c[1] + "')[0]"));
        }
        // No key matches this host, so the script is only the bare prefix, with no click code.
        assertEquals("javascript:", MainActivity.UrlHelper.buildFullscreenScript("http://foo.org/"));
    }

    @Test
    public void fullscreenVideoShowsAndHides() {
        View video = new View(a);
        int[] hidden = {0};
        // Counts onCustomViewHidden calls, so the hide step can prove the stored callback ran
        // exactly once.
        WebChromeClient.CustomViewCallback callback = () -> hidden[0]++;
        chrome().onShowCustomView(video, callback);
        assertEquals(View.VISIBLE, a.fullVideoLayout.getVisibility());
        assertSame(video, a.fullVideoLayout.getChildAt(0));
        assertSame(callback, a.customViewCallback);
        // FLAG_FULLSCREEN is one bit of the window flags, so it is tested by masking rather than
        // by equality.
        assertTrue((a.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

        // Hiding must call back the stored callback, empty and hide the layout, and clear the
        // fullscreen bit.
        chrome().onHideCustomView();
        assertEquals(1, hidden[0]);
        assertEquals(0, a.fullVideoLayout.getChildCount());
        assertEquals(View.GONE, a.fullVideoLayout.getVisibility());
        assertEquals(0, a.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Test
    public void geolocationIsAnsweredWithTheGeoSetting() {
        // Slot 0 receives the allow answer and slot 1 the retain answer passed to the geolocation
        // callback.
        Boolean[] allowed = new Boolean[2];
        chrome().onGeolocationPermissionsShowPrompt("http://map.example", (o, allow, retain) -> {
            allowed[0] = allow;
            allowed[1] = retain;
        });
        assertTrue(allowed[0]);
        // Retain is false, so the grant covers only this request and is not remembered by the
        // WebView.
        assertFalse(allowed[1]);
        // Showing the prompt also makes the activity ask Android for location, and the test
        // expects fine location at index 1 of that request.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION,
                shadowOf(a).getLastRequestedPermission().requestedPermissions[1]);

        // After Geo is turned off, the same prompt must be refused.
        config("Geo", false);
        chrome().onGeolocationPermissionsShowPrompt("http://map.example", (o, allow, retain) -> allowed[0] = allow);
        assertFalse(allowed[0]);
    }

    @Test
    public void newWindowOpensInANewTabThatTheWindowFills() {
        WebView w = web();
        // A script opens the window; the last hit test is an unrelated image.
        shadowOf(w).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, "http://img.example/a.png"));
        assertFalse(chrome().onCreateWindow(w, true, false, null)); // a dialog window opens nothing
        assertEquals(1, a.tabs.size());
        WebView.WebViewTransport transport = w.new WebViewTransport();
        Object[] sent = new Object[1];
        // The handler's callback records the message object when the message is delivered and
        // returns true, which marks the message handled.
        Message msg = Message.obtain(new Handler(Looper.getMainLooper(), m -> (sent[0] = m.obj) != null), 0, transport);
        // A non-dialog request that carries a message opens a tab, puts that tab's WebView into
        // the transport and sends the message.
        assertTrue(chrome().onCreateWindow(w, false, false, msg));
        // Delivers the message to the handler above and lets the new tab settle before the checks.
        idle();
        assertEquals(2, a.tabs.size());
        assertEquals(1, a.currentTab);
        assertSame(web(), transport.getWebView());
        assertSame(transport, sent[0]); // handed back to the WebView, which loads the window there
        assertNull(web().getUrl());
        assertEquals(View.VISIBLE, a.pageLayout.getVisibility());
    }

    @Test
    public void rotationRebuildsTheLayoutAroundTheSameTabs() {
        web().loadUrl("http://one.example/");
        // The long press opens a second tab that becomes current, so two.example loads in tab 1
        // while one.example stays in tab 0.
        a.multiButton.performLongClick();
        web().loadUrl("http://two.example/");
        // Copied before the change so the same WebRefreshLayout objects can be compared by
        // identity afterwards.
        List<WebRefreshLayout> before = new ArrayList<>(a.tabs);
        ViewGroup oldLayout = a.webViewLayout;
        MainActivity.MainMenuDialog oldMenu = a.moreDialog;

        // +land adds the landscape qualifier to the current configuration, and configurationChange
        // delivers it to the running activity.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        idle();
        assertSame(a, controller.get()); // handled by the activity, not recreated
        assertNotSame(oldLayout, a.webViewLayout);
        // The new container must hold both existing tabs in their old order, with only the current
        // one visible.
        assertEquals(2, a.webViewLayout.getChildCount());
        for (int i = 0; i < 2; i++) assertSame(before.get(i), a.webViewLayout.getChildAt(i));
        assertEquals(View.GONE, before.get(0).getVisibility());
        assertEquals(View.VISIBLE, before.get(1).getVisibility());
        assertEquals("http://one.example/", before.get(0).getWebView().getUrl());
        assertEquals("http://two.example/", web().getUrl());
        assertEquals(View.VISIBLE, a.pageLayout.getVisibility());

        // The menu dialog is rebuilt too, and the new one must open from moreButton and close from
        // its dismiss button.
        assertNotSame(oldMenu, a.moreDialog);
        a.moreButton.performClick();
        assertTrue(a.moreDialog.isShowing());
        a.moreDialog.findViewById(R.id.buttonDismissMore).performClick();
        assertFalse(a.moreDialog.isShowing());
    }

    @Test
    public void homeScreenLogoSearchBoxPasteAndHomeLongPress() {
        // Each tap on the logo toggles the bottom bar: the first tap hides it and the second shows
        // it again.
        a.bijouImage.performClick();
        assertEquals(View.GONE, a.bottomBarLayout.getVisibility());
        a.bijouImage.performClick();
        assertEquals(View.VISIBLE, a.bottomBarLayout.getVisibility());

        // The clip is in place before Paste is turned on, and opening the search box is then
        // expected to fill the field with its text.
        a.clipboardManager.setPrimaryClip(ClipData.newPlainText("t", "pasted.example"));
        config("Paste", true);
        a.findViewById(R.id.startSearch).performClick();
        assertTrue(a.websiteEdit.hasFocus());
        assertEquals(View.VISIBLE, a.goButton.getVisibility());
        assertEquals(View.VISIBLE, a.suggestList.getVisibility());
        assertEquals("pasted.example", a.websiteEdit.getText().toString());

        assertTrue(a.homeButton.performLongClick()); // editing → not
        assertFalse(a.websiteEdit.hasFocus());
        assertEquals(View.GONE, a.suggestList.getVisibility());
        assertEquals(View.VISIBLE, a.homeLayout.getVisibility());
        assertTrue(a.homeButton.performLongClick()); // not → editing; the paste happened once
        assertTrue(a.websiteEdit.hasFocus());
        assertEquals(View.VISIBLE, a.suggestList.getVisibility());
        // The field stays empty because the second entry into editing pastes nothing.
        assertEquals("", a.websiteEdit.getText().toString());

        a.homeButton.performLongClick();
        // The clip holds only a URI, and the field is expected to show the URI as its text.
        a.clipboardManager.setPrimaryClip(ClipData.newRawUri("u", Uri.parse("http://uri.example/")));
        // Writing Paste again and restarting is followed by a fresh paste on the next edit, after
        // the earlier one was used up.
        config("Paste", true);
        a.homeButton.performLongClick();
        assertEquals("http://uri.example/", a.websiteEdit.getText().toString()); // a link item is pasted as its text
    }

    @Test
    public void quoteIsShownAndALongPressCopiesIt() {
        // The text value of this JSON is what the test then expects oneText to show.
        new QuoteCallback(a).a("{\"text\":\"一句话\"}");
        TextView quote = a.findViewById(R.id.oneText);
        assertEquals("一句话", quote.getText().toString());
        // The long press must report itself handled, put the quote on the system clipboard and
        // make Ui.shows find the copied message.
        assertTrue(quote.performLongClick());
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("一句话", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(Ui.shows("一言已复制"));
    }

    @Test
    public void addressHintFollowsTopContent() {
        // Before any page loads, the hint is the home-page text.
        assertEquals("这里是环宇浏览器的主页", a.websiteEdit.getHint().toString());
        // Each row pairs a TopContent value with the hint expected for the same page: the host
        // alone, the full URL, or the page title.
        String[][] cases = {{"domain", "example.com"}, {"website", "http://example.com/page"}, {"title", "Page title"}};
        for (String[] c : cases) {
            config("TopContent", c[0]);
            web().loadUrl("http://example.com/page");
            ((ScriptWebView) Shadow.extract(web())).title = "Page title";
            // The title is set on the shadow before this call, so whichever source the activity
            // reads gives the same text.
            chrome().onReceivedTitle(web(), "Page title");
            assertEquals(c[0], c[1], a.websiteEdit.getHint().toString());
        }
        controller.destroy(); // sets homeState back to 1: the first blank page loads the home URL
        launch();
        // After the relaunch the first tab has loaded homeUrl, and homeState has moved on to 2.
        assertEquals(WelcomeActivity.homeUrl, web().getUrl());
        assertEquals(2, MainActivity.homeState);
    }

    @Test
    public void deniedPermissionShowsATip() {
        // Request code 110 with a denial must name the denied permission in the message that
        // Ui.shows finds.
        a.onRequestPermissionsResult(110, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(Ui.shows(Manifest.permission.CAMERA + "未授权!"));
        // Counts the dialogs shown so far, so the granted result can be checked to add none.
        int shown = ShadowDialog.getShownDialogs().size();
        a.onRequestPermissionsResult(110, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }
}
