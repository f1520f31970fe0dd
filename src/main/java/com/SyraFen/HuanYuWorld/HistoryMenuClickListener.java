/*
 * Closes the main menu and opens the history screen; its result returns to the activity under
 * request code 3.
 */
package com.SyraFen.HuanYuWorld;

import android.content.Intent;
import android.view.View;

import com.SyraFen.HuanYuWorld.activity.HistoryActivity;

class HistoryMenuClickListener implements View.OnClickListener {
    final MainActivity.MainMenuDialog menu;

    HistoryMenuClickListener(MainActivity.MainMenuDialog menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        menu.dismiss();
        Intent intent = new Intent(menu.activity, HistoryActivity.class);
        menu.activity.startActivityForResult(intent, 3);
    }
}
