package com.SyraFen.HuanYuWorld;

import android.view.View;

import com.SyraFen.HuanYuWorld.part.WebRefreshLayout;

/**
 * Toggles no-image mode, saves it, and applies it to every tab.
 */
class NoImageToggleListener implements View.OnClickListener {
    final MainActivity.DisplayDialog displayDialog;

    NoImageToggleListener(MainActivity.DisplayDialog dialog) {
        this.displayDialog = dialog;
    }

    @Override
    public void onClick(View v) {
        displayDialog.dismiss();
        displayDialog.activity.noImage = !displayDialog.activity.noImage;
        displayDialog.activity.showTip(0, displayDialog.activity.noImage ? "无图模式已开启" : "无图模式已关闭", 900);
        displayDialog.activity.noImageEditor = displayDialog.activity.noImagePrefs.edit();
        // Saved under "NoImg" so the mode survives a restart.
        displayDialog.activity.noImageEditor.putBoolean("NoImg", displayDialog.activity.noImage);
        displayDialog.activity.noImageEditor.apply();
        for (WebRefreshLayout i : displayDialog.activity.webLayouts) {
            // Image loading is the inverse of noImage; every tab reloads so the change shows at
            // once.
            i.getWebView().getSettings().setLoadsImagesAutomatically(!displayDialog.activity.noImage);
            i.getWebView().reload();
        }
    }
}
