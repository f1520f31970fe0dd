/*
 * Handles browser-level events for one tab's WebView and mirrors them onto the shared
 * MainActivity. These cover switching between home and web page, progress with the stop and
 * refresh buttons, fullscreen video, file picking, location prompts, and opening and closing tabs.
 * Each instance serves one WebRefreshLayout, while the state it writes (tabs, currentTab, loading,
 * customViewCallback, fileCallbacks and the recovery preferences) lives on the activity and is
 * shared by all tabs. Pop-up windows become new tabs, and closing a window removes its tab while
 * keeping at least one tab open.
 */
package com.SyraFen.HuanYuWorld;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.SyraFen.HuanYuWorld.part.WebRefreshLayout;
import com.SyraFen.HuanYuWorld.preferences.PrefsHelper;

class TabChromeClient extends WebRefreshLayout.CustomChromeClient {
    final MainActivity activity;
    /**
     * The tab this client serves; progress, refresh state and night styling act on it even when it
     * is not the tab on screen.
     */
    final WebRefreshLayout tab;

    TabChromeClient(MainActivity activity, WebRefreshLayout tab) {
        super();
        this.activity = activity;
        this.tab = tab;
    }

    /**
     * Closes this client's tab, the one whose window made the request.
     */
    @Override
    public void onCloseWindow(WebView window) {
        WebRefreshLayout closingTab = tab;
        // The last tab is not removed outright: it is destroyed, the list is emptied and a fresh
        // about:blank tab is added in its place.
        if (activity.tabs.size() == 1) {
            activity.destroyTab(closingTab);
            activity.tabs.clear();
            activity.addTab("about:blank");
        } else {
            // The index is read before removal because the focus rule below needs the closed tab's
            // old position.
            int index = activity.tabs.indexOf(closingTab);
            activity.destroyTab(closingTab);
            activity.tabs.remove(closingTab);
            // Focus moves to the previous tab when the closed tab stood at or before it. At index 0
            // it stays at 0, which is now the following tab. For example, closing tab 2 of three
            // shows tab 1; closing a tab after the current one keeps it.
            closingTab = (activity.currentTab >= 1 && index <= activity.currentTab) ?
                    activity.tabs.get(--activity.currentTab) : activity.tabs.get(activity.currentTab);
            // The newly current tab is made visible and the address hint is refreshed to match it.
            closingTab.setVisibility(View.VISIBLE);
            activity.updateUrlHint();
        }
        // Home or web page is chosen from the now-current tab's URL, so an about:blank tab shows
        // home.
        String tabUrl = activity.tabs.get(activity.currentTab).getWebView().getUrl();
        if (tabUrl.equals("about:blank"))
            activity.showHome();
        else activity.showWebPage();
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        // Opens a new tab with nothing loaded and hands its WebView to resultMsg, so the window's
        // own address loads there, whether a link or a script opened it.
        if (!isDialog) {
            // The next line takes the WebView at currentTab, so it relies on addTab leaving the
            // new tab current.
            activity.addTab(null);
            ((WebView.WebViewTransport) resultMsg.obj).setWebView(activity.tabs.get(activity.currentTab).getWebView());
            resultMsg.sendToTarget();
            activity.showWebPage();
            return true;
        }
        // Dialog windows are refused; returning false tells WebView that no window was created.
        return false;
    }

