/*
 * Starts a system download for each file a page offers, using DownloadManager. The file name is
 * guessed from the URL, the Content-Disposition header and the MIME type. The page's user agent is
 * sent with the request. Progress shows in a notification that stays after the file finishes, and
 * the file is saved under the shared Downloads folder.
 */
package com.SyraFen.HuanYuWorld;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;

/**
 * Hands a page's download to the system DownloadManager, whose list the menu opens.
 */
class PageDownloadListener implements DownloadListener {
    final MainActivity activity;

    PageDownloadListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        String fileName = URLUtil.guessFileName(url, contentDisposition, mimetype);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setMimeType(mimetype);
        // The server sees the same client string as the page that asked for the file.
        request.addRequestHeader("User-Agent", userAgent);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // The id that enqueue returns is not kept, so this class never tracks or cancels the
        // download.
        manager.enqueue(request);
    }
}
