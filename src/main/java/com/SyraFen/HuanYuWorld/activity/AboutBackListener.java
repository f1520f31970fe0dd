/*
 * Closes the about screen when its back control is clicked, and sets no result code of its own.
 */
package com.SyraFen.HuanYuWorld.activity;

import android.view.View;

class AboutBackListener implements View.OnClickListener {

    final AboutActivity activity;

    AboutBackListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
