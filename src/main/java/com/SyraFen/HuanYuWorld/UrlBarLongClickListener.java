/*
 * A long press on the URL bar toggles between editing and viewing. With focus, it hides the
 * keyboard and returns to the home or web view. Without focus, it shows the keyboard and the
 * suggestions.
 */
package com.SyraFen.HuanYuWorld;

import android.view.View;

import com.SyraFen.HuanYuWorld.util.EngineSettingsSaver;

class UrlBarLongClickListener implements View.OnLongClickListener {
    final MainActivity activity;

    UrlBarLongClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        if (activity.websiteEdit.hasFocus()) {
            EngineSettingsSaver.hideKeyboard(activity, activity.websiteEdit);
            // An about:blank tab counts as home, and any other URL counts as a web page.
            if (activity.tabs.get(activity.currentTab).getWebView().getUrl().equals("about:blank")) {
                activity.showHome();
            } else {
                activity.showWebPage();
            }
        } else {
            EngineSettingsSaver.showKeyboard(activity, activity.websiteEdit);
            activity.showSuggestions();
        }
        return true;
    }
}
