/*
 * Click handler that delegates to MainActivity.goForward and holds no state beyond the activity
 * reference.
 */
package com.SyraFen.HuanYuWorld;

import android.view.View;

/**
 * Goes forward in the current tab.
 */
class GoForwardListener implements View.OnClickListener {
    final MainActivity activity;

    GoForwardListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goForward();
    }
}
