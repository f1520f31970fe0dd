/*
 * Starts address entry on tap: focus moves into the address bar and the soft keyboard opens for
 * it.
 */
package com.SyraFen.HuanYuWorld;

import android.view.View;

import com.SyraFen.HuanYuWorld.util.EngineSettingsSaver;

class SearchBoxClickListener implements View.OnClickListener {
    final MainActivity activity;

    SearchBoxClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.websiteEdit.requestFocus();
        EngineSettingsSaver.showKeyboard(activity, activity.websiteEdit);
    }
}
