/*
 * Reports action code 3 to the option dialog's callback, then closes the dialog. What code 3 does
 * is decided by that callback.
 */
package com.SyraFen.HuanYuWorld;

import android.view.View;

class OpenBackListener implements View.OnClickListener {
    final MainActivity.OptionDialog optionDialog;

    OpenBackListener(MainActivity.OptionDialog dialog) {
        this.optionDialog = dialog;
    }

    @Override
    public void onClick(View v) {
        optionDialog.callback.onAction(3);
        optionDialog.dismiss();
    }
}
