/*
 * Starts SupportActivity from SettingsActivity for a result with request code 0. OpenAboutListener
 * uses that same code, so the request code alone does not distinguish the two.
 */
package com.SyraFen.HuanYuWorld.activity;

import android.content.Intent;
import android.view.View;

class OpenSupportListener implements android.view.View.OnClickListener {
    final com.SyraFen.HuanYuWorld.activity.SettingsActivity activity;

    OpenSupportListener(com.SyraFen.HuanYuWorld.activity.SettingsActivity settingsactivity) {
        activity = settingsactivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, com.SyraFen.HuanYuWorld.activity.SupportActivity.class);
        activity.startActivityForResult(intent, 0);
    }
}
