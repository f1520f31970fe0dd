/*
 * Starts AboutActivity from SettingsActivity for a result with request code 0. OpenSupportListener
 * uses the same code, so the code alone cannot tell the two results apart.
 */
package com.SyraFen.HuanYuWorld.activity;

import android.content.Intent;
import android.view.View;

class OpenAboutListener implements android.view.View.OnClickListener {
    final com.SyraFen.HuanYuWorld.activity.SettingsActivity activity;

    OpenAboutListener(com.SyraFen.HuanYuWorld.activity.SettingsActivity settingsactivity) {
        activity = settingsactivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, com.SyraFen.HuanYuWorld.activity.AboutActivity.class);
        activity.startActivityForResult(intent, 0);
    }
}
