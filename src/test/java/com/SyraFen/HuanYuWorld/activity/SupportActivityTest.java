package com.SyraFen.HuanYuWorld.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.SyraFen.HuanYuWorld.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class SupportActivityTest {

    private static SupportActivity open() {
        return Robolectric.buildActivity(SupportActivity.class).setup().get();
    }

    /** Installs an app with a launcher screen, so its launch intent can be had. */
    private static void install(Context context, String pkg) {
        ShadowPackageManager pm = shadowOf(context.getPackageManager());
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        pm.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, filter);
    }

    @Test
    public void weChatCopiesTheAccountAndOpensWeChat() {
        SupportActivity activity = open();
        activity.findViewById(R.id.buttonWeChat).performClick();
        assertTrue(Ui.shows("微信未安装"));
        install(activity, "com.tencent.mm");
        activity.findViewById(R.id.buttonWeChat).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("example_wechat", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(Ui.shows("微信账号已复制"));
        assertEquals("com.tencent.mm", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void qqGroupShowsATip() {
        SupportActivity activity = open();
        activity.findViewById(R.id.buttonQQGroup).performClick();
        assertTrue(Ui.shows("QQ群暂未创建"));
    }

    @Test
    public void alipayOpensWhenInstalled() {
        SupportActivity activity = open();
        activity.findViewById(R.id.buttonAlipay).performClick();
        assertTrue(Ui.shows("支付宝未安装"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        install(activity, "com.eg.android.AlipayGphone");
        activity.findViewById(R.id.buttonAlipay).performClick();
        assertEquals("com.eg.android.AlipayGphone", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
    }
}
