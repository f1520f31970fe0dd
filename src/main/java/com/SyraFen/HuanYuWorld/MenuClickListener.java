package com.SyraFen.HuanYuWorld;

import android.view.View;

/**
 * Opens the main menu.
 */
class MenuClickListener implements View.OnClickListener {
    final MainActivity activity;

    MenuClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showMenu();
    }
}
