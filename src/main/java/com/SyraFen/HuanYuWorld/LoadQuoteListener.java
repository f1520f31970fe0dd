/*
 * Click handler that passes straight through to the activity's loadQuote and holds no state
 * besides the activity.
 */
package com.SyraFen.HuanYuWorld;

import android.view.View;

/**
 * Fetches a new quote.
 */
class LoadQuoteListener implements View.OnClickListener {
    final MainActivity activity;

    LoadQuoteListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadQuote();
    }
}
