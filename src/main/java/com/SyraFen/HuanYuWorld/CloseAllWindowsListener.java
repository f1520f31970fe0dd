/*
 * Closes the tab list, then asks the user to confirm closing every window in a two-button message
 * dialog. The cancel button only dismisses the dialog, and the close button hands off to
 * ConfirmCloseAllListener.
 */
package com.SyraFen.HuanYuWorld;

import android.view.View;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

class CloseAllWindowsListener implements View.OnClickListener {
    final ShowTabListListener tabListListener;

    CloseAllWindowsListener(ShowTabListListener listListener) {
        this.tabListListener = listListener;
    }

    @Override
    public void onClick(View v) {
        // The page list is dismissed first, so only the confirmation dialog is left on screen.
        tabListListener.activity.pageListDialog.dismiss();
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(tabListListener.activity);
        builder.setTitle("请确认").setMessage("关闭所有窗口？")
                .addAction("取消", new CancelListener(this))
                .addAction(0, "关闭", 2, new ConfirmCloseAllListener(this))
                .create()
                .show();
    }
}
