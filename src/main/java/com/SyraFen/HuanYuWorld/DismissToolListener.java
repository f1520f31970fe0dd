/*
 * Holds the MainActivity.DisplayDialog given at construction and dismisses that same instance on
 * every click.
 */
package com.SyraFen.HuanYuWorld;

import android.view.View;

/**
 * Dismisses the tool dialog without other action.
 */
class DismissToolListener implements View.OnClickListener {
    final MainActivity.DisplayDialog dialog;

    DismissToolListener(MainActivity.DisplayDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
