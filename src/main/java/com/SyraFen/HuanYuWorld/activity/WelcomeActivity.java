/*
 * Shows a full-screen welcome layout. When automatic switching is on, it first picks the day or
 * night theme from the current hour, then passes a WelcomeResponseCallback into the call at the
 * end of onCreate. The back key is consumed, so this screen cannot be left with it.
 */
package com.SyraFen.HuanYuWorld.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.SyraFen.HuanYuWorld.R;
import com.SyraFen.HuanYuWorld.preferences.PrefsHelper;

import java.util.Calendar;

public class WelcomeActivity extends BaseActivity {

    /**
     * This static home address is what TrueWebActivity loads into its WebView.
     */
    public static String homeUrl = "http://m.duba.com";//主页Url

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //全屏，隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //定时切换昼夜主题
        if (PrefsHelper.getBoolean("NightAuto", true)) {
            // Hours 5 through 22 count as day. At 22:30 the hour is 22, giving Theme 0; at 23:00
            // or 4:59 the result is Theme 1. setTheme is called here because it must precede
            // setContentView.
            int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            if (hour >= 5 && hour < 23) {
                PrefsHelper.putInt("Theme", 0);
                setTheme(R.style.DayTheme);
            } else {
                PrefsHelper.putInt("Theme", 1);
                setTheme(R.style.NightTheme);
            }
        }
        setContentView(R.layout.activity_welcome);
        new b.b.a.C<>("RslefClass").a("5d832024d5de2b00885d3aba", new WelcomeResponseCallback(WelcomeActivity.this));
    }

    //处理返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) { //返回键处理
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
