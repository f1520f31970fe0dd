/*
 * Closes the option dialog without calling its callback, so none of the numbered open or scan
 * actions runs.
 */
package com.SyraFen.HuanYuWorld;

import android.view.View;

class DismissOptionListener implements View.OnClickListener {
    final MainActivity.OptionDialog optionDialog;

    DismissOptionListener(MainActivity.OptionDialog dialog) {
        this.optionDialog = dialog;
    }

    @Override
    public void onClick(View v) {
        optionDialog.dismiss();
    }
}
