/*
 * Handles a pick in the engine chooser. Positions 0 to 2 set SettingsActivity's engine URL to a
 * fixed search prefix and stage it under "Engine". Any other position opens a text dialog for a
 * custom URL, whose buttons are handled by CustomEngineCancelListener and
 * CustomEngineApplyListener. The chooser is dismissed in every case.
 */
package com.SyraFen.HuanYuWorld.activity;

import android.content.DialogInterface;
import android.text.InputType;

class EngineChoiceListener implements DialogInterface.OnClickListener {
    final com.SyraFen.HuanYuWorld.activity.EngineDialogClickListener dialogListener;

    EngineChoiceListener(com.SyraFen.HuanYuWorld.activity.EngineDialogClickListener enginedialogclicklistener) {
        dialogListener = enginedialogclicklistener;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        switch (i){
            case 0:
                dialogListener.activity.engineUrl = "http://www.baidu.com/s?wd=";
                break;
            case 1:
                dialogListener.activity.engineUrl = "http://cn.bing.com/search?q=";
                break;
            case 2:
                dialogListener.activity.engineUrl = "http://www.sogou.com/web?query=";
                break;
            default:
                com.qmuiteam.qmui.widget.dialog.QMUIDialog.EditTextDialogBuilder builder = new com.qmuiteam.qmui.widget.dialog.QMUIDialog.EditTextDialogBuilder(dialogListener.activity);
                builder.setTitle("自定义引擎");
                builder.setPlaceholder("在这里输入自定义引擎，请确保正确");
                // The field starts with the current URL, so applying without edits stores the same
                // engine again.
                builder.setDefaultText(dialogListener.activity.engineUrl);
                builder.setCancelable(false);
                builder.setInputType(InputType.TYPE_CLASS_TEXT);
                builder.addAction("取消", new CustomEngineCancelListener(this, builder));
                builder.addAction("应用", new CustomEngineApplyListener(this, builder));
                builder.create().show();
                break;
        }
        // Custom picks are skipped here because their URL is known only once the text dialog is
        // applied; writing now would just stage the unchanged old URL.
        if (i < 3) {
            com.SyraFen.HuanYuWorld.activity.SettingsActivity settingsactivity = dialogListener.activity;
            settingsactivity.prefsEditor.putString("Engine", settingsactivity.engineUrl);
        }
        dialoginterface.dismiss();
    }
}
