package com.SyraFen.HuanYuWorld;

import android.view.View;

/**
 * Turns full screen off and stores the choice under "Full".
 */
class FullScreenOffListener implements View.OnClickListener {
    final MainActivity activity;

    FullScreenOffListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.access$1400(this.activity, 0, "全屏模式已关闭", 900);
        this.activity.fullScreen = false;
        // A fresh editor is taken on each click before apply().
        this.activity.prefsEditor = this.activity.prefs.edit();
        this.activity.prefsEditor.putBoolean("Full", this.activity.fullScreen);
        this.activity.prefsEditor.apply();
        // 应用全屏设置
        this.activity.applyFullScreen();
    }
}
