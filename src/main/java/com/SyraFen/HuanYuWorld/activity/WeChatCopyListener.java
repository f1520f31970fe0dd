/*
 * When WeChat is installed, copies a fixed account name to the clipboard, shows a success tip and
 * launches the app. Otherwise it shows an error tip and copies nothing.
 */
package com.SyraFen.HuanYuWorld.activity;

import android.content.ClipData;
import android.content.Intent;
import android.view.View;

class WeChatCopyListener implements View.OnClickListener {

    final SupportActivity activity;

    WeChatCopyListener(SupportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //按钮-复制微信
        String WeChat = "example_wechat";
        // The same package name is used both to check installation and to fetch the launch intent.
        String weChatPackageName = "com.tencent.mm";
        Intent intent;
        if (activity.isAppInstalled(activity, weChatPackageName)) {
            activity.clipboardManager.setPrimaryClip(ClipData.newPlainText("text", WeChat));
            activity.showTipDialog(0, "微信账号已复制");
            intent = activity.getPackageManager().getLaunchIntentForPackage(weChatPackageName);
            activity.startActivity(intent);
        } else {
            activity.showTipDialog(1, "微信未安装");
        }
    }

}
