/*
 * Confirms the clear-data dialog. It copies the five clear flags held on SettingsActivity into
 * that activity's preferences editor and into a result intent, then sets result code 1. Finally it
 * shows a tip that the chosen items will be cleared once settings close, and dismisses the dialog.
 */
package com.SyraFen.HuanYuWorld.activity;

import android.content.Intent;

class ClearConfirmListener implements com.qmuiteam.qmui.widget.dialog.QMUIDialogAction.ActionListener {
    final com.SyraFen.HuanYuWorld.activity.ClearDataClickListener clearListener;

    ClearConfirmListener(com.SyraFen.HuanYuWorld.activity.ClearDataClickListener cleardataclicklistener) {
        clearListener = cleardataclicklistener;
    }

    @Override
    public void onClick(com.qmuiteam.qmui.widget.dialog.QMUIDialog dialog, int i) {
        com.SyraFen.HuanYuWorld.activity.SettingsActivity settingsactivity = clearListener.activity;
        // These puts are only staged; they reach storage when the editor is applied, as
        // SaveAndExitListener does.
        android.content.SharedPreferences.Editor editor = settingsactivity.prefsEditor;
        editor.putBoolean("ClearCache", settingsactivity.clearCache);
        editor.putBoolean("ClearFormdata", settingsactivity.clearFormdata);
        editor.putBoolean("ClearHistory", settingsactivity.clearHistory);
        editor.putBoolean("ClearStorage", settingsactivity.clearStorage);
        editor.putBoolean("ClearCookies", settingsactivity.clearCookies);

        Intent intent = new Intent();
        intent.putExtra("ClearCache", clearListener.activity.clearCache);
        intent.putExtra("ClearFormdata", clearListener.activity.clearFormdata);
        intent.putExtra("ClearHistory", clearListener.activity.clearHistory);
        intent.putExtra("ClearStorage", clearListener.activity.clearStorage);
        intent.putExtra("ClearCookies", clearListener.activity.clearCookies);
        // Result code 1 carries the same five flags, under the same keys, back to the activity
        // that started SettingsActivity for a result.
        clearListener.activity.setResult(1, intent);
        clearListener.activity.showTipDialog(2, "将在设置关闭后清除选中项");
        dialog.dismiss();
    }
}
