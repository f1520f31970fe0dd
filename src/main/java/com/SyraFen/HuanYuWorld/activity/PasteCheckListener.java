/*
 * Records the paste switch state under key Paste in the shared settings editor. SettingsActivity
 * applies that editor in onDestroy.
 */
package com.SyraFen.HuanYuWorld.activity;

import android.widget.CompoundButton;

class PasteCheckListener implements CompoundButton.OnCheckedChangeListener {

    final SettingsActivity activity;

    PasteCheckListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        //开关-粘贴
        activity.prefsEditor.putBoolean("Paste", isChecked);
    }
}
