/*
 * WebView client for one tab's page that does its work when a page finishes loading. In order, it
 * records a history entry when recording is on, injects the night-mode stylesheet when the Theme
 * preference is 1, runs the fullscreen script built for the URL and asks the page to send its HTML
 * back through the local_obj JavaScript interface. Link clicks are loaded in the same WebView.
 */
package com.SyraFen.HuanYuWorld;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.SyraFen.HuanYuWorld.data.HistoryEntry;
import com.SyraFen.HuanYuWorld.part.WebRefreshLayout;
import com.SyraFen.HuanYuWorld.preferences.PrefsHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

class PageWebClient extends WebRefreshLayout.CustomWebViewClient {
    final MainActivity activity;
    final WebRefreshLayout page;

    PageWebClient(MainActivity activity, WebRefreshLayout page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // 历史记录开启时记录浏览历史
        if (this.activity.recordHistory) {
            // The URL is read from the tab's WebView, not from the callback argument; a null value
            // throws inside the try and is only printed, so no entry is written.
            String url2 = this.page.getWebView().getUrl();
            try {
                // 不是主页
                if (!url2.equals("about:blank")) {
                    SimpleDateFormat df = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
                    String time = df.format(new Date());
                    HistoryEntry entry = new HistoryEntry(this.page.getWebView().getTitle(), url2, time);
                    this.activity.historyDb.addHistory(entry);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // 如果当前处于夜间模式
        if (PrefsHelper.getInt("Theme", 0) == 1) {
            // 注入css
            String cssCode = "javascript:(function() {var parent = document.getElementsByTagName('head')" +
                    ".item(0);var style = document.createElement('style');style.type = 'text/css';style" +
                    ".innerHTML = window.atob('" + this.activity.nightCss + "');parent.appendChild(style)})();";
            this.page.getWebView().loadUrl(cssCode);
        }

        view.loadUrl(MainActivity.UrlHelper.buildFullscreenScript(url));

        // 获取源码
        view.loadUrl("javascript:window.local_obj.showSource('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        // Returning true tells the WebView the load was handled, after this method has loaded the
        // URL itself.
        return true;
    }
}
