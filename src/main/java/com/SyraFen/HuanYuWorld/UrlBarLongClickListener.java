package com.SyraFen.HuanYuWorld;

import android.view.View;

import com.SyraFen.HuanYuWorld.util.EngineSettingsSaver;

/**
 * A long press toggles the address bar between editing and viewing.
 */
class UrlBarLongClickListener implements View.OnLongClickListener {
    final MainActivity activity;

    UrlBarLongClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        // With focus, the keyboard is hidden and the view follows the page: blank gives home,
        // anything else web.
        if (activity.urlInput.hasFocus()) {
            EngineSettingsSaver.hideKeyboard(activity, activity.urlInput);
            if (activity.webLayouts.get(activity.currentIndex).getWebView().getUrl().equals("about:blank")) {
                activity.showHomeState();
            } else {
                activity.showWebState();
            }
        } else {
            EngineSettingsSaver.showKeyboard(activity, activity.urlInput);
            activity.showEditState();
        }
        // Returning true consumes the press so no ordinary click follows it.
        return true;
    }
}
