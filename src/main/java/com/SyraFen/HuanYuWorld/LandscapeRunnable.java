package com.SyraFen.HuanYuWorld;

import android.content.pm.ActivityInfo;

/**
 * Turns the screen to landscape; posted to the UI thread by the page's fullscreen button.
 */
class LandscapeRunnable implements Runnable {
    final MainActivity activity;

    LandscapeRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The orientation stays landscape until something requests another one.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }
}
