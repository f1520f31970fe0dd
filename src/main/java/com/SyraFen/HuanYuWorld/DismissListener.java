package com.SyraFen.HuanYuWorld;

import android.view.View;

/**
 * Closes the main menu without any other action.
 */
class DismissListener implements View.OnClickListener {
    final MainActivity.MainMenuDialog menuDialog;

    DismissListener(MainActivity.MainMenuDialog dialog) {
        this.menuDialog = dialog;
    }

    @Override
    public void onClick(View v) {
        menuDialog.dismiss();
    }
}
