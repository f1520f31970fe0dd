/*
 * Finishes the source viewer when its exit button is clicked, and sets no result code.
 */
package com.SyraFen.HuanYuWorld.activity;

import android.view.View;

class SourceExitListener implements View.OnClickListener {

    final SourceActivity activity;

    SourceExitListener(SourceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
