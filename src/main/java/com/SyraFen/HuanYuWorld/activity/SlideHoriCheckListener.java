/*
 * Records the horizontal-slide switch under key SlideHori in the shared settings editor, which
 * SettingsActivity applies in onDestroy.
 */
package com.SyraFen.HuanYuWorld.activity;

import android.widget.CompoundButton;

class SlideHoriCheckListener implements CompoundButton.OnCheckedChangeListener {

    final SettingsActivity activity;

    SlideHoriCheckListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        //开关-水平滑动
        activity.prefsEditor.putBoolean("SlideHori", isChecked);
    }
}
