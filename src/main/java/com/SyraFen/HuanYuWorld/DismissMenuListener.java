package com.SyraFen.HuanYuWorld;

import android.view.View;

/**
 * Dismisses the menu dialog without other action.
 */
class DismissMenuListener implements View.OnClickListener {
    final MainActivity.DisplayDialog dialog;

    DismissMenuListener(MainActivity.DisplayDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
