/*
 * Closes the main menu dialog when its dismiss control is clicked, with no other effect.
 */
package com.SyraFen.HuanYuWorld;

import android.view.View;

class DismissMoreListener implements View.OnClickListener {
    final MainActivity.MainMenuDialog menuDialog;

    DismissMoreListener(MainActivity.MainMenuDialog dialog) {
        this.menuDialog = dialog;
    }

    @Override
    public void onClick(View v) {
        menuDialog.dismiss();
    }
}
