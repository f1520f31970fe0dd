/*
 * Each toggle of its switch puts the new state under "JavaScript" in SettingsActivity's shared
 * editor, to be saved when that editor is applied, as SaveAndExitListener does.
 */
package com.SyraFen.HuanYuWorld.activity;

import android.widget.CompoundButton;

class JavaScriptCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    final com.SyraFen.HuanYuWorld.activity.SettingsActivity activity;

    JavaScriptCheckListener(com.SyraFen.HuanYuWorld.activity.SettingsActivity settingsactivity) {
        activity = settingsactivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        activity.prefsEditor.putBoolean("JavaScript", flag);
    }
}
