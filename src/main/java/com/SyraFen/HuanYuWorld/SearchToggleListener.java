/*
 * Long-press handler that opens or closes the in-page find bar, but only while the bottom bar is
 * visible. Closing clears the query, focus and match highlights as CloseSearchListener does;
 * opening focuses the query box and shows the keyboard.
 */
package com.SyraFen.HuanYuWorld;

import android.view.View;

import com.SyraFen.HuanYuWorld.util.EngineSettingsSaver;

class SearchToggleListener implements View.OnLongClickListener {
    final MainActivity activity;

    SearchToggleListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        if (this.activity.bottomBarLayout.getVisibility() == View.VISIBLE) {
            if (this.activity.findLayout.getVisibility() == View.VISIBLE) {
                this.activity.findLayout.setVisibility(View.GONE);
                this.activity.searchEdit.setText("");
                this.activity.searchEdit.clearFocus();
                this.activity.tabs.get(this.activity.currentTab).getWebView().clearMatches();
                // 收回键盘
                EngineSettingsSaver.hideKeyboard(this.activity, this.activity.searchEdit);
            } else {
                this.activity.findLayout.setVisibility(View.VISIBLE);
                this.activity.searchEdit.requestFocus();
                // 弹出键盘
                EngineSettingsSaver.showKeyboard(this.activity, this.activity.searchEdit);
            }
        }
        // Returning true consumes the long press even when nothing changed, so no click follows
        // it.
        return true;
    }
}
