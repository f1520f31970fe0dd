package com.SyraFen.HuanYuWorld;

import android.view.View;

import com.SyraFen.HuanYuWorld.tools.EngineSettingsSaver;

/**
 * Long press on the bottom bar toggles the find-in-page bar.
 */
class SearchToggleListener implements View.OnLongClickListener {
    final MainActivity activity;

    SearchToggleListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        // Does nothing while the bottom bar is hidden.
        if (this.activity.bottomBar.getVisibility() == View.VISIBLE) {
            if (this.activity.findBar.getVisibility() == View.VISIBLE) {
                // Hiding also empties the query and clears highlighted matches on the current
                // page.
                this.activity.findBar.setVisibility(View.GONE);
                this.activity.findInput.setText("");
                this.activity.findInput.clearFocus();
                this.activity.pages.get(this.activity.currentIndex).getWebView().clearMatches();
                // 收回键盘
                EngineSettingsSaver.hideKeyboard(this.activity, this.activity.findInput);
            } else {
                this.activity.findBar.setVisibility(View.VISIBLE);
                this.activity.findInput.requestFocus();
                // 弹出键盘
                EngineSettingsSaver.showKeyboard(this.activity, this.activity.findInput);
            }
        }
        // Returning true consumes the long press so no normal click follows.
        return true;
    }
}
