/*
 * Click handler that turns fullscreen off: it shows a tip, clears the activity's fullscreen flag,
 * saves it under the "Full" preference key, then restores the bars.
 */
package com.SyraFen.HuanYuWorld;

import android.view.View;

class FullScreenOffListener implements View.OnClickListener {
    final MainActivity activity;

    FullScreenOffListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.showTip(0, "全屏模式已关闭", 900);
        this.activity.fullscreen = false;
        this.activity.fullscreenEditor = this.activity.fullscreenPrefs.edit();
        this.activity.fullscreenEditor.putBoolean("Full", this.activity.fullscreen);
        this.activity.fullscreenEditor.apply();
        // 应用全屏设置
        this.activity.showBars();
    }
}
