/*
 * Click handler that shows the activity's moreDialog; that dialog must already be built when the
 * click arrives.
 */
package com.SyraFen.HuanYuWorld;

import android.view.View;

class ShowDialogListener implements View.OnClickListener {
    final MainActivity activity;

    ShowDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.moreDialog.show();
    }
}
