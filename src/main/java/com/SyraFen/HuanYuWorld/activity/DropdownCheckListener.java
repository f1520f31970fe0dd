/*
 * Records the dropdown switch state under key Dropdown in the shared settings editor.
 * SettingsActivity applies that editor in onDestroy.
 */
package com.SyraFen.HuanYuWorld.activity;

import android.widget.CompoundButton;

class DropdownCheckListener implements CompoundButton.OnCheckedChangeListener {

    final SettingsActivity activity;

    DropdownCheckListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        //开关-显示下拉框
        activity.prefsEditor.putBoolean("Dropdown", isChecked);
    }
}
