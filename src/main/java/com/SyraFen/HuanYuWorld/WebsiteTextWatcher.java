/*
 * Updates the address bar's suggestion list as its text changes.
 */
package com.SyraFen.HuanYuWorld;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Fetches search suggestions while the address bar is edited; empty text clears the list.
 */
class WebsiteTextWatcher implements TextWatcher {
    final MainActivity activity;

    WebsiteTextWatcher(MainActivity activity) {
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
        // The list is cleared whether or not the field has focus.
        if (s.length() == 0) {
            activity.suggestions.clear();
            activity.suggestAdapter.notifyDataSetChanged();
        } else if (activity.websiteEdit.hasFocus()) {
            activity.fetchSuggestions(s.toString());
        }
    }
}
