/*
 * Runs once per process start, before any activity is created: after the framework's own setup it
 * makes the b.b.a.p and b.h.a.c calls and initialises PrefsHelper under the name huanyuliulan.
 */
package com.SyraFen.HuanYuWorld;

import android.app.Application;

import com.SyraFen.HuanYuWorld.preferences.PrefsHelper;

public class EnhanceApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        b.b.a.p.a(b.b.a.p.a.API,"https://avoscloud.com");
        b.b.a.p.a(this, "YOUR_APP_ID", "YOUR_APP_KEY");
        PrefsHelper.init(this, "huanyuliulan");
        b.h.a.c.a(this);
    }
}
