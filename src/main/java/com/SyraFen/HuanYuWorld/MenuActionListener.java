package com.SyraFen.HuanYuWorld;

import android.view.View;

/**
 * Fetches a new quote.
 */
class MenuActionListener implements View.OnClickListener {
    final MainActivity activity;

    MenuActionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadQuote();
    }
}
