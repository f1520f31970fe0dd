package com.SyraFen.HuanYuWorld;

import android.view.View;

/**
 * Opens the extra menu.
 */
class ExtraMenuListener implements View.OnClickListener {
    final MainActivity activity;

    ExtraMenuListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showExtraMenu();
    }
}
