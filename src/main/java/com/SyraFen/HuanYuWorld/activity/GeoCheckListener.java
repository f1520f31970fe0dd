/*
 * Stages the switch's new state under "Geo" in SettingsActivity's shared editor on every change;
 * nothing is stored until that editor is applied.
 */
package com.SyraFen.HuanYuWorld.activity;

import android.widget.CompoundButton;

class GeoCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    final com.SyraFen.HuanYuWorld.activity.SettingsActivity activity;

    GeoCheckListener(com.SyraFen.HuanYuWorld.activity.SettingsActivity settingsactivity) {
        activity = settingsactivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        activity.prefsEditor.putBoolean("Geo", flag);
    }
}
