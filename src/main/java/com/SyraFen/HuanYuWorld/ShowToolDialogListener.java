package com.SyraFen.HuanYuWorld;

import android.view.View;

/**
 * Closes the main menu, then shows the activity's tool dialog.
 */
class ShowToolDialogListener implements View.OnClickListener {
    final MainActivity.MainMenuDialog menuDialog;

    ShowToolDialogListener(MainActivity.MainMenuDialog dialog) {
        this.menuDialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The menu closes first, so only one of the two dialogs is on screen.
        menuDialog.dismiss();
        menuDialog.activity.toolDialog.show();
    }
}
