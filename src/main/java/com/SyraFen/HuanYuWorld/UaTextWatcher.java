/*
 * Turns the custom user agent button on or off from the field's length after each edit.
 */
package com.SyraFen.HuanYuWorld;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Enables the custom user agent button while the field holds text.
 */
class UaTextWatcher implements TextWatcher {
    final UserAgentDialog dialog;

    UaTextWatcher(UserAgentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any character, even a space, is enough to enable the button.
        dialog.customButton.setEnabled(s.length() > 0);
    }
}
