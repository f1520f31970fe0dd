/*
 * Records the volume-key switch under key VolKey in the shared settings editor, which
 * SettingsActivity applies in onDestroy.
 */
package com.SyraFen.HuanYuWorld.activity;

import android.widget.CompoundButton;

class VolKeyCheckListener implements CompoundButton.OnCheckedChangeListener {

    final SettingsActivity activity;

    VolKeyCheckListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        //开关-音量键
        activity.prefsEditor.putBoolean("VolKey", isChecked);
    }
}
