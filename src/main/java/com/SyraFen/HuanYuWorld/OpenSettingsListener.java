/*
 * Closes the main menu and opens SettingsActivity with startActivityForResult and request code 1.
 * Its result therefore comes back to the activity's onActivityResult under that code.
 */
package com.SyraFen.HuanYuWorld;

import android.content.Intent;
import android.view.View;

import com.SyraFen.HuanYuWorld.activity.SettingsActivity;

class OpenSettingsListener implements View.OnClickListener {
    final MainActivity.MainMenuDialog menuDialog;

    OpenSettingsListener(MainActivity.MainMenuDialog dialog) {
        this.menuDialog = dialog;
    }

    @Override
    public void onClick(View v) {
        menuDialog.dismiss();
        Intent intent = new Intent(menuDialog.activity, SettingsActivity.class);
        menuDialog.activity.startActivityForResult(intent, 1);
    }
}
