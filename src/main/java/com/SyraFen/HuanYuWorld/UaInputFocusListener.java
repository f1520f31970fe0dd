/*
 * On every focus change, whether gained or lost, resets the custom field to the dialog's userAgent
 * and selects all of it.
 */
package com.SyraFen.HuanYuWorld;

import android.view.View;

class UaInputFocusListener implements View.OnFocusChangeListener {
    final UserAgentDialog dialog;

    UaInputFocusListener(UserAgentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        dialog.customUaInput.setText(dialog.userAgent);
        dialog.customUaInput.selectAll();
    }
}
