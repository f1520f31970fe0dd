/*
 * Runs when the automatic day/night switch changes. It resets the stored Theme to 0 and saves the
 * new NightAuto flag through PrefsHelper, then shows a tip with no icon saying the browser must
 * restart.
 */
package com.SyraFen.HuanYuWorld.activity;

import android.widget.CompoundButton;

import com.SyraFen.HuanYuWorld.preferences.PrefsHelper;

class NightCheckListener implements CompoundButton.OnCheckedChangeListener {

    final SettingsActivity activity;

    NightCheckListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        //开关-昼夜主题切换
        PrefsHelper.putInt("Theme", 0);
        PrefsHelper.putBoolean("NightAuto", isChecked);
        activity.showTipDialog(2, "重启浏览器生效");
    }
}
