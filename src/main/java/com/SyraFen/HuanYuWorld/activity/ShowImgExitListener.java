/*
 * Finishes the image viewer when its close button is clicked, and sets no result.
 */
package com.SyraFen.HuanYuWorld.activity;

import android.view.View;

class ShowImgExitListener implements View.OnClickListener {

    final ShowImgActivity activity;

    ShowImgExitListener(ShowImgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
