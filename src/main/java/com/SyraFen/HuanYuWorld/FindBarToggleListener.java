/*
 * Opens or closes the in-page find bar, and does nothing unless the web page layout is visible.
 */
package com.SyraFen.HuanYuWorld;

import android.view.View;

import com.SyraFen.HuanYuWorld.util.EngineSettingsSaver;

class FindBarToggleListener implements View.OnClickListener {
    final MainActivity activity;

    FindBarToggleListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.pageLayout.getVisibility() != View.VISIBLE)
            return;
        // Opening focuses the search field and raises the keyboard. Closing empties the field,
        // drops focus, removes the current tab's match highlights and hides the keyboard, so the
        // next opening starts clean.
        if (activity.findLayout.getVisibility() == View.GONE) {
            activity.findLayout.setVisibility(View.VISIBLE);
            activity.searchEdit.requestFocus();
            EngineSettingsSaver.showKeyboard(activity, activity.searchEdit);
        } else {
            activity.findLayout.setVisibility(View.GONE);
            activity.searchEdit.setText("");
            activity.searchEdit.clearFocus();
            activity.tabs.get(activity.currentTab).getWebView().clearMatches();
            EngineSettingsSaver.hideKeyboard(activity, activity.searchEdit);
        }
    }
}
