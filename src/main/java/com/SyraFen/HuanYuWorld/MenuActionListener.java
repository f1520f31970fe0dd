package com.SyraFen.HuanYuWorld;

import android.view.View;

/**
 * Opens the activity's menu.
 */
class MenuActionListener implements View.OnClickListener {
    final MainActivity activity;

    MenuActionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showMenu();
    }
}
