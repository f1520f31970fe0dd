/*
 * Click handler from the tool dialog that saves the current tab as a gallery image. It closes the
 * dialog, refuses the home screen, requests storage permission, derives a file name from the page
 * title, prepares the path and queues a SaveBitmapTask on the UI thread to do the drawing and
 * import.
 */
package com.SyraFen.HuanYuWorld;

import android.Manifest;
import android.view.View;

import com.SyraFen.HuanYuWorld.part.WebRefreshLayout;

import java.io.File;

class SaveImageListener implements View.OnClickListener {
    final MainActivity.DisplayDialog dialog;

    SaveImageListener(MainActivity.DisplayDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        // 主页不支持导出图片
        if (this.dialog.activity.homeLayout.getVisibility() == View.VISIBLE) {
            this.dialog.activity.showTip(1, "不支持主页导出", 900);
        } else {
            //请求权限
            this.dialog.activity.ensurePermissions(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE});
            // The notice is shown first; the save then runs on the main thread, since it draws the
            // page's views.
            this.dialog.activity.showTip(2, "若无异常,图片将在片刻后导入系统图库", 1500);
            //  创建Bitmap
            WebRefreshLayout page = this.dialog.activity.tabs.get(this.dialog.activity.currentTab);
            String picName =
                      toFileName(page.getWebView().getTitle()) + ".jpg";
            final File file = dialog.activity.getExternalFilesDir(picName);
            dialog.activity.lastFileOk = file.exists() ? file.delete() : file.mkdir();
            dialog.activity.runOnUiThread(new SaveBitmapTask(this, file, page, picName));
        }
    }

    /**
     * Replaces slashes, backslashes and NUL with underscores; a null title becomes "null", giving
     * "null.jpg", and "a/b" gives "a_b".
     */
    private static String toFileName(String title) {
        return String.valueOf(title).replace('/', '_').replace('\\', '_').replace('\0', '_');
    }
}
