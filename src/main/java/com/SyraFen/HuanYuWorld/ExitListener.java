/*
 * Exit item of the main menu: it dismisses the menu, calls the activity's onDestroy directly, then
 * ends the whole process with System.exit(0).
 */
package com.SyraFen.HuanYuWorld;

import android.view.View;

class ExitListener implements View.OnClickListener {
    final MainActivity.MainMenuDialog menuDialog;

    ExitListener(MainActivity.MainMenuDialog dialog) {
        this.menuDialog = dialog;
    }

    @Override
    public void onClick(View v) {
        menuDialog.dismiss();
        menuDialog.activity.onDestroy();
        System.exit(0);
    }
}
