/*
 * Common base for the app's screens. On creation it lets the user's rotation set the orientation,
 * picks the night or day theme from the stored "Theme" preference, and styles the status bar
 * through ImmersionBar. Where dark status bar fonts are supported, it first tries a reflective
 * dark-mode flag. The ImmersionBar made in onCreate is kept in a field so onDestroy can release
 * it.
 */
package com.SyraFen.HuanYuWorld.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.SyraFen.HuanYuWorld.R;
import com.gyf.barlibrary.ImmersionBar;

import java.lang.reflect.Method;

@b.h.a.a.a_2
public class BaseActivity extends android.support.v7.app.AppCompatActivity {

    private ImmersionBar immersionBar;

    /**
     * Sets a window extra flag found by reflection. If that class, field or method does not exist
     * on the system, the reflective call throws; the exception is only printed and nothing else
     * changes.
     */
    private static void setMiuiStatusBarDark(Activity activity) {
        Window window = activity.getWindow();
        if (window != null) {
            try {
                Class clazz = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                int darkModeFlag = clazz.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(clazz);
                Method extraFlagField = window.getClass().getMethod("setExtraFlags", int.class, int.class);
                extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    //状态栏亮色且黑色字体
                    activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);

        // Reads through PrefsHelper, so PrefsHelper.init must already have run. Only the value 1
        // selects the night theme; the default 0 or any other value gives the day theme.
        if (com.SyraFen.HuanYuWorld.preferences.PrefsHelper.getInt("Theme", 0) == 1) {
            setTheme(R.style.NightTheme);
        } else {
            setTheme(R.style.DayTheme);
        }

        if (!ImmersionBar.isSupportStatusBarDarkFont()) {
            immersionBar = ImmersionBar.with(this).statusBarColor(R.color.Black);
        } else {
            setMiuiStatusBarDark(this);
            immersionBar = ImmersionBar.with(this)
                    .transparentBar()
                    .flymeOSStatusBarFontColor(R.color.Black)
                    .statusBarDarkFont(true);
        }
        immersionBar.init();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (immersionBar != null) {
            immersionBar.destroy();
        }
    }
}
