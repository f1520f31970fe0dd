/*
 * Writes every edit staged on SettingsActivity's shared editor with apply, which saves
 * asynchronously, and then finishes the activity.
 */
package com.SyraFen.HuanYuWorld.activity;

import android.view.View;

class SaveAndExitListener implements android.view.View.OnClickListener {
    final com.SyraFen.HuanYuWorld.activity.SettingsActivity activity;

    SaveAndExitListener(com.SyraFen.HuanYuWorld.activity.SettingsActivity settingsactivity) {
        activity = settingsactivity;
    }

    @Override
    public void onClick(View view) {
        activity.prefsEditor.apply();
        activity.finish();
    }
}
