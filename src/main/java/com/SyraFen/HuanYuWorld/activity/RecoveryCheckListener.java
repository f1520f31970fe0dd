/*
 * Stages the switch's state under "Recovery" in the shared editor, then shows a type-0 tip saying
 * the change takes effect once the browser restarts.
 */
package com.SyraFen.HuanYuWorld.activity;

import android.widget.CompoundButton;

class RecoveryCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    final com.SyraFen.HuanYuWorld.activity.SettingsActivity activity;

    RecoveryCheckListener(com.SyraFen.HuanYuWorld.activity.SettingsActivity settingsactivity) {
        activity = settingsactivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        activity.prefsEditor.putBoolean("Recovery", flag);
        activity.showTipDialog(0, "重启浏览器生效");
    }
}
