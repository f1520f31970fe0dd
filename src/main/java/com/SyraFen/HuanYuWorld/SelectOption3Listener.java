package com.SyraFen.HuanYuWorld;

import android.view.View;

/**
 * Reports option 3 to the dialog's callback, then closes it.
 */
class SelectOption3Listener implements View.OnClickListener {
    final MainActivity.OptionDialog optionDialog;

    SelectOption3Listener(MainActivity.OptionDialog dialog) {
        this.optionDialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The callback runs before dismiss.
        optionDialog.callback.onAction(3);
        optionDialog.dismiss();
    }
}
