/*
 * Runnable queued by SaveImageListener that draws a tab into a bitmap sized by the page's own
 * width and height, writes it, then hands the file to MediaStore and the media scanner. A failure
 * at any step is printed and the remaining steps are skipped.
 */
package com.SyraFen.HuanYuWorld;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;

import com.SyraFen.HuanYuWorld.part.WebRefreshLayout;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Renders one page to a JPEG file and imports it into the system gallery; runs on the main thread,
 * where views may be drawn.
 */
class SaveBitmapTask implements Runnable {
    final File file;
    final WebRefreshLayout page;
    final String picName;
    final SaveImageListener owner;

    SaveBitmapTask(SaveImageListener owner, File file, WebRefreshLayout page, String picName) {
        this.owner = owner;
        this.file = file;
        this.page = page;
        this.picName = picName;
    }

    @Override
    public void run() {
        try (FileOutputStream fileOutputStream = new FileOutputStream(this.file.getAbsoluteFile())) {
            Bitmap bitmap = Bitmap.createBitmap(this.page.getPageWidth(), this.page.getPageHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            this.page.draw(canvas);
            // Quality 100 is the top of Bitmap.compress's 0 to 100 scale.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            // Recycling frees the bitmap's pixels once they are written, as a full-page bitmap can
            // be large.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
                System.gc();
            }
            // Inserted with picName as the gallery title and no description.
            MediaStore.Images.Media.insertImage(this.owner.dialog.activity.getContentResolver(), this.file.getAbsolutePath(), this.picName, null);
            //通知系统相册刷新
            this.owner.dialog.activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.parse("file://" + this.file.getAbsolutePath())));
            // The result is stored in lastFileOk.
            this.owner.dialog.activity.lastFileOk = this.file.delete();
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }
}
