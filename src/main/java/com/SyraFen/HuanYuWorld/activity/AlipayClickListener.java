/*
 * Click handler for one button on the support screen. It launches another app by package name, or
 * shows a tip when that app is missing.
 */
package com.SyraFen.HuanYuWorld.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens Alipay when it is installed, otherwise shows a failure tip.
 */
class AlipayClickListener implements View.OnClickListener {

    final SupportActivity activity;

    AlipayClickListener(SupportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //按钮-支付宝
        String alipayPackageName = "com.eg.android.AlipayGphone";
        // The install check comes first because getLaunchIntentForPackage returns null for a
        // package that is absent.
        if (activity.isAppInstalled(activity, alipayPackageName)) {
            Intent intent = activity.getPackageManager().getLaunchIntentForPackage(alipayPackageName);
            activity.startActivity(intent);
        } else {
            activity.showTipDialog(1, "支付宝未安装");
        }
    }
}
