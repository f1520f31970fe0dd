/*
 * Runs the support options screen. Each button gets its own listener that receives this activity
 * and calls back into its clipboardManager, showTipDialog and isAppInstalled members. The
 * clipboard service is fetched before any listener is attached, so it is ready at the first click.
 * Each tip closes itself after a fixed delay through a posted runnable.
 */
package com.SyraFen.HuanYuWorld.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;

import com.SyraFen.HuanYuWorld.R;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public class SupportActivity extends BaseActivity {

    //申请支持
    ClipboardManager clipboardManager;
    Button buttonQQ, buttonWeChat, buttonWeChatAlt, buttonQQGroup, buttonAlipay;
    Button exitSupport;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //设置布局
        setContentView(R.layout.activity_support);

        //初始化剪贴板
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        // The QQ button returns result 2 and closes; SettingsActivity turns that into result 6,
        // on which MainActivity opens the QQ chat page.
        buttonQQ = findViewById(R.id.buttonQQ);
        buttonQQ.setOnClickListener(new QqClickListener(SupportActivity.this));

        buttonWeChat = findViewById(R.id.buttonWeChat);
        buttonWeChat.setOnClickListener(new WeChatCopyListener(SupportActivity.this));

        // The field named buttonWeChatAlt is bound to the buttonWeChatMyHdg view id.
        buttonWeChatAlt = findViewById(R.id.buttonWeChatMyHdg);
        buttonWeChatAlt.setOnClickListener(new CopyWechatClickListener(SupportActivity.this));

        buttonQQGroup = findViewById(R.id.buttonQQGroup);
        buttonQQGroup.setOnClickListener(new QqGroupClickListener(SupportActivity.this));

        buttonAlipay = findViewById(R.id.buttonAlipay);
        buttonAlipay.setOnClickListener(new AlipayClickListener(SupportActivity.this));

        exitSupport = findViewById(R.id.exitSupport);
        exitSupport.setOnClickListener(new FinishClickListener(SupportActivity.this));
    }

    //弹窗
    void showTipDialog(int type, String tipText) {
        QMUITipDialog.Builder builder;
        switch (type) {
            case 0: //confirm dialog
                builder = new QMUITipDialog.Builder(this)
                        .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS);
                break;
            case 1: //error dialog
                builder = new QMUITipDialog.Builder(this)
                        .setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL);
                break;
            default:    //no icon dialog
                builder = new QMUITipDialog.Builder(this);
        }
        builder.setTipWord(tipText);
        final QMUITipDialog tipDialog = builder.create();
        tipDialog.show();
        //延时取消弹窗
        new Handler().postDelayed(new SupportDismissRunnable(this, tipDialog), 900);
    }

    /**
     * Asks the package manager for the package's info with flags 0, meaning no extra details. A
     * found package returns true, and NameNotFoundException is caught and turned into false, so a
     * missing app never throws to the caller.
     */
    boolean isAppInstalled(Context context, String packagename) {
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packagename, 0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
        }
        return packageInfo != null;
    }

}
