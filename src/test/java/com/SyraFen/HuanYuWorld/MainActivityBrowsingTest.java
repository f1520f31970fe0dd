/*
 * Drives MainActivity under Robolectric through its own views, listeners and installed WebView
 * clients. It checks the address bar, suggestions, navigation buttons, gestures, the tab list,
 * incognito history, long-press menus, find in page, the VIEW intent, pull to refresh, the home
 * box colour and the order the back key works in. Each test starts with launch, which builds and
 * sets up the activity, drains the main looper and stores it in a. The helpers web, progress, tips
 * and openTabList all read through that field, so launch must come first. RecordingWebView is
 * registered for the whole class, so every WebView's stop, find and paging calls become counters
 * that rec exposes.
 */
package com.SyraFen.HuanYuWorld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.SyraFen.HuanYuWorld.activity.ShowImgActivity;
import com.SyraFen.HuanYuWorld.activity.Ui;
import com.SyraFen.HuanYuWorld.data.HistoryDao;
import com.SyraFen.HuanYuWorld.part.MaxHListView;
import com.SyraFen.HuanYuWorld.part.WebRefreshLayout;
import com.SyraFen.HuanYuWorld.preferences.PrefsHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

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
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowWebView;

import ui.shadow.drawable.ShadowDrawable;

