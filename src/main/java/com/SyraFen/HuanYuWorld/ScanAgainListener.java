/*
 * Sends action code 4 to the option dialog's callback, then dismisses the dialog, so the callback
 * runs while the dialog is still open.
 */
package com.SyraFen.HuanYuWorld;

import android.view.View;

class ScanAgainListener implements View.OnClickListener {
    final MainActivity.OptionDialog optionDialog;

    ScanAgainListener(MainActivity.OptionDialog dialog) {
        this.optionDialog = dialog;
    }

    @Override
    public void onClick(View v) {
        optionDialog.callback.onAction(4);
        optionDialog.dismiss();
    }
}
