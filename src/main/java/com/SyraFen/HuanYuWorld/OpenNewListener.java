/*
 * Reports action code 2 to the option dialog's callback and then dismisses the dialog, so the
 * callback runs before the dialog closes.
 */
package com.SyraFen.HuanYuWorld;

import android.view.View;

class OpenNewListener implements View.OnClickListener {
    final MainActivity.OptionDialog optionDialog;

    OpenNewListener(MainActivity.OptionDialog dialog) {
        this.optionDialog = dialog;
    }

    @Override
    public void onClick(View v) {
        optionDialog.callback.onAction(2);
        optionDialog.dismiss();
    }
}
