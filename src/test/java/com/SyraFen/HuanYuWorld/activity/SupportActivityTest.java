/*
 * Taps the support screen's buttons and checks the dialog tips, the clipboard and any launched
 * activity. tapWithoutAndWith first taps when the package has no launchable activity and expects a
 * tip and nothing started. It then registers a launcher activity for the package in Robolectric's
 * package manager, taps again and expects an activity of that package to start. The QQ group
 * button only shows a tip.
 */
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

    /** Taps the button before and after the app is installed: a tip, then the app is opened. */
    private static SupportActivity tapWithoutAndWith(int button, String pkg, String missingTip) {
        SupportActivity activity = Robolectric.buildActivity(SupportActivity.class).setup().get();
        activity.findViewById(button).performClick();
        assertTrue(Ui.shows(missingTip));
        // Nothing is started while the package has no launcher entry.
        assertNull(shadowOf(activity).getNextStartedActivity());
        ShadowPackageManager pm = shadowOf(activity.getPackageManager());
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        pm.addActivityIfNotPresent(main);
        // A MAIN action with the LAUNCHER category lets the package's launch intent resolve to
        // this activity, which the second tap needs.
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, filter);
        activity.findViewById(button).performClick();
        assertEquals(pkg, shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
        return activity;
    }

    @Test
    public void weChatCopiesTheAccountAndOpensWeChat() {
        SupportActivity activity = tapWithoutAndWith(R.id.buttonWeChat, "com.tencent.mm", "微信未安装");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied account is read from the first item of the primary clip.
        assertEquals("example_wechat", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Ui.shows checks only the latest dialog, so this tip must come after the first tap's tip.
        assertTrue(Ui.shows("微信账号已复制"));
    }

    @Test
    public void qqGroupShowsATip() {
        Robolectric.buildActivity(SupportActivity.class).setup().get().findViewById(R.id.buttonQQGroup).performClick();
        assertTrue(Ui.shows("QQ群暂未创建"));
    }
}
