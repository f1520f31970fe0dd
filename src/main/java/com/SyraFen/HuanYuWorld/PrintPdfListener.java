/*
 * Click handler that prints the current tab through the system print service after closing the
 * tool dialog. The home screen is refused with a tip; otherwise the tab's WebView supplies a print
 * adapter and the job goes to PrintManager with default attributes.
 */
package com.SyraFen.HuanYuWorld;

import android.content.Context;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.view.View;

import com.SyraFen.HuanYuWorld.part.WebRefreshLayout;

class PrintPdfListener implements View.OnClickListener {
    final MainActivity.DisplayDialog dialog;

    PrintPdfListener(MainActivity.DisplayDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        // 主页当前不支持页面导出pdf
        if (this.dialog.activity.homeLayout.getVisibility() == View.VISIBLE) {
            this.dialog.activity.showTip(1, "不支持主页导出", 900);
        } else {
            this.dialog.activity.showTip(2, "导出的PDF保存在\"下载\"目录中", 1500);
            WebRefreshLayout page = this.dialog.activity.tabs.get(this.dialog.activity.currentTab);
            // 获取PrintManager实例
            PrintManager printManager = (PrintManager) this.dialog.activity.getSystemService(Context.PRINT_SERVICE);
            // 创建PrintDocumentAdapter对象
            String jobName = this.dialog.activity.getString(R.string.app_name) + " Document";
            PrintDocumentAdapter printAdapter = page.getWebView().createPrintDocumentAdapter(jobName);
            // 打印！
            printManager.print(jobName, printAdapter, new PrintAttributes.Builder().build());
        }
    }
}
