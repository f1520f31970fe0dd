/*
 * Closes the about screen with result code 1. SettingsActivity turns that code into result 5 for
 * its own caller when it opened this screen with request code 0.
 */
package com.SyraFen.HuanYuWorld.activity;

import android.view.View;

class AboutCloseListener implements View.OnClickListener {

    final AboutActivity activity;

    AboutCloseListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setResult(1);
        activity.finish();
    }

}