    @Override
    public void onGeolocationPermissionsHidePrompt() {
        super.onGeolocationPermissionsHidePrompt();
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // Location permissions are requested here, but the answer given to the page comes from
        // geoEnabled, not from the outcome of this request.
        activity.ensurePermissions(
                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION});
        // The final false tells WebView not to retain the decision, so the origin is prompted
        // again on its next request.
        callback.invoke(origin, activity.geoEnabled, false);
        super.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    @Override
    public void onHideCustomView() {
        // The callback stored by onShowCustomView, if any, is told that the custom view is gone.
        if (activity.customViewCallback != null) {
            activity.customViewCallback.onCustomViewHidden();
        }
        activity.fullVideoLayout.removeAllViews();
        activity.fullVideoLayout.setVisibility(View.GONE);
        // The fullscreen flag is lifted only when activity.fullscreen is false, so a window that
        // was fullscreen before the video stays that way.
        if (!activity.fullscreen) {
            activity.clearFullscreenFlag();
        }
        super.onHideCustomView();
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        try {
            // Only the tab on screen switches between home and web page. A null URL makes equals
            // throw, and the catch absorbs it so the rest of the update still runs.
            if (activity.tabs.get(activity.currentTab).getWebView() == view) {
                if (view.getUrl().equals("about:blank"))
                    activity.showHome();
                else
                    activity.showWebPage();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With Theme set to 1, the stylesheet in activity.nightCss is decoded in the page by atob
        // and appended to the head, with a new style element added on each progress update.
        if (PrefsHelper.getInt("Theme", 0) == 1) {
            tab.getWebView().loadUrl("javascript:(function() {" +
                    "var parent = document.getElementsByTagName('head').item(0);" +
                    "var style = document.createElement('style');" +
                    "style.type = 'text/css';" +
                    "style.innerHTML = window.atob('" + activity.nightCss + "');" +
                    "parent.appendChild(style)" +
                    "})();");
        }
        // Below 100 the load counts as running: the progress bar and refreshing state show, and
        // stop replaces refresh; at 100 all of this reverses. The buttons are activity-wide, so a
        // background tab's progress changes them too.
        if (progress < 100) {
            activity.loading = true;
            tab.getProgressBar().setVisibility(View.VISIBLE);
            tab.getProgressBar().setProgress(progress);
            tab.setRefreshing(true);
            activity.refreshButton.setVisibility(View.GONE);
            activity.stopButton.setVisibility(View.VISIBLE);
        } else {
            activity.loading = false;
            tab.getProgressBar().setVisibility(View.GONE);
            tab.setRefreshing(false);
            activity.stopButton.setVisibility(View.GONE);
            activity.refreshButton.setVisibility(View.VISIBLE);
            // Only the recovery entries are rewritten; the other settings in the file stay.
            // RecoveryNum holds the count and
            // RecoveryPage0 to n-1 hold the URLs; for example, 3 tabs give RecoveryPage0 to
            // RecoveryPage2.
            if (!activity.isInitialPage) {
                // Remember the open tabs so they can be restored later
                activity.recoveryEditor = activity.recoveryPrefs.edit();
                activity.recoveryEditor.putInt("RecoveryNum", activity.tabs.size());
                int i = 0;
                for (WebRefreshLayout t : activity.tabs) {
                    activity.recoveryEditor.putString("RecoveryPage" + i++,
                            t.getWebView().getUrl());
                }
                activity.recoveryEditor.apply();
            }
        }
        // The back and forward buttons are refreshed on every progress update, whether or not the
        // page has finished.
        activity.updateNavButtons();
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        super.onReceivedIcon(view, icon);
    }

    /**
     * A new title on any tab triggers a refresh of the address hint.
     */
    @Override
    public void onReceivedTitle(WebView view, String mTitle) {
        activity.updateUrlHint();
    }

    @Override
    public void onShowCustomView(android.view.View view, WebChromeClient.CustomViewCallback callback) {
        activity.fullVideoLayout.setVisibility(View.VISIBLE);
        // The video view goes into fullVideoLayout, which onHideCustomView later empties and
        // hides.
        activity.fullVideoLayout.addView(view);
        activity.setFullscreenFlag();
        // The callback is kept on the activity so that onHideCustomView can tell WebView the
        // custom view was dismissed.
        activity.customViewCallback = callback;
        super.onShowCustomView(view, callback);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // The page's callback is kept on the activity, where it can be reached when request code
        // 10000 returns; a new request replaces any earlier one.
        activity.fileCallbacks = filePathCallback;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        activity.startActivityForResult(Intent.createChooser(intent, "选择文件"), 10000);
        // Returning true tells WebView that the callback will be answered rather than cancelled.
        return true;
    }
}
