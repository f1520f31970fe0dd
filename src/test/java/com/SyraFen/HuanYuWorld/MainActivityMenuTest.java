/*
 * Drives MainActivity's menu, tool dialog, user-agent dialog, download listener, file chooser, tab
 * recovery, destroy-time clearing, results from other screens and QR scan under Robolectric. It
 * clicks the activity's own dialogs and calls the WebView clients it installed. setUp fixes
 * homeState and calls start, which builds the activity, stores it and drains the main looper.
 * Tests that change BijouConfigure therefore destroy the controller and call start again so
 * onCreate reads the new values. tapMenu and tapTool click one button and check that the dialog
 * closed. nextForResult and receiveResult pair each intent started for a result with the reply
 * sent back to it.
 */
package com.SyraFen.HuanYuWorld;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.EditText;

import com.SyraFen.HuanYuWorld.activity.BookmarkActivity;
import com.SyraFen.HuanYuWorld.activity.HistoryActivity;
import com.SyraFen.HuanYuWorld.activity.SettingsActivity;
import com.SyraFen.HuanYuWorld.activity.SourceActivity;
import com.SyraFen.HuanYuWorld.activity.Ui;
import com.SyraFen.HuanYuWorld.data.HistoryDao;
import com.SyraFen.HuanYuWorld.preferences.PrefsHelper;
import com.SyraFen.HuanYuWorld.qrcodelib.CaptureActivity;
import com.SyraFen.HuanYuWorld.qrcodelib.QrFrames;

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
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** MainActivity's menus, page download, file chooser, recovery, results from other screens and the QR scan. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MainActivityMenuTest.GalleryImport.class)
public class MainActivityMenuTest {

    /** The gallery import, noting the thread that drew and saved the page before it. */
    @Implements(MediaStore.Images.Media.class)
    public static class GalleryImport {
        /**
         * Static so the export test can read it after the call. It is written on every insertImage
         * call and never reset here.
         */
        static Thread savedOn;

