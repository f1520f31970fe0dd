/*
 * Closes the main menu and starts the system downloads screen through an implicit
 * ACTION_VIEW_DOWNLOADS intent. No result is awaited from it.
 */
package com.SyraFen.HuanYuWorld;

import android.app.DownloadManager;
import android.content.Intent;
import android.view.View;

class OpenDownloadsListener implements View.OnClickListener {
    final MainActivity.MainMenuDialog menuDialog;

    OpenDownloadsListener(MainActivity.MainMenuDialog dialog) {
        this.menuDialog = dialog;
    }

    @Override
    public void onClick(View v) {
        menuDialog.dismiss();
        Intent intent = new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS);
        menuDialog.activity.startActivity(intent);
    }
}
