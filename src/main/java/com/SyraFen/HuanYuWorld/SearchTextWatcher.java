/*
 * Runs the find-in-page search again after every edit in the search field, on whichever tab is
 * current at that moment.
 */
package com.SyraFen.HuanYuWorld;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Finds the typed text in the current tab; empty text clears the matches.
 */
class SearchTextWatcher implements TextWatcher {
    final MainActivity activity;

    SearchTextWatcher(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Deleting the last character removes the highlights.
        if (s.length() == 0) {
            activity.tabs.get(activity.currentTab).getWebView().clearMatches();
        } else {
            // Each keystroke starts a new search over the whole page for the full text typed so
            // far.
            activity.tabs.get(activity.currentTab).getWebView().findAllAsync(s.toString());
        }
    }
}