/**
 * The browser screen's jobs (address bar, suggestions, navigation, tabs, incognito, long-press
 * menus, find in page, the back key), driven through MainActivity's own views and clients.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MainActivityBrowsingTest.RecordingWebView.class)
public class MainActivityBrowsingTest {

    /** Robolectric's WebView stand-in, also counting the calls it leaves unrecorded. */
    @Implements(WebView.class)
    public static class RecordingWebView extends ShadowWebView {
        /**
         * Each WebView gets its own shadow, so these counts belong to one view only. Tests keep
         * the WebView they care about and read it back through rec.
         */
        int stops, nexts, clears, pageUps, pageDowns;
        /**
         * Last text given to findAllAsync. It stays null until a search runs.
         */
        String found;

        @Implementation protected void stopLoading() { stops++; }
        @Implementation protected void findAllAsync(String find) { found = find; }
        @Implementation protected void findNext(boolean forward) { nexts++; }
        @Implementation protected void clearMatches() { clears++; }
        /**
         * Both paging calls return true and only count. No scrolling happens.
         */
        @Implementation protected boolean pageUp(boolean top) { pageUps++; return true; }
        @Implementation protected boolean pageDown(boolean bottom) { pageDowns++; return true; }
    }

    /**
     * One application instance is used for permissions, preferences and popup lookups alike.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept so a test can cycle pause, stop, start and resume, which makes the activity re-read
     * settings in onStart.
     */
    private ActivityController<MainActivity> controller;
    /**
     * Set only by launch. Nearly every helper and assertion reads the activity through it.
     */
    private MainActivity a;

    @Before
    public void setUp() {
        // The value is static and is not reset by a new activity; the menu tests show that destroy
        // sets it to 1. So it has to be set again before every launch.
        MainActivity.homeState = 2; // the blank first tab stays blank instead of loading the home URL
        // Granted before any launch, so a storage-permission check made during setup already finds
        // them granted.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private MainActivity launch(Intent intent) {
        // setup runs create, start, resume and makes the window visible in one call. idle then
        // runs whatever those steps posted to the main looper before the test reads any view.
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        idle();
        return a = controller.get();
    }

    private MainActivity launch() {
        // A plain explicit intent with no action or data, so the activity opens only its single
        // default tab. The VIEW-intent test gets two tabs instead.
        return launch(new Intent(app, MainActivity.class));
    }

    private void config(String key, boolean on) {
        // commit rather than apply, so the value is on disk before the lifecycle cycle makes the
        // activity read this same file.
        app.getSharedPreferences("BijouConfigure", Context.MODE_PRIVATE).edit().putBoolean(key, on).commit();
    }

    private static void idle() {
        // Runs every task queued on the paused main looper, including posted view changes and
        // dialog shows.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private WebView web() {
        // currentTab indexes tabs. Each entry is a WebRefreshLayout that wraps one WebView.
        return a.tabs.get(a.currentTab).getWebView();
    }

    private static RecordingWebView rec(WebView w) {
        return Shadow.extract(w);
    }

    /** A page the current tab has loaded, with one earlier page to go back to. */
    private WebView pageWithHistory() {
        WebView w = web();
        // Two entries with the index on the last one give the shadow something to go back to.
        // progress(100) then marks the load finished, so the back button navigates instead of
        // stopping.
        shadowOf(w).pushEntryToHistory("http://one.example/");
        shadowOf(w).pushEntryToHistory("http://two.example/");
        progress(100);
        return w;
    }

    private void progress(int p) {
        // Goes through the chrome client the activity installed, the same path a real load takes.
        // 100 counts as finished and lower values as loading.
        shadowOf(web()).getWebChromeClient().onProgressChanged(web(), p);
    }

    /** How many tips (QMUITipDialog) with the given word were shown. */
    private static int tips(String word) {
        int n = 0;
        // getShownDialogs keeps every dialog shown during the test, including dismissed ones, so
        // the count is cumulative. tenthTabWarnsOnce depends on that.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Counts only QMUI tip dialogs whose view tree holds a TextView that Ui.find matches
            // against word.
            if (d instanceof QMUITipDialog && Ui.find(d.getWindow().getDecorView(), TextView.class, word) != null) n++;
        }
        return n;
    }

    private ListView openTabList() {
        // A plain click opens the tab list. A long click adds a tab instead.
        a.multiButton.performClick();
        assertTrue(a.pageListDialog.isShowing());
        return a.pageListDialog.findViewById(R.id.listViewPage);
    }

    private void closeRow(int row) {
        ListView list = openTabList();
        // Asks the adapter for a fresh row instead of reading the list's children, which would
        // need a layout pass. Clicking that row's delete button closes its tab.
        list.getAdapter().getView(row, null, list).findViewById(R.id.imageButtonDelete).performClick();
    }

    @Test
    public void addressBarLoadsUrlOrQueryAndEmptyShowsHome() {
        launch();
        a.websiteEdit.setText("example.com");
        a.websiteEdit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("http://example.com", shadowOf(web()).getLastLoadedUrl());
        assertEquals(View.VISIBLE, a.pageLayout.getVisibility());
        // The bar is emptied once the load starts.
        assertEquals("", a.websiteEdit.getText().toString());

        a.websiteEdit.setText("hello world");
        a.goButton.performClick();
        // Text with a space is sent to the search engine, with the space encoded as %20.
        assertEquals("http://www.baidu.com/s?wd=hello%20world", shadowOf(web()).getLastLoadedUrl());

        // Empty input loads nothing and switches back to the home layout.
        a.websiteEdit.setText("");
        a.goButton.performClick();
        assertEquals(View.VISIBLE, a.homeLayout.getVisibility());
        assertEquals(View.GONE, a.pageLayout.getVisibility());
    }

    @Test
    public void suggestionsFillTheListAndATapFillsTheBar() {
        launch();
        // Forty-three NUL chars, each turned into a space, go ahead of the JSON text handed to a.
        // The assertions below then check the two Txt values in order.
        String prefix = new String(new char[43]).replace('\0', ' ');
        new SearchSuggestionCallback(a).a(prefix
                + "{\"AS\":{\"Results\":[{\"Suggests\":[{\"Txt\":\"robolectric\"},{\"Txt\":\"robot\"}]}]}}");
        // Two Suggests entries give two rows, kept in their JSON order.
        assertEquals(2, a.suggestList.getAdapter().getCount());
        assertEquals("robot", a.suggestList.getAdapter().getItem(1));

        // Position 1 is "robot", and tapping it copies that text into the bar.
        a.suggestList.performItemClick(null, 1, 1);
        assertEquals("robot", a.websiteEdit.getText().toString());

        // Clearing the bar empties the suggestion list again.
        a.websiteEdit.setText("");
        assertEquals(0, a.suggestList.getAdapter().getCount());
    }

    @Test
    public void navigationButtonsActOnTheCurrentTab() {
        launch();
        WebView w = pageWithHistory();
        assertTrue(a.backButton.isEnabled());

        // At 50 the tab counts as loading, so back calls stopLoading and goBack stays at zero.
        // After progress(100) the same button goes back once.
        progress(50); // loading: the back button stops instead
        a.backButton.performClick();
        assertEquals(1, rec(w).stops);
        assertEquals(0, shadowOf(w).getGoBackInvocations());
        progress(100);
        a.backButton.performClick();
        assertEquals(1, shadowOf(w).getGoBackInvocations());

        a.forwardButton.performClick();
        assertEquals(1, shadowOf(w).getGoForwardInvocations());
        a.refreshButton.performClick();
        assertEquals(1, shadowOf(w).getReloadInvocations());
        a.stopButton.performClick();
        // Two stops in total: one from the earlier back press while loading, and one from the stop
        // button.
        assertEquals(2, rec(w).stops);

        a.homeButton.performClick();
        // Home loads about:blank in the same WebView rather than closing the tab, then shows the
        // home layout.
        assertEquals("about:blank", shadowOf(w).getLastLoadedUrl());
        assertEquals(View.VISIBLE, a.homeLayout.getVisibility());
    }

    @Test
    public void volumeKeysAndEdgeSwipesWorkOnlyWhenEnabled() {
        launch();
        WebView w = pageWithHistory();
        // With VolKey off by default, onKeyDown returns false and the key is left to the system.
        assertFalse(key(KeyEvent.KEYCODE_VOLUME_UP));
        DisplayMetrics d = a.getResources().getDisplayMetrics();
        // A left-edge to right-edge swipe at half height. With SlideHori off it must not go back.
        swipe(w, 2, d.heightPixels / 2, d.widthPixels - 2, d.heightPixels / 2);
        assertEquals(0, shadowOf(w).getGoBackInvocations());

        config("VolKey", true);
        config("SlideHori", true);
        config("SlideVert", true);
        controller.pause().stop().start().resume(); // settings are read in onStart
        assertTrue(key(KeyEvent.KEYCODE_VOLUME_UP));
        assertTrue(key(KeyEvent.KEYCODE_VOLUME_DOWN));
        // Each volume key pages once: up calls pageUp and down calls pageDown.
        assertEquals(1, rec(w).pageUps);
        assertEquals(1, rec(w).pageDowns);

        // The same swipe as before now goes back once, because SlideHori is on.
        swipe(w, 2, d.heightPixels / 2, d.widthPixels - 2, d.heightPixels / 2);
        assertEquals(1, shadowOf(w).getGoBackInvocations());
        // Bottom to top hides the top bar and top to bottom shows it again; SlideVert controls
        // both.
        swipe(w, d.widthPixels / 2, d.heightPixels - 2, d.widthPixels / 2, 2);
        assertEquals(View.GONE, a.topBarLayout.getVisibility());
        swipe(w, d.widthPixels / 2, 2, d.widthPixels / 2, d.heightPixels - 2);
        assertEquals(View.VISIBLE, a.topBarLayout.getVisibility());
    }

    private static void swipe(WebView w, int x0, int y0, int x1, int y1) {
        // Down and up share one downTime. The up comes 100 ms later, so the stroke is quick.
        long t = SystemClock.uptimeMillis();
        // The listener is called directly, because an unlaid-out view gets no real touch dispatch.
        View.OnTouchListener l = shadowOf(w).getOnTouchListener();
        l.onTouch(w, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        l.onTouch(w, MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    @Test
    public void tabListSelectsClosesAddsAndClosesAll() {
        launch();
        // Kept for the identity checks after tabs are closed.
        WebRefreshLayout first = a.tabs.get(0);
        // A long click appends a tab and selects it, so size is 2 and current is 1.
        assertTrue(a.multiButton.performLongClick());
        assertEquals(2, a.tabs.size());
        assertEquals(1, a.currentTab);

        ListView list = openTabList();
        assertEquals(2, list.getAdapter().getCount());
        // The list is offered an exact 4000 px height, yet must measure no taller than 220 dp.
        // MaxHListView.dipToPx gives that limit in pixels.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        assertTrue(list.getMeasuredHeight() <= MaxHListView.dipToPx(a, 220));
        // Picking row 0 switches to that tab and dismisses the dialog.
        list.performItemClick(null, 0, 0);
        assertEquals(0, a.currentTab);
        assertFalse(a.pageListDialog.isShowing());

        // Closing row 1 leaves the original first tab, still the same object, at index 0.
        closeRow(1);
        assertEquals(1, a.tabs.size());
        assertSame(first, a.tabs.get(0));

        openTabList();
        // addPage appends a tab and selects it, so current becomes 1.
        a.pageListDialog.findViewById(R.id.addPage).performClick();
        assertEquals(2, a.tabs.size());
        assertEquals(1, a.currentTab);

        openTabList();
        a.pageListDialog.findViewById(R.id.emptyPage).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        assertEquals(2, a.tabs.size()); // nothing closes before the confirmation
        // Confirming closes every tab and destroys their WebViews. A new blank tab at index 0
        // replaces them.
        Ui.find(confirm.getWindow().getDecorView(), TextView.class, "关闭").performClick();
        assertEquals(1, a.tabs.size());
        assertNotSame(first, a.tabs.get(0));
        assertTrue(shadowOf(first.getWebView()).wasDestroyCalled());
        assertEquals("about:blank", web().getUrl());
    }

    @Test
    public void incognitoStopsHistoryRecords() {
        launch();
        // Reads the same history store the activity writes, so records made by onPageFinished show
        // up here.
        HistoryDao history = new HistoryDao(a);
        openTabList();
        // The incognito button toggles. The first press turns recording off and shows one tip.
        a.pageListDialog.findViewById(R.id.buttonIncognito).performClick();
        assertFalse(a.recordHistory);
        assertEquals(1, tips("无痕浏览已开启"));
        // With recording off, a finished page leaves the history empty.
        finishPage("http://secret.example/");
        assertEquals(0, history.getHistory().size());

        openTabList();
        // A second press turns recording back on, so the next finished page becomes the only
        // record.
        a.pageListDialog.findViewById(R.id.buttonIncognito).performClick();
        assertTrue(a.recordHistory);
        finishPage("http://open.example/");
        assertEquals(1, history.getHistory().size());
        assertEquals("http://open.example/", history.getHistory().get(0).getWebsite());
    }

    private void finishPage(String url) {
        // loadUrl comes first so getUrl returns this URL. Then the activity's own client gets
        // onPageFinished, as a real load would end.
        web().loadUrl(url);
        shadowOf(web()).getWebViewClient().onPageFinished(web(), url);
    }

    @Test
    public void linkAndImageLongPressMenus() {
        launch();
        WebView w = web();
        String link = "http://link.example/";
        // Link menu rows by position: 0 copies the link and shows a tip, 1 opens it in the
        // background, and 2 opens it in a new current tab.
        longPress(w, WebView.HitTestResult.SRC_ANCHOR_TYPE, link).performItemClick(null, 0, 0);
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(1, tips("链接已复制"));

        longPress(w, WebView.HitTestResult.SRC_ANCHOR_TYPE, link).performItemClick(null, 1, 1);
        // The background tab is appended but hidden, and current stays 0.
        assertEquals(2, a.tabs.size());
        assertEquals(0, a.currentTab);
        assertEquals(View.GONE, a.tabs.get(1).getVisibility());
        assertEquals(link, shadowOf(a.tabs.get(1).getWebView()).getLastLoadedUrl());

        longPress(w, WebView.HitTestResult.SRC_ANCHOR_TYPE, link).performItemClick(null, 2, 2);
        // Row 2 adds a third tab, selects it at index 2 and loads the link there.
        assertEquals(3, a.tabs.size());
        assertEquals(2, a.currentTab);
        assertEquals(link, shadowOf(web()).getLastLoadedUrl());

        String img = "http://127.0.0.1:1/a.png"; // refused at once: the save fails without waiting
        // Image row 0 starts ShowImgActivity and passes the URL as the imgUrl extra.
        longPress(w, WebView.HitTestResult.IMAGE_TYPE, img).performItemClick(null, 0, 0);
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(ShowImgActivity.class.getName(), view.getComponent().getClassName());
        assertEquals(img, view.getStringExtra("imgUrl"));

        // AsyncTasks now run on the calling thread, so the save's work and its result are done by
        // the time idle returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        longPress(w, WebView.HitTestResult.IMAGE_TYPE, img).performItemClick(null, 1, 1);
        idle();
        // a tip without a mark: its one text is the word
        TextView word = Ui.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, null);
        assertTrue(word.getText().toString().startsWith("保存失败"));
    }

    /** Long-presses w on a hit of the given type and returns the popup menu's list. */
    private ListView longPress(WebView w, int type, String extra) {
        // The shadow returns this result from getHitTestResult, and the long-click handler reads
        // it to pick the link or image menu.
        shadowOf(w).setHitTestResult(ShadowWebView.createHitTestResult(type, extra));
        // WebView hands performLongClick to its engine, which calls the View's listener
        assertTrue(shadowOf(w).getOnLongClickListener().onLongClick(w));
        // The menu is shown as the latest popup window, and its content view is the list whose
        // rows are clicked.
        return (ListView) shadowOf(app).getLatestPopupWindow().getContentView();
    }

    @Test
    public void findInPageOpensSearchesStepsAndCloses() {
        launch();
        a.websiteEdit.setText("example.com");
        a.goButton.performClick();
        WebView w = web();
        // The search button shows the find bar.
        a.searchButton.performClick();
        assertEquals(View.VISIBLE, a.findLayout.getVisibility());
        // Typing alone starts the search; the whole text goes to findAllAsync.
        a.searchEdit.setText("needle");
        assertEquals("needle", rec(w).found);
        a.nextButton.performClick();
        assertEquals(1, rec(w).nexts);
        // Closing hides the bar and empties its text. Matches are cleared at least once, since
        // clearing the text may clear them as well.
        a.closeSearchButton.performClick();
        assertEquals(View.GONE, a.findLayout.getVisibility());
        assertEquals("", a.searchEdit.getText().toString());
        assertTrue(rec(w).clears > 0);
    }

    @Test
    public void viewIntentOpensItsUrlInANewTab() {
        // The default blank tab stays, and a second tab holding the intent's URL is added and
        // selected at index 1.
        launch(new Intent(Intent.ACTION_VIEW, Uri.parse("http://example.com/page")));
        assertEquals(2, a.tabs.size());
        assertEquals(1, a.currentTab);
        assertEquals("http://example.com/page", shadowOf(web()).getLastLoadedUrl());
    }

    @Test
    public void dropdownEnablesThePullAndItReloads() {
        launch();
        // With Dropdown off, the pull layout starts disabled.
        assertFalse(a.tabs.get(0).isEnabled());
        config("Dropdown", true);
        controller.pause().stop().start().resume(); // settings are read in onStart
        // The loop covers the old tab and the tab added after the setting changed.
        a.multiButton.performLongClick();
        for (WebRefreshLayout t : a.tabs) {
            assertTrue(t.isEnabled());
        }
        // A refresh on a tab reloads only that tab's WebView.
        a.tabs.get(0).onRefresh();
        assertEquals(1, shadowOf(a.tabs.get(0).getWebView()).getReloadInvocations());
    }

    @Test
    public void homeSearchBoxHasTheDrawerShadowInTheThemesColour() {
        launch();
        // The home box background must be a ShadowDrawable. Under the default theme its fill is
        // white.
        assertEquals(Color.WHITE, fillColor(a.findViewById(R.id.startSearch).getBackground()));
        // Theme 1 is stored before a second launch, which builds the background again in #404040.
        PrefsHelper.putInt("Theme", 1);
        launch();
        assertEquals(Color.parseColor("#404040"), fillColor(a.findViewById(R.id.startSearch).getBackground()));
    }

    private static int fillColor(Drawable background) {
        // Fails at once if the background is not a ShadowDrawable, before any drawing is tried.
        assertTrue(background instanceof ShadowDrawable);
        final int[] color = new int[1];
        // Bounds are set first so the drawable has a real area to draw into.
        background.setBounds(0, 0, 200, 100);
        // The Canvas subclass records the paint colour of each drawRoundRect call, so the last
        // round rect drawn decides the result. Other draw calls go to the plain Canvas.
        background.draw(new Canvas() {
            @Override
            public void drawRoundRect(RectF rect, float rx, float ry, Paint paint) {
                color[0] = paint.getColor();
            }
        });
        return color[0];
    }

    // ---- rules ----

    @Test
    public void normalizeUrlBranches() {
        launch();
        assertEquals("", a.normalizeUrl(""));
        assertEquals("about:blank", a.normalizeUrl("about:blank"));
        assertEquals("https://example.com/a?b=1", a.normalizeUrl("https://example.com/a?b=1"));
        assertEquals("http://example.com", a.normalizeUrl("example.com"));
        assertEquals(a.searchEngine + "two%20words", a.normalizeUrl("two words"));
    }

    @Test
    public void closingTabsMovesToThePreviousOne() {
        launch();
        WebRefreshLayout t0 = a.tabs.get(0);
        // Two long clicks give three tabs, and picking row 1 makes the middle one current.
        a.multiButton.performLongClick();
        a.multiButton.performLongClick();
        openTabList().performItemClick(null, 1, 1);
        WebRefreshLayout t1 = a.tabs.get(1);
        closeRow(2); // a tab right of the current one: current 1 stays, alone visible
        assertEquals(2, a.tabs.size());
        assertEquals(1, a.currentTab);
        assertEquals(View.VISIBLE, t1.getVisibility());
        assertEquals(View.GONE, t0.getVisibility());

        // The new t2 is appended at index 2 and selected, then row 1 is picked again.
        a.multiButton.performLongClick();
        WebRefreshLayout t2 = a.tabs.get(2);
        openTabList().performItemClick(null, 1, 1);
        // Closing the current tab at index 1 moves the selection to the one before it, t0.
        closeRow(1); // current 1 → 0
        assertEquals(2, a.tabs.size());
        assertEquals(0, a.currentTab);
        assertSame(t0, a.tabs.get(0));
        closeRow(0); // current 0 stays 0
        assertEquals(0, a.currentTab);
        assertSame(t2, a.tabs.get(0));
        closeRow(0); // the last tab is replaced by a blank one
        assertEquals(1, a.tabs.size());
        assertNotSame(t2, a.tabs.get(0));
        assertEquals("about:blank", web().getUrl());

        a.multiButton.performLongClick();
        a.multiButton.performLongClick();
        WebRefreshLayout first = a.tabs.get(0), shown = a.tabs.get(2);
        // onCloseWindow closes the tab that owns that WebView even when it is not current. The
        // shown tab moves down an index but stays selected.
        shadowOf(first.getWebView()).getWebChromeClient().onCloseWindow(first.getWebView()); // its own tab closes
        assertFalse(a.tabs.contains(first));
        assertSame(shown, a.tabs.get(a.currentTab));
        // A new tab at index 2 becomes current, so closing it through its own chrome client
        // selects index 1.
        a.multiButton.performLongClick();
        shadowOf(web()).getWebChromeClient().onCloseWindow(web()); // current 2 → 1
        assertEquals(2, a.tabs.size());
        assertEquals(1, a.currentTab);
        assertEquals(View.VISIBLE, a.tabs.get(1).getVisibility());
        openTabList().performItemClick(null, 0, 0);
        WebRefreshLayout next = a.tabs.get(1);
        shadowOf(web()).getWebChromeClient().onCloseWindow(web()); // current 0 stays 0
        assertEquals(0, a.currentTab);
        assertSame(next, a.tabs.get(0));
        // Closing the only tab replaces it with a new blank one.
        shadowOf(web()).getWebChromeClient().onCloseWindow(web());
        assertEquals(1, a.tabs.size());
        assertNotSame(next, a.tabs.get(0));
    }

    @Test
    public void tenthTabWarnsOnce() {
        launch();
        String warning = "新增过多页面可能会引起系统卡顿,或者其他未知问题,请谨慎添加";
        // Eight long clicks on top of the first tab give nine tabs, and no warning yet.
        for (int i = 0; i < 8; i++) a.multiButton.performLongClick();
        assertEquals(9, a.tabs.size());
        assertEquals(0, tips(warning));
        // The tenth tab brings the warning tip once.
        a.multiButton.performLongClick();
        assertEquals(1, tips(warning));
        // The eleventh tab is still added but does not warn again. The cumulative count stays 1.
        a.multiButton.performLongClick();
        assertEquals(11, a.tabs.size());
        assertEquals(1, tips(warning));
    }

    @Test
    public void backKeyChecksInOrder() {
        launch();
        WebView w = pageWithHistory();
        progress(50);
        // Focusing the bar shows the suggestion list.
        a.websiteEdit.requestFocus();
        assertEquals(View.VISIBLE, a.suggestList.getVisibility());
        // The find bar is opened with text, so the first back press has something to close.
        a.searchEdit.setText("x");
        a.findLayout.setVisibility(View.VISIBLE);

        assertTrue(key(KeyEvent.KEYCODE_BACK)); // the find bar closes first
        assertEquals(View.GONE, a.findLayout.getVisibility());
        assertEquals("", a.searchEdit.getText().toString());
        assertEquals(View.VISIBLE, a.suggestList.getVisibility());
        assertTrue(key(KeyEvent.KEYCODE_BACK)); // then the suggestions
        assertEquals(View.GONE, a.suggestList.getVisibility());
        assertEquals(View.VISIBLE, a.pageLayout.getVisibility());

        // Focusing again would show the list once more. It is hidden so the next press reaches the
        // focus step.
        a.websiteEdit.requestFocus();
        a.suggestList.setVisibility(View.GONE);
        assertTrue(a.websiteEdit.hasFocus());
        assertTrue(key(KeyEvent.KEYCODE_BACK)); // then the bar's focus
        assertFalse(a.websiteEdit.hasFocus());
        assertEquals(0, rec(w).stops);
        assertTrue(key(KeyEvent.KEYCODE_BACK)); // then a load in progress
        assertEquals(1, rec(w).stops);
        assertEquals(0, shadowOf(w).getGoBackInvocations());
        progress(100);
        assertTrue(key(KeyEvent.KEYCODE_BACK)); // then the page history
        assertEquals(1, shadowOf(w).getGoBackInvocations());
        assertTrue(key(KeyEvent.KEYCODE_BACK)); // then the exit warning
        assertEquals(1, tips("重复操作将退出环宇浏览器"));
        // A single press only warns; the activity is not finishing.
        assertFalse(a.isFinishing());
    }

    private boolean key(int code) {
        // onKeyDown is called directly, so its return value shows whether the activity took the
        // key. false leaves it to the system.
        return a.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
    }
}
