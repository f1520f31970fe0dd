/*
 * Closes the user agent dialog; its dismiss override first reports the custom field's text to the
 * callback.
 */
package com.SyraFen.HuanYuWorld;

import android.view.View;

class UaDialogCloseListener implements View.OnClickListener {
    final UserAgentDialog dialog;

    UaDialogCloseListener(UserAgentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
