/*
 * Records the vertical-slide switch under key SlideVert in the shared settings editor, which
 * SettingsActivity applies in onDestroy.
 */
package com.SyraFen.HuanYuWorld.activity;

import android.widget.CompoundButton;

class SlideVertCheckListener implements CompoundButton.OnCheckedChangeListener {

    final SettingsActivity activity;

    SlideVertCheckListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        //开关-竖直滑动
        activity.prefsEditor.putBoolean("SlideVert", isChecked);
    }
}
