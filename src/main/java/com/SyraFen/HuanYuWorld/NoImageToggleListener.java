/*
 * Toggles no-image mode from the display dialog: it flips noImages, shows a tip, and saves the
 * value under "NoImg" in noImgPrefs. It then applies the setting to every open tab and reloads
 * each one.
 */
package com.SyraFen.HuanYuWorld;

import android.view.View;

import com.SyraFen.HuanYuWorld.part.WebRefreshLayout;

class NoImageToggleListener implements View.OnClickListener {
    final MainActivity.DisplayDialog displayDialog;

    NoImageToggleListener(MainActivity.DisplayDialog dialog) {
        this.displayDialog = dialog;
    }

    @Override
    public void onClick(View v) {
        displayDialog.dismiss();
        // The flag is flipped before the tip and the save, so both use the new value; for example,
        // false becomes true and the tip reports no-image mode as on.
        displayDialog.activity.noImages = !displayDialog.activity.noImages;
        displayDialog.activity.showTip(0, displayDialog.activity.noImages ? "无图模式已开启" : "无图模式已关闭", 900);
        displayDialog.activity.noImgEditor = displayDialog.activity.noImgPrefs.edit();
        displayDialog.activity.noImgEditor.putBoolean("NoImg", displayDialog.activity.noImages);
        displayDialog.activity.noImgEditor.apply();
        for (WebRefreshLayout i : displayDialog.activity.tabs) {
            // Image loading is the inverse of noImages; every tab reloads so the change shows at
            // once.
            i.getWebView().getSettings().setLoadsImagesAutomatically(!displayDialog.activity.noImages);
            i.getWebView().reload();
        }
    }
}
