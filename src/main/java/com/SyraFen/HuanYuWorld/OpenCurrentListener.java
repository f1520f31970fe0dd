/*
 * Reports action code 1 to the option dialog's callback, then dismisses the dialog. The callback
 * runs while the dialog is still open.
 */
package com.SyraFen.HuanYuWorld;

import android.view.View;

class OpenCurrentListener implements View.OnClickListener {
    final MainActivity.OptionDialog optionDialog;

    OpenCurrentListener(MainActivity.OptionDialog dialog) {
        this.optionDialog = dialog;
    }

    @Override
    public void onClick(View v) {
        optionDialog.callback.onAction(1);
        optionDialog.dismiss();
    }
}
