package com.SyraFen.HuanYuWorld;

import android.view.View;

/**
 * Goes back in the current tab, or stops a page that is loading.
 */
class BackOrStopListener implements View.OnClickListener {
    final MainActivity activity;

    BackOrStopListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The activity decides whether this goes back or stops the load.
        activity.goBackOrStop();
    }
}
