/*
 * Stores the pick from the top-content chooser. Positions 0, 1 and 2 set SettingsActivity's
 * topContent to "title", "website" or "domain". That value is then staged under "TopContent" and
 * the chooser is closed.
 */
package com.SyraFen.HuanYuWorld.activity;

import android.content.DialogInterface;

class TopContentChoiceListener implements android.content.DialogInterface.OnClickListener {
    final com.SyraFen.HuanYuWorld.activity.TopContentDialogClickListener dialogListener;

    TopContentChoiceListener(com.SyraFen.HuanYuWorld.activity.TopContentDialogClickListener topcontentdialogclicklistener) {
        dialogListener = topcontentdialogclicklistener;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        switch (i) {
            case 0:
                dialogListener.activity.topContent = "title";
                break;

            case 1:
                dialogListener.activity.topContent = "website";
                break;

            case 2:
                dialogListener.activity.topContent = "domain";
                break;
        }
        com.SyraFen.HuanYuWorld.activity.SettingsActivity settingsactivity = dialogListener.activity;
        settingsactivity.prefsEditor.putString("TopContent", settingsactivity.topContent);
        dialoginterface.dismiss();
    }
}
