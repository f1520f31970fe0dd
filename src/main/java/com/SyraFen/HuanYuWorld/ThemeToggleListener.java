/*
 * Click handler that flips between day and night mode: it stores the new Theme value, sets the
 * matching activity style and reapplies it to the dialog's views, and reloads every tab. It then
 * requests two orientation changes before returning to the user's orientation setting.
 */
package com.SyraFen.HuanYuWorld;

import android.content.pm.ActivityInfo;
import android.view.View;

import com.SyraFen.HuanYuWorld.part.WebRefreshLayout;
import com.SyraFen.HuanYuWorld.preferences.PrefsHelper;
import com.SyraFen.HuanYuWorld.util.preferences.ThemeHelper;

class ThemeToggleListener implements View.OnClickListener {
    final MainActivity.DisplayDialog dialog;

    ThemeToggleListener(MainActivity.DisplayDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        //切换夜间模式
        int themeCode = PrefsHelper.getInt("Theme", 0);
        // Only 1 counts as night; any other stored value, including the default 0, switches to
        // night.
        if (themeCode == 1) {
            this.dialog.activity.showTip(0, "夜间模式已关闭", 900);
            PrefsHelper.putInt("Theme", 0);
            this.dialog.activity.setTheme(R.style.DayTheme);
        } else {
            this.dialog.activity.showTip(0, "夜间模式已开启", 900);
            PrefsHelper.putInt("Theme", 1);
            this.dialog.activity.setTheme(R.style.NightTheme);
        }
        ThemeHelper.applyTheme(this.dialog.getWindow().getDecorView(), this.dialog.activity.getTheme());

        // Reloading lets each page finish loading again, and a PageWebClient injects its night CSS
        // on finish only while Theme is 1.
        for (WebRefreshLayout page : this.dialog.activity.tabs) {
            page.getWebView().reload();
        }
        //屏幕刷新
        if (this.dialog.activity.isLandscape()) {
            this.dialog.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            this.dialog.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            this.dialog.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            this.dialog.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // 恢复初始设置
        this.dialog.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
    }
}
