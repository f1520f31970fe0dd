/*
 * On click, checks whether the com.tencent.mm package is installed. If it is, the listener copies
 * a fixed account string to the clipboard, shows a tip and launches that app through its launch
 * intent. Otherwise it only shows a different tip.
 */
package com.SyraFen.HuanYuWorld.activity;

import android.content.ClipData;
import android.content.Intent;
import android.view.View;

class CopyWechatClickListener implements View.OnClickListener{

    final SupportActivity activity;

    CopyWechatClickListener(SupportActivity act){
        activity=act;
    }

    @Override
    public void onClick(View v){
        if (activity.isAppInstalled(activity,"com.tencent.mm")) {
            activity.clipboardManager.setPrimaryClip(ClipData.newPlainText("text", "DemoAccount01"));
            activity.showTipDialog(0, "订阅号账号已复制");
            Intent wechat = activity.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
            activity.startActivity(wechat);
        } else {
            activity.showTipDialog(1, "微信未安装");
        }
    }
}