        /**
         * Inserts nothing and returns null; the export test checks only the tip and this thread.
         */
        @Implementation protected static String insertImage(ContentResolver resolver, String path, String name, String description) {
            savedOn = Thread.currentThread();
            return null;
        }
    }

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        MainActivity.homeState = 2; // blank tabs stay blank instead of loading the remote home page
        start();
    }

    private void start() {
        // setup runs the whole sequence from create to resume. idle then runs what it posted.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static SharedPreferences config() {
        // The same file the activity reads its settings from. Tests write it with commit before a
        // restart or a result.
        return RuntimeEnvironment.getApplication().getSharedPreferences("BijouConfigure", Context.MODE_PRIVATE);
    }

    private WebView web(int tab) {
        return activity.tabs.get(tab).getWebView();
    }

    private WebView current() {
        return web(activity.currentTab);
    }

    /** Types url into the address bar, taps Go and lets the page finish as a WebView would. */
    private void open(String url) {
        activity.websiteEdit.setText(url);
        activity.goButton.performClick();
        // Reports 100 through the activity's chrome client, so the tab counts as loaded. idle then
        // runs anything posted.
        shadowOf(current()).getWebChromeClient().onProgressChanged(current(), 100);
        idle();
    }

    private void tapMenu(int id) {
        activity.moreButton.performClick();
        assertTrue(activity.moreDialog.isShowing());
        // The button is found inside the dialog and clicked, and idle runs any posted dismiss. The
        // check after it requires every menu button to close the menu.
        activity.moreDialog.findViewById(id).performClick();
        idle();
        assertFalse(activity.moreDialog.isShowing());
    }

    private void tapTool(int id) {
        // The tool dialog opens from the main menu's tool button, so the menu has already closed
        // when it shows.
        tapMenu(R.id.buttonTool);
        assertTrue(activity.toolDialog.isShowing());
        activity.toolDialog.findViewById(id).performClick();
        idle();
        assertFalse(activity.toolDialog.isShowing());
    }

    private IntentForResult nextForResult() {
        // Each call removes and returns the oldest intent started for a result, so every call
        // consumes one.
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    @Test
    public void mainMenuOpensScreensDownloadsShareAndSettings() {
        open("http://example.com/page");
        tapMenu(R.id.buttonBookmark);
        IntentForResult bookmark = nextForResult();
        assertEquals(BookmarkActivity.class.getName(), bookmark.intent.getComponent().getClassName());
        // Bookmarks are opened for result with request code 2 and given the current page's URL and
        // title.
        assertEquals(2, bookmark.requestCode);
        assertEquals("http://example.com/page", bookmark.intent.getStringExtra("Website"));
        assertTrue(bookmark.intent.hasExtra("Title"));

        tapMenu(R.id.buttonHistory);
        IntentForResult history = nextForResult();
        assertEquals(HistoryActivity.class.getName(), history.intent.getComponent().getClassName());
        // History uses request code 3, and settings further down use 1.
        assertEquals(3, history.requestCode);

        tapMenu(R.id.buttonDownload);
        assertEquals(DownloadManager.ACTION_VIEW_DOWNLOADS, shadowOf(activity).getNextStartedActivity().getAction());

        tapMenu(R.id.buttonShare);
        // Share sends the prefixed title text, then a newline and the page URL.
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("来自BIJOU的分享：") && text.endsWith("\nhttp://example.com/page"));

        tapMenu(R.id.buttonSetting);
        IntentForResult settings = nextForResult();
        assertEquals(SettingsActivity.class.getName(), settings.intent.getComponent().getClassName());
        assertEquals(1, settings.requestCode);

        // Emptied so the null check below sees only what the dismiss button starts.
        shadowOf(activity).clearNextStartedActivities();
        tapMenu(R.id.buttonDismissMore); // closes with nothing started
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private UserAgentDialog openUaDialog() {
        tapMenu(R.id.buttonUA);
        // The latest dialog must be the user-agent dialog, and it must be showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UserAgentDialog && dialog.isShowing());
        return (UserAgentDialog) dialog;
    }

    @Test
    public void userAgentPresetsAndCustomApplyToEveryTab() {
        // A second tab proves that changes reach every tab, not only the current one.
        activity.multiButton.performLongClick(); // a second, blank tab
        assertEquals(2, activity.tabs.size());
        // The agent before any change, compared with the stored one at the end.
        String seed = current().getSettings().getUserAgentString();

        // The iOS preset puts an agent containing iPhone on both tabs and reloads each once.
        openUaDialog().findViewById(R.id.uaIOS).performClick();
        for (int t = 0; t < 2; t++) {
            assertTrue(web(t).getSettings().getUserAgentString().contains("iPhone"));
            assertEquals(1, shadowOf(web(t)).getReloadInvocations());
        }

        // Typed text enables the custom button; closing only records the text.
        UserAgentDialog dialog = openUaDialog();
        View custom = dialog.findViewById(R.id.buttonCustomUA);
        // The custom button starts disabled while the text box is empty.
        assertFalse(custom.isEnabled());
        ((EditText) dialog.findViewById(R.id.editUA)).setText("MyAgent/1.0");
        assertTrue(custom.isEnabled());
        // Exiting only records the typed text in customUserAgent. The tabs keep the iPhone agent.
        dialog.findViewById(R.id.exitChangeUA).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("MyAgent/1.0", activity.customUserAgent);
        assertTrue(web(0).getSettings().getUserAgentString().contains("iPhone"));

        dialog = openUaDialog();
        // Read before applying, because this is the value later found under UserAgent.
        String shown = dialog.userAgent;
        ((EditText) dialog.findViewById(R.id.editUA)).setText("MyAgent/2.0");
        // Applying sets MyAgent/2.0 on every tab and reloads each again, so each has two reloads.
        dialog.findViewById(R.id.buttonCustomUA).performClick();
        for (int t = 0; t < 2; t++) {
            assertEquals("MyAgent/2.0", web(t).getSettings().getUserAgentString());
            assertEquals(2, shadowOf(web(t)).getReloadInvocations());
        }
        // The dialog's own string (the one it opened with) is what gets stored.
        assertEquals(shown, config().getString("UserAgent", null));
        assertTrue(shown.contains("iPhone") && !shown.equals(seed));
    }

    @Test
    public void toolsToggleNoImageFullscreenAndNightMode() {
        // The activity's own preference file, separate from BijouConfigure; the tool toggles are
        // saved here.
        SharedPreferences local = activity.getPreferences(Context.MODE_PRIVATE);
        // No-image sets the field and the NoImg preference, stops automatic image loading, reloads
        // once and shows a tip.
        tapTool(R.id.buttonNoImg);
        assertTrue(activity.noImages);
        assertTrue(local.getBoolean("NoImg", false));
        assertFalse(current().getSettings().getLoadsImagesAutomatically());
        assertEquals(1, shadowOf(current()).getReloadInvocations());
        assertTrue(Ui.shows("无图模式已开启"));

        // Fullscreen hides both bars, shows the exit button and saves Full as true. The exit
        // button reverses all three and saves false.
        tapTool(R.id.buttonFull);
        assertEquals(View.GONE, activity.topBarLayout.getVisibility());
        assertEquals(View.GONE, activity.bottomBarLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.exitFullButton.getVisibility());
        assertTrue(local.getBoolean("Full", false));
        activity.exitFullButton.performClick();
        assertEquals(View.VISIBLE, activity.topBarLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.bottomBarLayout.getVisibility());
        assertEquals(View.GONE, activity.exitFullButton.getVisibility());
        assertFalse(local.getBoolean("Full", true));

        // Night mode flips Theme between its value and 1 minus it, so 0 goes to 1 and back. Two
        // flips plus the no-image reload give three reloads.
        int theme = PrefsHelper.getInt("Theme", 0);
        tapTool(R.id.buttonNight);
        assertEquals(1 - theme, PrefsHelper.getInt("Theme", 0));
        tapTool(R.id.buttonNight);
        assertEquals(theme, PrefsHelper.getInt("Theme", 0));
        assertEquals(3, shadowOf(current()).getReloadInvocations());
    }

    @Test
    public void toolsViewSourceAndExportOnlyOnPages() {
        // Emptied so the null check covers only the three taps on the blank page.
        shadowOf(activity).clearNextStartedActivities();
        // On the blank page, view-source and both exports show a tip and start nothing.
        tapTool(R.id.buttonSource); // blank page
        assertTrue(Ui.shows("目前仅支持http页面查看源码"));
        tapTool(R.id.buttonExportImg);
        assertTrue(Ui.shows("不支持主页导出"));
        tapTool(R.id.buttonExportPdf);
        assertTrue(Ui.shows("不支持主页导出"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        open("http://example.com/src");
        // The static pageSource is set directly, and the source screen gets it as the Html extra.
        MainActivity.pageSource = "<head><title>s</title></head>"; // as the page's bridge reports it
        tapTool(R.id.buttonSource);
        Intent source = shadowOf(activity).getNextStartedActivity();
        assertEquals(SourceActivity.class.getName(), source.getComponent().getClassName());
        assertEquals("<head><title>s</title></head>", source.getStringExtra("Html"));

        tapTool(R.id.buttonExportImg);
        assertTrue(Ui.shows("若无异常,图片将在片刻后导入系统图库"));
        assertSame(Looper.getMainLooper().getThread(), GalleryImport.savedOn); // views are drawn on the main thread only
        tapTool(R.id.buttonExportPdf);
        assertTrue(Ui.shows("导出的PDF保存在\"下载\"目录中"));
    }

    @Test
    public void pageDownloadIsHandedToDownloadManager() {
        // The filename given in the content disposition becomes the end of the destination path.
        // The URL and mime type are copied into the one enqueued request.
        shadowOf(current()).getDownloadListener().onDownloadStart("http://example.com/files/a.zip",
                "TestAgent", "attachment; filename=a.zip", "application/zip", 100);
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(manager).getRequestCount());
        DownloadManager.Request request = shadowOf(manager).getRequest(0);
        assertEquals(Uri.parse("http://example.com/files/a.zip"), shadowOf(request).getUri());
        assertEquals("application/zip", shadowOf(request).getMimeType());
        assertTrue(shadowOf(request).getDestination().getPath().endsWith("a.zip"));
    }

    @Test
    public void fileChooserDeliversThePickedUriOrNull() {
        // One-element arrays let the lambda record the last value and the number of deliveries.
        final Uri[][] got = new Uri[1][];
        final int[] calls = {0};
        ValueCallback<Uri[]> callback = value -> {
            got[0] = value;
            calls[0]++;
        };
        // true means the activity keeps the callback. It starts an ACTION_CHOOSER for result with
        // request code 10000.
        assertTrue(shadowOf(current()).getWebChromeClient().onShowFileChooser(current(), callback, null));
        IntentForResult chooser = nextForResult();
        assertEquals(10000, chooser.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        Uri picked = Uri.parse("content://media/external/file/7");
        // An OK result with data reaches the callback as a one-element array holding that Uri.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertArrayEquals(new Uri[]{picked}, got[0]);

        shadowOf(current()).getWebChromeClient().onShowFileChooser(current(), callback, null);
        // A cancel delivers null. The count of 2 shows each chooser was answered exactly once.
        shadowOf(activity).receiveResult(nextForResult().intent, Activity.RESULT_CANCELED, null);
        assertNull(got[0]);
        assertEquals(2, calls[0]);
    }

    @Test
    public void openTabsAreRecoveredOnRestart() {
        // Recovery is stored and the activity rebuilt, so onCreate reads it.
        config().edit().putBoolean("Recovery", true).commit();
        controller.destroy();
        start();
        open("http://example.com/one");
        activity.multiButton.performLongClick();
        open("http://example.com/two");
        SharedPreferences local = activity.getPreferences(Context.MODE_PRIVATE);
        // As pages load the activity saves RecoveryNum and one RecoveryPage entry per tab; here
        // tab 1 holds the second page.
        assertEquals(2, local.getInt("RecoveryNum", 0));
        assertEquals("http://example.com/two", local.getString("RecoveryPage1", null));

        controller.destroy();
        // After a restart both tabs come back in order, and tab 1, current before, is current
        // again.
        start();
        assertEquals(2, activity.tabs.size());
        assertEquals("http://example.com/one", web(0).getUrl());
        assertEquals("http://example.com/two", web(1).getUrl());
        assertEquals(1, activity.currentTab);
    }

    @Test
    public void recoverySaveKeepsIncognitoAndNoImage() {
        config().edit().putBoolean("Recovery", true).commit();
        controller.destroy();
        start();
        // Incognito is turned on from the tab list, then no-image from the tools. Loading a page
        // then saves both, and they must survive the restart.
        activity.multiButton.performClick();
        activity.pageListDialog.findViewById(R.id.buttonIncognito).performClick();
        tapTool(R.id.buttonNoImg);
        open("http://example.com/one");

        controller.destroy();
        start();
        assertFalse(activity.recordHistory);
        assertTrue(activity.noImages);
    }

    @Test
    public void destroyClearsWhatTheSettingsAsk() {
        // ClearStorage is not set here. The disk-cache check below relies on its default.
        config().edit().putBoolean("ClearHistory", true).putBoolean("ClearFormdata", true).commit();
        open("http://example.com/seen");
        WebView web = current();
        // The finished page is written to history so there is something for destroy to clear.
        shadowOf(web).getWebViewClient().onPageFinished(web, "http://example.com/seen");
        HistoryDao history = new HistoryDao(activity);
        assertTrue(history.hasHistory());

        controller.destroy(); // what the menu's exit runs before System.exit
        assertFalse(history.hasHistory());
        assertTrue(shadowOf(web).wasClearHistoryCalled());
        assertTrue(shadowOf(web).wasClearFormDataCalled());
        assertTrue(shadowOf(web).didClearCacheIncludeDiskFiles()); // ClearStorage defaults on
        assertTrue(shadowOf(web).wasDestroyCalled());
        // destroy also sets the static homeState to 1, which is why every setUp sets it again.
        assertEquals(1, MainActivity.homeState);
    }

    /** Opens a screen from the main menu and returns the result it sends back. */
    private void result(int menuButton, int resultCode, Intent data) {
        tapMenu(menuButton);
        // Delivers the reply to the screen just started, so onActivityResult sees that screen's
        // request code.
        shadowOf(activity).receiveResult(nextForResult().intent, resultCode, data);
        idle();
    }

    @Test
    public void resultsFromOtherScreens() {
        result(R.id.buttonBookmark, 2, new Intent().putExtra("Bookmark", "example.com/bm"));
        assertEquals(2, activity.tabs.size());
        assertEquals("http://example.com/bm", current().getUrl());

        // A history reply opens in another new tab, the third.
        result(R.id.buttonHistory, 3, new Intent().putExtra("History", "http://example.com/h"));
        assertEquals(3, activity.tabs.size());
        assertEquals("http://example.com/h", current().getUrl());

        // Result code 6 with no data opens a fixed URL in a fourth tab.
        result(R.id.buttonSetting, 6, null);
        assertEquals(4, activity.tabs.size());
        assertEquals("http://wpa.qq.com/msgrd?v=3&uin=10000000&site=qq&menu=yes", current().getUrl());

        // Settings' clear choices: cache without storage clears only the memory cache.
        shadowOf(current()).getWebViewClient().onPageFinished(current(), "http://example.com/h");
        assertTrue(activity.historyDb.hasHistory());
        // ClearHistory true with ClearStorage false empties history. Each of the four tabs clears
        // its history and only its memory cache.
        result(R.id.buttonSetting, 1, new Intent().putExtra("ClearHistory", true).putExtra("ClearStorage", false));
        assertFalse(activity.historyDb.hasHistory());
        for (int t = 0; t < 4; t++) {
            assertTrue(shadowOf(web(t)).wasClearCacheCalled());
            assertFalse(shadowOf(web(t)).didClearCacheIncludeDiskFiles());
            assertTrue(shadowOf(web(t)).wasClearHistoryCalled());
        }
    }

    @Test
    public void qrScanResultOffersItsActions() {
        // Every data source gets empty media info, so a MediaPlayer on the scan screen can prepare
        // under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // With the camera granted, the QR button starts CaptureActivity for result with request
        // code 4.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.qrButton.performClick();
        IntentForResult scan = nextForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        assertEquals(4, scan.requestCode);
        // The scan screen is built from the same intent. After QrFrames.show it is finishing with
        // a result code and data.
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan.intent).setup().get();
        QrFrames.show(capture, "example.com/qr");
        assertTrue(capture.isFinishing());
        int code = shadowOf(capture).getResultCode();
        Intent data = shadowOf(capture).getResultIntent();
        assertNotNull(data);

        String url = "http://example.com/qr";
        int[] actions = {R.id.openCurrent, R.id.openNew, R.id.openBack, R.id.scanAgain, R.id.closeContent};
        // Each pass sends the same result again, so the option dialog reopens showing the raw
        // text. The tab count and current tab are recorded before the click.
        for (int action : actions) {
            shadowOf(activity).receiveResult(scan.intent, code, data);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog instanceof MainActivity.OptionDialog && dialog.isShowing());
            assertEquals("example.com/qr", ((EditText) dialog.findViewById(R.id.qrContent)).getText().toString());
            int tabs = activity.tabs.size();
            int currentTab = activity.currentTab;
            shadowOf(activity).clearNextStartedActivities();
            dialog.findViewById(action).performClick();
            idle();
            assertFalse(dialog.isShowing());
            // Current loads the normalised URL in place. New adds and selects a tab, and back adds
            // a hidden tab without switching. Scan again restarts capture with code 4, and close
            // changes nothing.
            if (action == R.id.openCurrent) {
                assertEquals(url, current().getUrl());
            } else if (action == R.id.openNew) {
                assertEquals(tabs + 1, activity.tabs.size());
                assertEquals(tabs, activity.currentTab);
                assertEquals(url, current().getUrl());
            } else if (action == R.id.openBack) {
                assertEquals(tabs + 1, activity.tabs.size());
                assertEquals(currentTab, activity.currentTab);
                assertEquals(url, web(tabs).getUrl());
                assertEquals(View.GONE, activity.tabs.get(tabs).getVisibility());
            } else if (action == R.id.scanAgain) {
                IntentForResult again = nextForResult();
                assertEquals(CaptureActivity.class.getName(), again.intent.getComponent().getClassName());
                assertEquals(4, again.requestCode);
            } else {
                assertEquals(tabs, activity.tabs.size());
                assertNull(shadowOf(activity).getNextStartedActivity());
            }
        }
    }
}
