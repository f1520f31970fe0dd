/*
 * Runs a tabbed browser screen in which each tab is a WebRefreshLayout wrapping a WebView, held in
 * the tabs list, with currentTab pointing at the one shown; navigation, hints and key handling all
 * act on tabs.get(currentTab). onCreate reads settings, binds views, opens restored, blank or
 * intent-supplied tabs and only then wires listeners. onStart rereads settings and pushes them
 * onto open tabs, and onConfigurationChanged rebuilds the layout around the same tab views. Other
 * screens report back through onActivityResult as request/result code pairs that clear data, open
 * tabs or show a scan-result dialog. onDestroy applies the saved clear-on-exit choices and
 * destroys every WebView.
 */
package com.SyraFen.HuanYuWorld;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.SyraFen.HuanYuWorld.activity.BaseActivity;
import com.SyraFen.HuanYuWorld.activity.WelcomeActivity;
import com.SyraFen.HuanYuWorld.preferences.PrefsHelper;
import com.SyraFen.HuanYuWorld.data.HistoryDao;
import com.SyraFen.HuanYuWorld.data.HistoryEntry;
import com.SyraFen.HuanYuWorld.part.MaxHListView;
import com.SyraFen.HuanYuWorld.part.WebRefreshLayout;
import com.SyraFen.HuanYuWorld.util.EngineSettingsSaver;
import com.qmuiteam.qmui.widget.a.e_2;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import ui.shadow.ShadowHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class MainActivity extends BaseActivity {
    /**
     * Time of the last back press that showed the exit warning; onKeyDown compares against it to
     * accept a second press within 2000 ms as exit.
     */
    long lastBackTime = 0;
    /**
     * Static, so the value survives activity recreation within the process; updateUrlHint moves it
     * from 1 to 2 after the first home load, and onDestroy puts it back to 1.
     */
    public static int homeState = 1; //是否加载主页
    String customUserAgent = "";
    /**
     * URL of the long-pressed element; SaveImageTask reads it from its background thread to build
     * the file name and to download.
     */
    String longPressUrl = "";
    String topContentMode;//顶栏状态
    /**
     * Static and written by JsBridge.showSource, so it holds whatever page text was last sent
     * through the bridge, whichever tab sent it.
     */
    public static String pageSource;//网页源码
    //供网页调用的接口
    private class JsBridge {
        /**
         * Page script calls these methods through the names registered in configureTab, and the
         * WebView runs them off the UI thread, which is why fullVedio posts its work with
         * runOnUiThread instead of touching views directly.
         */
        @JavascriptInterface
        public void showSource(String html) {
            pageSource = html;
        }

        //视频全屏时横屏
        @JavascriptInterface
        public void fullVedio() {
            runOnUiThread(new LandscapeRunnable(MainActivity.this));
        }
    }
    /**
     * Tells goBackOrStop and onKeyDown whether to stop the current load rather than navigate back.
     */
    boolean loading = false;//当前网页是否加载
    String nightCss;//夜间模式
    //外部打开的链接
    String launchUrl;
    //总栏目
    LinearLayout topBarLayout;
    LinearLayout bottomBarLayout;
    LinearLayout findLayout;
    LinearLayout homeLayout;
    LinearLayout webViewLayout;
    FrameLayout pageLayout;
    ListView suggestList;
    FrameLayout fullVideoLayout;
    ImageButton exitFullButton;
    ImageView bijouImage;
    //顶栏
    EditText websiteEdit;
    TextView searchStartText;
    TextView quoteText;
    //底栏
    ImageButton searchButton;
    ImageButton qrButton;
    ImageButton goButton;
    ImageButton refreshButton;
    ImageButton stopButton;
    ImageButton backButton;
    ImageButton forwardButton;
    ImageButton homeButton;
    ImageButton multiButton;
    ImageButton moreButton;
    ImageButton closeSearchButton;
    ImageButton nextButton;
    EditText searchEdit;
    //附加菜单
    e_2 linkMenu;
    e_2 imageMenu;
    ClipboardManager clipboardManager;//剪贴板管理器
    ArrayList<String> suggestions;//建议
    ArrayAdapter<String> suggestAdapter;//网站建议
    //首页对话框
    MainMenuDialog moreDialog;
    DisplayDialog toolDialog;
    PageListDialog pageListDialog;
    //页面列表
    ArrayList<PageItem> pageItems;
    PageListAdapter pageAdapter;
    //配置
    SharedPreferences configPrefs;
    SharedPreferences noImgPrefs;
    SharedPreferences.Editor noImgEditor;
    SharedPreferences fullscreenPrefs;
    SharedPreferences.Editor fullscreenEditor;
    SharedPreferences recoveryPrefs;
    SharedPreferences.Editor recoveryEditor;
    SharedPreferences onHistoryPrefs;
    SharedPreferences.Editor onHistoryEditor;
    String searchEngine;//默认搜索引擎
    boolean autoPaste;//自动粘贴
    boolean dropdownTabs;//下拉新页面
    boolean slideHorizontal;
    boolean slideVertical;
    boolean recordHistory = true;//记录历史
    boolean volumeKeyScroll;//音量翻页
    boolean geoEnabled;
    boolean interceptEnabled;//广告拦截
    boolean javaScriptEnabled;//是否加载Js
    boolean noImages;//是否加载图片
    boolean fullscreen;//全屏显示
    boolean recoveryEnabled;//恢复上次打开过的页面
    boolean clearCache;//退出时清理缓存
    boolean clearFormData;//退出时清理表单数据
    boolean clearHistory;//退出时清理所有历史记录
    boolean clearStorage;
    boolean clearCookies;
    //历史Dao
    HistoryDao historyDb;
    //页面系统
    ArrayList<WebRefreshLayout> tabs;//网页数组
    /**
     * Index into tabs of the visible tab; addTab sets it to the list size before appending, so it
     * always lands on the new entry.
     */
    int currentTab = 0;//当前页面标签
    //网页全屏-需要关闭
    WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Only one of the two file-chooser callbacks is expected to be set; onActivityResult prefers
     * the array form and nulls whichever it answers so it fires once.
     */
    ValueCallback<Uri> fileCallback;
    ValueCallback<Uri[]> fileCallbacks;
    int touchDownY;
    int touchDownX;
    boolean lastFileOk; //文件导出结果
    boolean isInitialPage;
    /**
     * Number of saved pages to reopen; read only when recovery is enabled, defaulting to one page.
     */
    int recoveryCount;
    CookieManager cookieManager;

    //显示顶栏和底栏
    final void showBars() {
        // The fullscreen flag is cleared first, then in landscape the combined bar layout is shown
        // and the flag added back, so landscape stays fullscreen even with bars visible.
        topBarLayout.setVisibility(View.VISIBLE);
        bottomBarLayout.setVisibility(View.VISIBLE);
        exitFullButton.setVisibility(View.GONE);
        clearFullscreenFlag();
        if (isLandscape()) {
            findViewById(R.id.topBottomLayout).setVisibility(View.VISIBLE);
            setFullscreenFlag();
        }
    }

    //隐藏顶栏和底栏
    final void hideBars() {
        // Unlike showBars, the flag is set in both orientations; the exit button becomes the only
        // way back since both bars are gone.
        topBarLayout.setVisibility(View.GONE);
        bottomBarLayout.setVisibility(View.GONE);
        exitFullButton.setVisibility(View.VISIBLE);
        if (isLandscape()) {
            findViewById(R.id.topBottomLayout).setVisibility(View.GONE);
        }
        setFullscreenFlag();
    }

    //清除全屏的flag标识
    final void clearFullscreenFlag() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    //设置全屏的flag标识
    final void setFullscreenFlag() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    //加载句子
    final void loadQuote() {
        // Called at the end of setupListeners, so every layout rebuild issues a fresh quote
        // request; the result is delivered to QuoteCallback, which holds this activity.
        b.f.a.a_2.a_3 req = new b.f.a.a_2.a_3();
        req.b("https://api.lwl12.com/hitokoto/v1?encode=realjson");
        req.a(false);
        req.a(new QuoteCallback(this));
        req.a();
    }

    //无网页时背景
    final void showHome() {
        // Resets both text boxes and hides the find bar, so leaving the home state never keeps
        // stale input; with fullscreen on, the bars are hidden again.
        homeLayout.setVisibility(View.VISIBLE);
        suggestList.setVisibility(View.GONE);
        pageLayout.setVisibility(View.GONE);
        websiteEdit.setText("");
        websiteEdit.clearFocus();
        updateUrlHint();
        findLayout.setVisibility(View.GONE);
        searchEdit.setText("");
        searchEdit.clearFocus();
        EngineSettingsSaver.hideKeyboard(this, websiteEdit);
        if (fullscreen) {
            hideBars();
        }
    }

    //有网页时的背景
    final void showWebPage() {
        // Unlike showHome, the address text is kept and the find bar is left as it was.
        pageLayout.setVisibility(View.VISIBLE);
        suggestList.setVisibility(View.GONE);
        homeLayout.setVisibility(View.GONE);
        websiteEdit.clearFocus();
        EngineSettingsSaver.hideKeyboard(this, websiteEdit);
        if (fullscreen) {
            hideBars();
        }
    }

    //搜索建议
    final void showSuggestions() { //显示搜索建议
        // The top bar is forced visible even in fullscreen mode so the focused address box can be
        // typed into.
        topBarLayout.setVisibility(View.VISIBLE);
        suggestList.setVisibility(View.VISIBLE);
        homeLayout.setVisibility(View.GONE);
        pageLayout.setVisibility(View.GONE);
        websiteEdit.requestFocus();
    }
    //前进后退状态控制

    final void updateNavButtons() {
        // Both buttons mirror the current tab's own history, so this must be called again after
        // switching tabs or navigating.
        if (tabs.get(currentTab).getWebView().canGoBack()) {
            backButton.setEnabled(true);
        } else {
            backButton.setEnabled(false);
        }
        if (tabs.get(currentTab).getWebView().canGoForward()) {
            forwardButton.setEnabled(true);
        } else {
            forwardButton.setEnabled(false);
        }
    }

    /**
     * The query is percent-encoded before being appended, so spaces or '&' in typed text stay
     * inside the query parameter; SearchSuggestionCallback receives this activity to show the
     * results.
     */
    final void fetchSuggestions(String query) {
        //获取搜索建议
        b.f.a.a_2.a_3 suggest = new b.f.a.a_2.a_3();
        suggest.b("http://sg1.api.bing.com/qsonhs.aspx?type=cb&cb=callback&q=" + Uri.encode(query));
        suggest.a(false);
        suggest.a(0);
        suggest.a(new SearchSuggestionCallback(this));
        suggest.a("UTF-8");
        suggest.a();
    }

    //补全网址,无法识别为网址时使用搜索引擎
    final String normalizeUrl(String url) {
        // A null url throws inside this block and is caught, giving "" just like an empty string;
        // "about:blank" is passed through so it is not treated as a search term.
        try {
            if (url.length() <= 0) {
                return "";
            }
            if (url.equals("about:blank")) {
                return url;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        try {
            return new URL(url).toString();
        } catch (Exception e) {
            try {
                if (Patterns.WEB_URL.matcher("http://" + url).matches()) {
                    return "http://" + url;
                }
                // searchEngine is a prefix that ends in the query parameter, so the input is
                // appended, encoded, as the search term.
                return searchEngine + Uri.encode(url);
            } catch (Exception e2) {
                // Reached only if encoding itself fails, in which case the raw text is appended
                // unencoded.
                return searchEngine + url;
            }
        }
    }

    //后退或者停止
    final void goBackOrStop() {
        // The same action doubles as stop: while a page is loading it only stops, and going back
        // waits for a later call.
        if (loading) {
            tabs.get(currentTab).getWebView().stopLoading();
        } else {
            if (tabs.get(currentTab).getWebView().canGoBack()) {
                tabs.get(currentTab).getWebView().goBack();
            }
        }
    }

    //前进
    final void goForward() {
        // Does nothing when the tab has no forward history.
        if (tabs.get(currentTab).getWebView().canGoForward()) {
            tabs.get(currentTab).getWebView().goForward();
        }
    }

    final void updateUrlHint() {//更新地址栏的hint
        // A null URL or title, an unset mode, or a URL with fewer than three pieces throws here
        // and is swallowed, leaving the previous hint in place.
        try {
            switch (topContentMode) {
                case "website":
                    websiteEdit.setHint(tabs.get(currentTab).getWebView().getUrl());
                    break;
                case "title":
                    websiteEdit.setHint(tabs.get(currentTab).getWebView().getTitle());
                    break;
                default:
                    String host = tabs.get(currentTab).getWebView().getOriginalUrl().split("/")[2];
                    websiteEdit.setHint(host);
            }
            // A blank tab loads the welcome home page only the first time homeState is 1; after it
            // is 2, blank tabs just get the fixed home-page hint.
            if (tabs.get(currentTab).getWebView().getUrl().equals("about:blank")) {//主页
                if (homeState == 1) {
                    //第一次加载主页
                    tabs.get(currentTab).getWebView().loadUrl(WelcomeActivity.homeUrl);
                    homeState = 2;
                } else {
                    websiteEdit.setHint("这里是环宇浏览器的主页");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //显示提示框,延时后关闭
    void showTip(int type, String text, int delay) {
        // Type 0 gives a success icon, 1 a failure icon and any other value no icon; delay is in
        // milliseconds.
        QMUITipDialog.Builder builder;
        if (type == 0) {
            builder = new QMUITipDialog.Builder(this);
            builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS);
        } else if (type == 1) {
            builder = new QMUITipDialog.Builder(this);
            builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL);
        } else {
            builder = new QMUITipDialog.Builder(this);
        }
        builder.setTipWord(text);
        QMUITipDialog tipDialog = builder.create();
        tipDialog.show();
        // Dismissal is posted on the current tab's view, so tabs must not be empty when a tip is
        // shown.
        tabs.get(currentTab).postDelayed(new DismissDialogRunnable(this, tipDialog), delay);
    }

    //在后台标签页中打开
    void addBackgroundTab(String newUrl) {
        // currentTab is left unchanged and the new view is added hidden, so the visible tab and
        // the address hint stay as they were.
        WebRefreshLayout t = new WebRefreshLayout(this);//新增的页面
        configureTab(t, newUrl);
        t.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        t.setVisibility(View.GONE);//不显示新页面
        tabs.add(t);
        webViewLayout.addView(t);
        showTip(0, "已后台打开链接", 900);
    }

    /**
     * Any orientation other than portrait, including undefined, counts as landscape.
     */
    final boolean isLandscape() {
        return getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT;
    }

    //创建链接弹出菜单
    final void createLinkMenu() {
        // Built once on first use and then reused, since later calls find the field already set;
        // item order is the position order the listener receives.
        if (linkMenu == null) {
            String[] choices = {"复制链接", "后台打开", "新加页打开"};
            List<String> items = new ArrayList<>();
            Collections.addAll(items, choices);
            ArrayAdapter<String> itemsAdapter = new ArrayAdapter<>(this, R.layout.simple_list_item, items);
            linkMenu = new e_2(this, 1, itemsAdapter);
            linkMenu.a(MaxHListView.dipToPx(this, 110), MaxHListView.dipToPx(this, 150), new LinkMenuItemListener(this));
        }
    }

    //创建图片弹出菜单
    final void createImageMenu() {
        // Same lazy build as the link menu, with two entries and a smaller size.
        if (imageMenu == null) {
            String[] choices = {"查看图片", "保存图片"};
            List<String> items = new ArrayList<>();
            Collections.addAll(items, choices);
            ArrayAdapter<String> itemsAdapter = new ArrayAdapter<>(this, R.layout.simple_list_item, items);
            imageMenu = new e_2(this, 1, itemsAdapter);
            imageMenu.a(MaxHListView.dipToPx(this, 100), MaxHListView.dipToPx(this, 100), new ImageMenuItemListener(this));
        }
    }

    /**
     * Runs after a configuration change: the open dialogs are dismissed before setupListeners
     * replaces them, and the new layout needs fresh view references before any tab can be
     * reattached.
     */
    private void rebuildLayout() {//重建布局
        moreDialog.dismiss();
        toolDialog.dismiss();
        pageListDialog.dismiss();
        setContentView(R.layout.activity_main);
        bindViews();
        setupListeners();
        for (WebRefreshLayout t : tabs) {
            // A tab view can have only one parent, so each is detached from the old hierarchy
            // before being added to the new webViewLayout; removeAllViews clears every child of
            // that old parent at once.
            ViewGroup vp = (ViewGroup) (t.getParent());
            if (vp != null) vp.removeAllViews();
            t.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            t.setVisibility(View.GONE);
            webViewLayout.addView(t);
            updateUrlHint();
        }
        // All tabs were re-added hidden, so only the current one is made visible again.
        tabs.get(currentTab).setVisibility(View.VISIBLE);
        // Any page-driven fullscreen video is told it was hidden and its container emptied,
        // because the rebuilt layout starts without it.
        if (customViewCallback != null)
            customViewCallback.onCustomViewHidden();
        fullVideoLayout.removeAllViews();
        fullVideoLayout.setVisibility(View.GONE);
        if (isLandscape()) {
            setFullscreenFlag();
        } else {
            if (!fullscreen) {
                showBars();
            }
        }
        // Showing and dismissing each new dialog makes its onCreate run, so its content and
        // listeners exist before it is first opened.
        pageListDialog.show();
        pageListDialog.dismiss();
        moreDialog.show();
        moreDialog.dismiss();
        toolDialog.show();
        toolDialog.dismiss();
        // A blank tab is left on whatever setupListeners and the earlier steps showed; a real page
        // switches to the page layout.
        if(!tabs.get(currentTab).getWebView().getUrl().equals("about:blank")){
            showWebPage();
        }
    }

    /**
     * Rebuilding on every configuration change keeps the existing tabs and their loaded pages
     * instead of recreating the activity.
     */
    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        rebuildLayout();
    }

    @SuppressLint({"SetJavaScriptEnabled", "ClickableViewAccessibility"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order below matters: views are bound before any tab is added because addTab uses
        // webViewLayout, cookieManager is set before configureTab uses it, and setupListeners runs
        // after tabs exist because it calls updateNavButtons.
        b.h.a.c_2.a(this, false);
        WebView.enableSlowWholeDocumentDraw();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_main);
        ensurePermissions(new String[]{
                Manifest.permission.INTERNET,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        });
        // Settings come from the shared "BijouConfigure" file, with the defaults shown when a key
        // is missing; onStart rereads the same keys.
        configPrefs = getSharedPreferences("BijouConfigure", MODE_PRIVATE); //加载配置
        searchEngine = configPrefs.getString("Engine", "http://www.baidu.com/s?wd=");
        topContentMode = configPrefs.getString("TopContent", "title");
        autoPaste = configPrefs.getBoolean("Paste", false);
        dropdownTabs = configPrefs.getBoolean("Dropdown", false);
        slideHorizontal = configPrefs.getBoolean("SlideHori", false);
        slideVertical = configPrefs.getBoolean("SlideVert", false);
        volumeKeyScroll = configPrefs.getBoolean("VolKey", false);
        geoEnabled = configPrefs.getBoolean("Geo", true);
        interceptEnabled = configPrefs.getBoolean("Intercept", true);
        javaScriptEnabled = configPrefs.getBoolean("JavaScript", true);
        recoveryEnabled = configPrefs.getBoolean("Recovery", false);
        // getPreferences returns this activity's own private file, so the no-image, fullscreen,
        // history and recovery fields all read the same preferences.
        noImgPrefs = getPreferences(MODE_PRIVATE);
        noImages = noImgPrefs.getBoolean("NoImg", false);
        fullscreenPrefs = getPreferences(MODE_PRIVATE);
        fullscreen = fullscreenPrefs.getBoolean("Full", false);
        onHistoryPrefs = getPreferences(MODE_PRIVATE);
        recordHistory = onHistoryPrefs.getBoolean("OnHistory", true);
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE); //加载系统剪切服务
        historyDb = new HistoryDao(this);
        bindViews();
        // The raw resource is read in one go using available() as the buffer size; if reading
        // fails the array stays empty and encodes to an empty string.
        InputStream inputStream = getResources().openRawResource(R.raw.night);
        byte[] nightData = new byte[0];
        try {
            nightData = new byte[inputStream.available()];
            inputStream.read(nightData);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                inputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // NO_WRAP keeps the Base64 text on a single line with no line breaks.
        nightCss = Base64.encodeToString(nightData, Base64.NO_WRAP);
        recoveryPrefs = getPreferences(MODE_PRIVATE);
        isInitialPage = true;
        // For example RecoveryNum 3 reopens the pages stored under RecoveryPage0, RecoveryPage1
        // and RecoveryPage2, each defaulting to about:blank.
        if (recoveryEnabled) {
            recoveryCount = recoveryPrefs.getInt("RecoveryNum", 1);
        }
        //以下是网页设置
        cookieManager = CookieManager.getInstance();
        tabs = new ArrayList<>();
        if (recoveryEnabled) {
            for (int i = 0; i < recoveryCount; i++) {
                addTab(normalizeUrl(recoveryPrefs.getString("RecoveryPage" + i, "about:blank")));
            }
            isInitialPage = false;
        } else {
            addTab("about:blank");
        }
        setupListeners();
        // An incoming intent opens one more tab after the restored or blank ones, leaving it
        // current.
        Intent i = getIntent();
        try {
            String url;//url扩展
            // A file-scheme intent is kept as "file:" plus the path and is not normalized, so it
            // is never sent to the search engine.
            if (Objects.equals(i.getScheme(), "file")) {
                launchUrl = "file:" + Objects.requireNonNull(i.getData()).getPath();
                url = launchUrl;
            } else {
                launchUrl = i.getDataString();
                // A plain launch carries no data, so the method ends here with only the initial
                // tabs.
                if (launchUrl==null){
                    return;
                }
                url = normalizeUrl(launchUrl);
            }
            addTab(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //新建并切换到标签页
    void addTab(final String url) {
        // On the very first call the list is empty and there is nothing to hide.
        if (tabs.size() != 0) {
            tabs.get(currentTab).setVisibility(View.GONE);
        }
        currentTab = tabs.size();
        WebRefreshLayout t = new WebRefreshLayout(MainActivity.this);
        configureTab(t, url);
        t.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)); //设置布局
        t.setVisibility(View.VISIBLE);
        tabs.add(t);
        webViewLayout.addView(t);
        updateUrlHint();
        // The warning fires only when the tenth tab (index 9) is added, not for later ones.
        if (currentTab == 9) {
            showTip(2, "新增过多页面可能会引起系统卡顿,或者其他未知问题,请谨慎添加", 1500);
        }
        // A new tab is shown as the home layout even when it was given a real URL, until its page
        // events switch the view.
        showHome();//选中新页面
    }

    //销毁单个标签页
    void destroyTab(WebRefreshLayout t) {
        // The view is removed from its parent before teardown; the WebView then loads a blank
        // page, stops, drops its clients and is destroyed, and cannot be used afterwards.
        ViewGroup vp = (ViewGroup) (t.getParent());
        vp.removeView(t);
        WebView w = t.getWebView();
        w.loadUrl("about:blank");
        w.stopLoading();
        w.setWebChromeClient(null);
        w.setWebViewClient(null);
        w.destroy();
    }

    @SuppressLint("ClickableViewAccessibility")
    void configureTab(WebRefreshLayout t, String url) {
        // Pull-to-refresh follows the dropdown setting both through setEnabled and through the
        // canRefresh field.
        t.setEnabled(dropdownTabs);
        t.canRefresh = dropdownTabs;
        cookieManager.acceptThirdPartyCookies(t.getWebView());
        final WebSettings settings = t.getWebView().getSettings();
        settings.setJavaScriptEnabled(javaScriptEnabled);
        settings.setLoadsImagesAutomatically(!noImages);
        settings.setSupportMultipleWindows(true);
        // Two bridge objects are registered under two names; the script built by UrlHelper calls
        // fullVedio through the "onClick" name.
        t.getWebView().addJavascriptInterface(new JsBridge(), "onClick");
        t.getWebView().addJavascriptInterface(new JsBridge(), "local_obj");
        t.getWebView().setWebViewClient(new PageWebClient(this, t));
        t.getWebView().requestFocusFromTouch();//触屏可用
        t.getWebView().setDrawingCacheEnabled(true); // 启用绘图缓存
        t.getWebView().setDownloadListener(new PageDownloadListener(this));
        t.getWebView().setOnLongClickListener(new ImageLongClickListener(this));
        t.getWebView().setOnTouchListener(new WebViewTouchListener(this,t));
        t.getWebView().setWebChromeClient(new TabChromeClient(this,t));
        // Loading happens last, after every setting, client and listener is in place, so the first
        // page already sees them.
        t.getWebView().loadUrl(url);
    }

    /**
     * Each permission is checked on its own; the first one missing sends one request, which
     * carries the whole array.
     */
    public void ensurePermissions(String[] permissions) {//获取权限
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                // The return means at most one request is made, even if several permissions are
                // missing.
                ActivityCompat.requestPermissions(this, permissions, permissionCode);
                return;
            }
        }
    }

    /**
     * Being a final field set from a constant, it is a compile-time constant and can label the
     * switch case below.
     */
    final int permissionCode = 110;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Each denied entry raises its own failure tip; other request codes are ignored.
        switch (requestCode) {
            case permissionCode:
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        showTip(1, permissions[i] + "未授权!", 900);
                    }
                }
                break;
            default:
        }
    }

    //处理按键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed by the first match in this order: close the find bar, leave
        // suggestions, drop address focus, stop loading, ignore during fullscreen video, go back
        // in history, then the exit warning.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (findLayout.getVisibility() == View.VISIBLE) {
                findLayout.setVisibility(View.GONE);
                searchEdit.setText("");
                return true;
            }
            if (suggestList.getVisibility() == View.VISIBLE) {
                if(tabs.get(currentTab).getWebView().getUrl().equals("about:blank")){
                    showHome();
                }else{
                    showWebPage();
                }
                return true;
            }
            if (websiteEdit.hasFocus()) {
                websiteEdit.clearFocus();
                return true;
            }
            if (loading) {
                tabs.get(currentTab).getWebView().stopLoading();
                return true;
            }
            if (fullVideoLayout.getVisibility() == View.VISIBLE) {
                //视频全屏时的响应
                return true;
            }
            if (tabs.get(currentTab).getWebView().canGoBack()) {
                goBackOrStop();
                return true;
            }
            // A first press shows the warning and records the time; a second press within 2000 ms,
            // for example 1500 ms later, skips this block and reaches super.onKeyDown, which
            // closes the activity.
            long now = System.currentTimeMillis();
            if (now - lastBackTime > 2000) {
                showTip(2, "重复操作将退出环宇浏览器", 900);
                lastBackTime = now;
                return true;
            }
        }
        //音量翻页
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            // With volume scrolling off, false lets the system handle the key as a normal volume
            // change.
            if (volumeKeyScroll) {
                tabs.get(currentTab).getWebView().pageUp(false);
                return true;
            }
            return false;
        }
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            if (volumeKeyScroll) {
                tabs.get(currentTab).getWebView().pageDown(false);
                return true;
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A multi-select ClipData is collected first, but a non-null data string replaces it with a
     * single Uri.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void handleFileChooserResult(int requestCode, int resultCode, Intent intent) {
        // Request code 10000 is the one onActivityResult routes here; a cancelled or empty result
        // still calls the callback, with null, so the page's chooser is released.
        if (requestCode == 10000 && fileCallbacks != null) {
            Uri[] uris = null;
            if (resultCode == RESULT_OK && intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    Uri[] clipUris = new Uri[clipData.getItemCount()];
                    for (int index = 0; index < clipData.getItemCount(); index++) {
                        clipUris[index] = clipData.getItemAt(index).getUri();
                    }
                    uris = clipUris;
                }
                if (dataString != null) {
                    uris = new Uri[]{Uri.parse(dataString)};
                }
            }
            fileCallbacks.onReceiveValue(uris);
            fileCallbacks = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returns early only when no chooser callback is waiting; the other request codes below
        // are still checked otherwise.
        if (requestCode == 10000) {
            if (fileCallback == null && fileCallbacks == null) {
                return;
            }
            // Computed for the single-Uri callback used on older platforms; the array callback
            // builds its own result in handleFileChooserResult.
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            if (fileCallbacks != null) { // 针对新的5.0及以上V
                handleFileChooserResult(requestCode, resultCode, data);
            } else {
                if (fileCallback != null) { // 针对5.0以下V
                    fileCallback.onReceiveValue(result);
                    fileCallback = null;
                }
            }
        }
        // The returned intent carries the user's clear choices, with the same defaults as the
        // clear-on-exit settings read in onDestroy.
        if (requestCode == 1 && resultCode == 1) {
            boolean clearCacheB = data.getBooleanExtra("ClearCache", true);
            boolean clearFormdataB = data.getBooleanExtra("ClearFormdata", false);
            boolean clearHistoryB = data.getBooleanExtra("ClearHistory", false);
            boolean clearStorageB = data.getBooleanExtra("ClearStorage", true);
            boolean clearCookiesB = data.getBooleanExtra("ClearCookies", false);
            for (WebRefreshLayout t : tabs) {
                // clearCache(false) skips disk files, so it is used only when storage clearing is
                // off; with storage on, the later clearCache(true) removes disk files as well.
                if (clearCacheB && !clearStorageB) {
                    t.getWebView().clearCache(false);
                }
                if (clearFormdataB) {
                    t.getWebView().clearFormData();
                }
                if (clearHistoryB) {
                    t.getWebView().clearHistory();
                    List<HistoryEntry> histories = historyDb.getHistory();
                    try {
                        for (HistoryEntry history : histories) {
                            historyDb.deleteHistory(history);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (clearStorageB) {
                    t.getWebView().clearCache(true);
                }
            }
            // Cookies live in the shared CookieManager, so they are cleared once for all tabs, and
            // flush writes the empty store to disk.
            if (clearCookiesB) {
                cookieManager.removeAllCookies(null);
                cookieManager.flush();
            }
        }
        if (requestCode == 1 && resultCode == 6) {
            addTab("http://wpa.qq.com/msgrd?v=3&uin=10000000&site=qq&menu=yes");
        }
        // Bookmark and history screens return a raw string, which goes through normalizeUrl before
        // opening in a new tab.
        if (requestCode == 2 && resultCode == 2) {
            addTab(normalizeUrl(data.getStringExtra("Bookmark")));
        }
        if (requestCode == 3 && resultCode == 3) {
            addTab(normalizeUrl(data.getStringExtra("History")));
        }
        // The scan result text is shown in an OptionDialog whose button choices are handled by
        // MenuOptionListener.
        if (requestCode == 4 && resultCode == RESULT_OK) {
            String result = data.getStringExtra("result");
            new OptionDialog(MainActivity.this, R.style.dialogTheme,
                    result, new MenuOptionListener(this, result)).show();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Set when auto-paste is enabled in onStart and not cleared there.
     */
    boolean pasteRequested = false;//要内容的状态量
    @Override
    protected void onStart() {
        //加载配置
        configPrefs = getSharedPreferences("BijouConfigure", MODE_PRIVATE);
        // Rereading here applies changes made on the settings screen as soon as this activity is
        // shown again.
        searchEngine = configPrefs.getString("Engine", "http://www.baidu.com/s?wd=");
        topContentMode = configPrefs.getString("TopContent", "title");
        autoPaste = configPrefs.getBoolean("Paste", false);
        dropdownTabs = configPrefs.getBoolean("Dropdown", false);
        slideHorizontal = configPrefs.getBoolean("SlideHori", false);
        slideVertical = configPrefs.getBoolean("SlideVert", false);
        volumeKeyScroll = configPrefs.getBoolean("VolKey", false);
        geoEnabled = configPrefs.getBoolean("Geo", true);
        interceptEnabled = configPrefs.getBoolean("Intercept", true);
        javaScriptEnabled = configPrefs.getBoolean("JavaScript", true);
        recoveryEnabled = configPrefs.getBoolean("Recovery", false);
        if (autoPaste) {
            pasteRequested = true;
        }
        // JavaScript and pull-to-refresh are pushed onto every open tab, so existing pages follow
        // the new settings.
        for(WebRefreshLayout t:tabs){
            t.getWebView().getSettings().setJavaScriptEnabled(javaScriptEnabled);
            t.setEnabled(dropdownTabs);
            t.canRefresh = dropdownTabs;
        }
        updateUrlHint();
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        // The clear choices are read fresh from the shared settings at exit, not from the fields
        // loaded earlier.
        clearCache = configPrefs.getBoolean("ClearCache", true);
        clearFormData = configPrefs.getBoolean("ClearFormdata", false);
        clearHistory = configPrefs.getBoolean("ClearHistory", false);
        clearStorage = configPrefs.getBoolean("ClearStorage", true);
        clearCookies = configPrefs.getBoolean("ClearCookies", false);
        // Resetting the static flag makes the next activity instance load the welcome page again
        // on its first blank tab.
        homeState = 1;
        for (WebRefreshLayout t : tabs) {
            if (clearCache && !clearStorage) {
                t.getWebView().clearCache(false);
            }
            if (clearFormData) {
                t.getWebView().clearFormData();
            }
            if (clearHistory) {
                t.getWebView().clearHistory();
                List<HistoryEntry> histories = historyDb.getHistory();
                try {
                    for (HistoryEntry history : histories) {
                        historyDb.deleteHistory(history);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (clearStorage) {
                t.getWebView().clearCache(true);
            }
            // SSL decisions are cleared for every tab regardless of the settings.
            t.getWebView().clearSslPreferences();
        }
        if (clearCookies) {
            cookieManager.removeAllCookies(null);
            cookieManager.flush();
        }
        //销毁tabs
        if (tabs != null) {
            for (WebRefreshLayout t : tabs)
                destroyTab(t);
            tabs = null;
        }
        super.onDestroy();
    }

    /**
     * Called from onCreate and again from rebuildLayout; it creates new dialog objects each time
     * and needs tabs to be non-empty because updateNavButtons reads the current tab.
     */
    private void setupListeners() {
        //对话框对象
        moreDialog = new MainMenuDialog(this, R.style.dialogTheme);
        toolDialog = new DisplayDialog(this, R.style.dialogTheme);
        pageListDialog = new PageListDialog(this, R.style.dialogTheme);
        pageListDialog.show();
        pageListDialog.dismiss();
        moreDialog.show();
        moreDialog.dismiss();
        toolDialog.show();
        toolDialog.dismiss();
        // Bars are hidden again here because a rebuilt layout starts with them visible.
        if (fullscreen) {
            hideBars();
        }
        //顶栏
        //退出全屏按钮
        exitFullButton.setOnClickListener(new FullScreenOffListener(this));
        //点击图标的监听器
        bijouImage.setOnClickListener(new ToolbarToggleListener(this));
        //地址输入框处理
        websiteEdit.setOnKeyListener(new EnterKeyListener(this));
        //获得焦点时全选
        websiteEdit.setSelectAllOnFocus(true);
        //地址输入框的焦点变化监听器
        websiteEdit.setOnFocusChangeListener(new AddressBarFocusListener(this));
        //地址输入框建议
        suggestions = new ArrayList<>();
        suggestAdapter = new ArrayAdapter<>(this, R.layout.simple_list_item_1, suggestions);
        suggestList.setAdapter(suggestAdapter);
        //建议列表的监听
        suggestList.setOnItemClickListener(new SuggestionItemClickListener(this));
        //地址栏输入框变化监听
        websiteEdit.addTextChangedListener(new WebsiteTextWatcher(this));
        ShadowHelper.Builder shadow = new ShadowHelper.Builder();
        shadow.setContext(this);
        shadow.setFlags(4096);
        shadow.setShadowSize(MaxHListView.dipToPx(this, 5));
        shadow.setCornerRadius(MaxHListView.dipToPx(this, 16));
        int color;
        // Theme 0 gives a white background for the search box and any other value a dark gray one.
        if (PrefsHelper.getInt("Theme", 0) == 0) {
            color = Color.parseColor("#FFFFFF");
        } else {
            color = Color.parseColor("#404040");
        }
        shadow.setColor(color);
        shadow.setStyle("drawer");
        shadow.showOn(searchStartText);
        //开始搜索文字的点击监听器
        searchStartText.setOnClickListener(new SearchBoxClickListener(this));
        //底栏
        //搜索按钮监听器
        searchButton.setOnClickListener(new FindBarToggleListener(this));
        //二维码按钮监听器
        qrButton.setOnClickListener(new QrScanClickListener(this));
        //转到按钮监听器
        goButton.setOnClickListener(new UrlGoListener(this));
        //刷新按钮的监听器
        refreshButton.setOnClickListener(new ReloadListener(this));
        //停止按钮的监听器
        stopButton.setOnClickListener(new StopListener(this));
        //检查导航按钮的动作(后退和前行)
        updateNavButtons();
        //后退按钮的点击监听器
        backButton.setOnClickListener(new BackOrStopListener(this));
        //前进按钮的点击监听器
        forwardButton.setOnClickListener(new GoForwardListener(this));
        //主页按钮的点击监听器(起始页)
        homeButton.setOnClickListener(new ClearPageListener(this));
        //主页按钮的长按监听器
        homeButton.setOnLongClickListener(new UrlBarLongClickListener(this));
        //多页按钮的点击监听器
        multiButton.setOnClickListener(new ShowTabListListener(this));
        //多页按钮的长按监听器
        multiButton.setOnLongClickListener(new BlankPageLongClickListener(this));
        //更多按钮点击监听器
        moreButton.setOnClickListener(new ShowDialogListener(this));
        //更多按钮的长按监听器
        moreButton.setOnLongClickListener(new SearchToggleListener(this));
        //查找文本输入编辑器更改监听器
        searchEdit.addTextChangedListener(new SearchTextWatcher(this));
        //关闭搜索按钮点击监听器
        closeSearchButton.setOnClickListener(new CloseSearchListener(this));
        //搜索下一个按钮点击监听器
        nextButton.setOnClickListener(new FindNextListener(this));
        //加载句子
        loadQuote();
        //句子的点击监听器
        quoteText.setOnClickListener(new LoadQuoteListener(this));
        //句子的长按监听器
        quoteText.setOnLongClickListener(new CopyQuoteListener(this));
    }

    /**
     * Must be rerun after each setContentView, since the old references point at the discarded
     * view hierarchy.
     */
    private void bindViews() {
        //顶栏
        findLayout = findViewById(R.id.layoutFind);
        topBarLayout = findViewById(R.id.layoutTopBar);
        bottomBarLayout = findViewById(R.id.layoutBottomBar);
        exitFullButton = findViewById(R.id.buttonExitFull);
        fullVideoLayout = findViewById(R.id.layoutFullVideo);
        websiteEdit = findViewById(R.id.editWebsite);
        searchStartText = findViewById(R.id.startSearch);
        quoteText = findViewById(R.id.oneText);
        webViewLayout = findViewById(R.id.layoutWebView);
        suggestList = findViewById(R.id.suggestList);
        homeLayout = findViewById(R.id.layoutHome);
        pageLayout = findViewById(R.id.layoutPage);
        //底栏
        searchButton = findViewById(R.id.buttonSearch);
        qrButton = findViewById(R.id.buttonQR);
        goButton = findViewById(R.id.buttonGo);
        refreshButton = findViewById(R.id.buttonRefresh);
        stopButton = findViewById(R.id.buttonStop);
        backButton = findViewById(R.id.buttonBackOff);
        forwardButton = findViewById(R.id.buttonForward);
        homeButton = findViewById(R.id.buttonHome);
        multiButton = findViewById(R.id.buttonMulti);
        moreButton = findViewById(R.id.buttonMore);
        searchEdit = findViewById(R.id.editSearch);
        closeSearchButton = findViewById(R.id.buttonCloseSearch);
        nextButton = findViewById(R.id.buttonNext);
        bijouImage = findViewById(R.id.bijouImg);
    }


    /**
     * Bottom sheet of main menu actions; each listener gets the dialog, and the activity field
     * gives them access to the outer MainActivity.
     */
    class MainMenuDialog extends Dialog {
        private Context context;
        final MainActivity activity = MainActivity.this;

        MainMenuDialog(Context context, int theme) {
            super(context, theme);
            this.context = context;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Window window = getWindow();
            window.setGravity(Gravity.BOTTOM);//dialog底部边缘对齐baseActivicty底部边缘
            window.setWindowAnimations(R.style.slide_animation);
            setContentView(R.layout.dialog_more);
            DisplayMetrics d = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(d);
            WindowManager.LayoutParams p = getWindow().getAttributes();
            // The dialog is stretched to the full screen width in pixels, measured from the
            // hosting activity's display.
            p.width = d.widthPixels;
            getWindow().setAttributes(p);
            setCanceledOnTouchOutside(true);
            //对话框中的更多菜单
            //书签
            findViewById(R.id.buttonBookmark).setOnClickListener(new BookmarkMenuClickListener(this));
            //历史记录
            findViewById(R.id.buttonHistory).setOnClickListener(new HistoryMenuClickListener(this));
            //下载列表菜单动作
            findViewById(R.id.buttonDownload).setOnClickListener(new OpenDownloadsListener(this));
            //分享按钮
            findViewById(R.id.buttonShare).setOnClickListener(new ShareListener(this));
            //改变UA按钮
            findViewById(R.id.buttonUA).setOnClickListener(new OpenUserAgentDialogListener(this));
            //显示工具对话框
            findViewById(R.id.buttonTool).setOnClickListener(new ShowToolDialogListener(this));
            //显示设置页面
            findViewById(R.id.buttonSetting).setOnClickListener(new OpenSettingsListener(this));
            //退出标签
            findViewById(R.id.buttonExit).setOnClickListener(new ExitListener(this));
            //隐藏对话框
            findViewById(R.id.buttonDismissMore).setOnClickListener(new DismissMoreListener(this));
        }
    }

    /**
     * Bottom sheet of display tools, built the same way as the main menu dialog with its own
     * layout and listeners.
     */
    class DisplayDialog extends Dialog {
        private Context context;
        final MainActivity activity = MainActivity.this;

        DisplayDialog(Context context, int theme) {
            super(context, theme);
            this.context = context;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Window window = getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.slide_animation);
            setContentView(R.layout.dialog_tool);
            DisplayMetrics d = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(d);
            WindowManager.LayoutParams p = getWindow().getAttributes();
            p.width = d.widthPixels;
            getWindow().setAttributes(p);
            setCanceledOnTouchOutside(true);
            //显示工具对话框菜单
            //“没有图片”按钮点击监听器
            findViewById(R.id.buttonNoImg).setOnClickListener(new NoImageToggleListener(this));
            //全屏按钮点击监听器
            findViewById(R.id.buttonFull).setOnClickListener(new FullScreenToggleListener(this));
            //按钮页夜间点击监听器
            findViewById(R.id.buttonNight).setOnClickListener(new ThemeToggleListener(this));
            //查看源码按钮点击监听器
            findViewById(R.id.buttonSource).setOnClickListener(new ViewSourceListener(this));
            //导出图片按钮点击监听器
            findViewById(R.id.buttonExportImg).setOnClickListener(new SaveImageListener(this));
            //打印为pdf
            findViewById(R.id.buttonExportPdf).setOnClickListener(new PrintPdfListener(this));
            //取消对话框
            findViewById(R.id.buttonDismissTool).setOnClickListener(new DismissToolListener(this));
        }

    }

    /**
     * Centered dialog showing scanned text; it is static and reaches the activity only through the
     * callback it is given, and touching outside does not close it.
     */
    static class OptionDialog extends Dialog {
        QrCallback callback;
        private String  qrText;

        OptionDialog(Context context, int theme, String qrText, QrCallback callback) {
            super(context, theme);
            this.qrText = qrText;
            this.callback = callback;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Window window = getWindow();
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.dialogTheme);
            setContentView(R.layout.dialog_qr);
            setCanceledOnTouchOutside(false);
            ((EditText) findViewById(R.id.qrContent)).setText(qrText);
            findViewById(R.id.openCurrent).setOnClickListener(new OpenCurrentListener(this));
            findViewById(R.id.openNew).setOnClickListener(new OpenNewListener(this));
            findViewById(R.id.openBack).setOnClickListener(new OpenBackListener(this));
            findViewById(R.id.scanAgain).setOnClickListener(new ScanAgainListener(this));
            findViewById(R.id.closeContent).setOnClickListener(new DismissOptionListener(this));
        }

        /**
         * Receives the id of the action picked in the dialog.
         */
        public interface QrCallback {
            void onAction(int actionId);
        }
    }
    static class UrlHelper {
        /**
         * With no matching class name the result is the bare "javascript:" prefix, so loading it
         * runs no code.
         */
        static String buildFullscreenScript(String url) {
            String className = fullscreenButtonClass(url);
            if (TextUtils.isEmpty(className)) {
                return "javascript:";
            }
            // Attaches a click handler to the first element with the class that calls fullVedio on
            // the "onClick" bridge; if no such element exists the script fails in the page and
            // nothing is attached.
            return "javascript:document.getElementsByClassName('" + className + "')" + "[0].addEventListener('click',function(){onClick.fullVedio();return false;});";
        }

        /**
         * Substrings are tested in order and the first match wins, so a URL containing both the
         * first and third substrings gets the first class name.
         */
        private static String fullscreenButtonClass(String url) {
            if (url.contains("qq")) {
                return "tvp_fullscreen_button";
            }
            if (url.contains("youku")) {
                return "x-zoomin";
            }
            if (url.contains("bilibili")) {
                return "icon-widescreen";
            }
            if (url.contains("acfun")) {
                return "controller-btn-fullscreen";
            }
            if (url.contains("le")) {
                return "hv_ico_screen";
            }
            return "";
        }
    }

    /**
     * 保存网络图片
     */
    @SuppressLint("StaticFieldLeak")
    class SaveImageTask extends AsyncTask<String, Void, String> {
        /**
         * Runs on a worker thread; every failure, including a URL with no '.' where substring(-1)
         * throws, is caught and turned into the message shown by onPostExecute.
         */
        @Override
        protected String doInBackground(String... strings) {//在后台线程中需要执行的代码
            ensurePermissions(new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            });
            String result;
            try {
                int i = longPressUrl.lastIndexOf(".");
                String name = longPressUrl.substring(i);
                // The name is the current time in milliseconds, then the URL's text from its last
                // '.', then ".jpg"; for a URL ending "a.png" at time 123 that gives "123.png.jpg".
                name = new File(new Date().getTime() + name + ".jpg").getName();  //防止重复存储图片
                File temp = getExternalFilesDir(name);
                //验证路径是否存在
                if (temp.exists()) {
                    //删除文件
                    lastFileOk = temp.delete();
                } else {
                    //创建路径文件夹
                    lastFileOk = temp.mkdir();
                }
                URL realURL = new URL(longPressUrl);
                HttpURLConnection conn = (HttpURLConnection) realURL.openConnection();
                conn.setRequestMethod("GET");
                conn.setConnectTimeout(20 * 1000);//20秒超时
                InputStream inputStream = null;     //获取输入流
                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    inputStream = conn.getInputStream();
                }
                byte[] buffer = new byte[1024 * 4];
                int len = 0;
                FileOutputStream outputStream = new FileOutputStream(temp);  //创建输出流作为将网络图片拷贝到本地文件中的桥梁
                //拷贝开始
                while ((len = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, len);
                }
                //添加到相册
                MediaStore.Images.Media.insertImage(getContentResolver(), temp.getAbsolutePath(), name, null);
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + temp.getAbsolutePath()));
                sendBroadcast(intent);   //发送广播，通知刷新图库的显示
                lastFileOk = temp.delete();
                outputStream.flush();
                outputStream.close();
                inputStream.close();
                conn.disconnect();
                result = "若无异常,图片将在片刻后保存至系统图库";
            } catch (Exception e) {
                result = "保存失败" + e.getLocalizedMessage();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {//在界面上展示结果,将doInBackground的返回值填入这里的参数中
            // onPostExecute runs on the UI thread, so the result tip can be shown directly.
            showTip(2, result, 1500);
        }
    }
}
