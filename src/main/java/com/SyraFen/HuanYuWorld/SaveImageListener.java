package com.SyraFen.HuanYuWorld;

import android.Manifest;
import android.view.View;

import com.SyraFen.HuanYuWorld.part.WebRefreshLayout;

import java.io.File;

/**
 * Exports the current page as a gallery image.
 */
class SaveImageListener implements View.OnClickListener {
    final MainActivity.DisplayDialog dialog;

    SaveImageListener(MainActivity.DisplayDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        // 主页不支持导出图片
        if (this.dialog.outer.homeView.getVisibility() == View.VISIBLE) {
            MainActivity.access$1400(this.dialog.outer, 1, "不支持主页导出", 900);
        } else {
            //请求权限
            this.dialog.outer.requestPermission(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE});
            // The notice is shown at once; the save finishes later on a background thread.
            MainActivity.access$1400(this.dialog.outer, 2, "若无异常,图片将在片刻后导入系统图库", 1500);
            //  创建Bitmap
            WebRefreshLayout page = this.dialog.outer.pages.get(this.dialog.outer.currentIndex);
            String picName =
                      toFileName(page.getWebView().getTitle()) + ".jpg";
            final File file = dialog.outer.getExternalFilesDir(picName);
            dialog.outer.deleteResult = file.exists() ? file.delete() : file.mkdir();
            (new Thread(new SaveBitmapTask(this, file, page, picName))).start();
        }
    }

    /**
     * Example: "a/b\c" becomes "a_b_c".
     */
    private static String toFileName(String title) {
        return String.valueOf(title).replace('/', '_').replace('\\', '_').replace('\0', '_');
    }
}
