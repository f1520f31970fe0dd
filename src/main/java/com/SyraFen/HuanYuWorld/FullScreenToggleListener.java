/*
 * Flips the activity's fullscreen flag from the display dialog and saves it under the key "Full"
 * in fullscreenPrefs. It then shows a short tip and hides or shows the bars to match the new
 * value.
 */
package com.SyraFen.HuanYuWorld;

import android.view.View;

class FullScreenToggleListener implements View.OnClickListener {
    final MainActivity.DisplayDialog displayDialog;

    FullScreenToggleListener(MainActivity.DisplayDialog dialog) {
        this.displayDialog = dialog;
    }

    @Override
    public void onClick(View v) {
        displayDialog.dismiss();
        displayDialog.activity.fullscreen = !displayDialog.activity.fullscreen;
        displayDialog.activity.fullscreenEditor = displayDialog.activity.fullscreenPrefs.edit();
        displayDialog.activity.fullscreenEditor.putBoolean("Full", displayDialog.activity.fullscreen);
        // apply writes the preference in the background, and the in-memory flag already holds the
        // new value that the branch below tests.
        displayDialog.activity.fullscreenEditor.apply();
        if (displayDialog.activity.fullscreen) {   //全屏
            displayDialog.activity.showTip(0, "全屏模式已开启", 900);
            displayDialog.activity.hideBars();
        } else {
            displayDialog.activity.showTip(0, "全屏模式已关闭", 900);
            displayDialog.activity.showBars();
        }
    }
}
