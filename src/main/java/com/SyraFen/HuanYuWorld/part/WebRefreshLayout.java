/*
 * Builds a pull-to-refresh layout around a vertical column that holds a thin progress bar above a
 * WebView, where a pull reloads the current page. The constructor creates the column first, then
 * the progress bar (skipped in the layout editor), then the WebView, so their order in the column
 * follows those calls. A scroll listener on the WebView enables pulling only while the page sits
 * at scroll position 0, and keeps that state in canRefresh. Callers reach the inner views through
 * getWebView and getProgressBar and can attach the nested client classes.
 */
package com.SyraFen.HuanYuWorld.part;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.http.SslError;
import android.os.Build;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.SyraFen.HuanYuWorld.R;

import java.io.File;

public class WebRefreshLayout extends SwipeRefreshLayout implements SwipeRefreshLayout.OnRefreshListener, SwipeRefreshLayout.OnChildScrollUpCallback {
    private ScrollNotifyWebView webView;
    private ProgressBar progressBar;
    /**
     * Tracks the enabled state last set by the scroll listener, so setEnabled is called only when
     * that state actually flips.
     */
    public boolean canRefresh = true;
    private Context context;
    private LinearLayout container;

    public WebRefreshLayout(Context context) {
        super(context);
        this.context=context;
        container = new LinearLayout(context);
        LayoutParams p = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setLayoutParams(p);
        // The column is the layout's only child, and the progress bar and WebView are added to it
        // rather than to the layout directly.
        this.addView(container);
        //设置颜色
        this.setColorSchemeColors(Color.parseColor("#009385"),
                Color.parseColor("#BDE4E0"));
        // In the layout editor no progress bar is created, so getProgressBar then returns null.
        if (!isInEditMode()) {
            //初始化进度条
            this.initProgressBar(context);
        }
        //初始化webView
        this.initWebView();

    }
    public static boolean isNetworkAvailable(Context context) {
        // A null context counts as offline.
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Any active network counts as available, without checking whether it is actually
        // connected.
        return cm.getActiveNetworkInfo() != null;
    }
    private void initProgressBar(Context context) {
        progressBar=new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // The height of 4 is in pixels, giving a thin strip across the full width above the page.
        LinearLayout.LayoutParams p2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 4);
        progressBar.setLayoutParams(p2);
        Drawable drawable;
        // The getDrawable overload that takes a theme exists only from Lollipop on, so older
        // versions use the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            drawable=context.getResources().getDrawable(R.drawable.progress_bar,null);
        }else {
            drawable=context.getResources().getDrawable(R.drawable.progress_bar);
        }
        progressBar.setProgressDrawable(drawable);
       container.addView(progressBar);
    }
    private void initWebView() {
        this.webView = new ScrollNotifyWebView(context);
        // A height of 0 with weight 1 makes the WebView fill all the height left below the
        // progress bar.
        LinearLayout.LayoutParams p2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0,1f);
        webView.setLayoutParams(p2);
        container.addView(webView);
        this.setOnRefreshListener(this);
        this.webView.setScrollListener(new ScrollNotifyWebView.ScrollListener() {
            public void onScrollChanged(WebView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // At scrollY 0 the page is at its top, so pulling is allowed again. At any other
                // position the layout is disabled, so dragging the page back up is not taken as a
                // refresh pull.
                if (scrollY == 0) {
                    if (!WebRefreshLayout.this.canRefresh) {
                        WebRefreshLayout.this.setEnabled(true);
                        WebRefreshLayout.this.canRefresh = true;
                    }
                } else if (WebRefreshLayout.this.canRefresh) {
                    WebRefreshLayout.this.setEnabled(false);
                    WebRefreshLayout.this.canRefresh = false;
                }

            }
        });
        WebSettings mWebSettings = this.webView.getSettings();
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebSettings.setSupportZoom(true);
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setDisplayZoomControls(false);
        mWebSettings.setAllowFileAccess(true);
        mWebSettings.setDefaultTextEncodingName("utf-8");
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setDatabaseEnabled(true);
        mWebSettings.setAppCacheEnabled(true);
        mWebSettings.setGeolocationEnabled(true);
        mWebSettings.setDatabaseEnabled(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // 缓存模式如下：
        // LOAD_CACHE_ONLY: 不使用网络，只读取本地缓存数据
        // LOAD_DEFAULT: （默认）根据缓存使用以及过期情况加载数据
        // LOAD_NO_CACHE: 不使用缓存，只从网络获取数据.
        // LOAD_CACHE_ELSE_NETWORK，只要本地有，无论是否过期，或者no-cache，都使用缓存中的数据。
        if (isNetworkAvailable(context)) {
            mWebSettings.setCacheMode(mWebSettings.LOAD_DEFAULT);
            // 根据cache-control决定是否从网络上取数据。
        } else {
            mWebSettings.setCacheMode(mWebSettings.LOAD_CACHE_ONLY);
            // 没网，则从本地获取，即离线加载
        }
        //设置缓存
        File cacheDirFile = context.getCacheDir();
        // The app cache path is set only when the app has a cache directory.
        if (cacheDirFile != null) {
            String cacheDirPath = cacheDirFile.getAbsolutePath();

            mWebSettings.setDomStorageEnabled(true);

            mWebSettings.setDatabaseEnabled(true);

            mWebSettings.setAppCacheEnabled(true);
            // 设置  Application Caches 缓存目录
            mWebSettings.setAppCachePath(cacheDirPath);
        }
    }

    @Override
    public void onRefresh() {
        // A pull reloads whatever page the WebView currently shows.
        webView.reload();
    }

    @Override
    public boolean canChildScrollUp(SwipeRefreshLayout parent, View child) {
        // Any vertical offset above 0 means the page can still scroll toward its top, so a
        // downward drag belongs to the page.
        return this.webView.getScrollY() > 0;
    }

    public int getPageHeight() {
        // This measures the layout's own scroll range, not the WebView's.
        return this.computeVerticalScrollRange();
    }

    public int getPageWidth() {
        return this.computeHorizontalScrollRange();
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public WebView getWebView() {
        return webView;
    }

    public static class CustomChromeClient extends WebChromeClient {
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // Alerts get the default WebChromeClient handling.
            return super.onJsAlert(view, url, message, result);
        }
    }

    public static class CustomWebViewClient extends WebViewClient {
        public CustomWebViewClient() {
            super();
        }

        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
        }

        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Every SSL error cancels the load instead of proceeding, so pages with certificate
            // errors are not shown.
            handler.cancel();
        }
    }
}
