/*
 * Drives navigation in the activity's WebView. App-scheme links go out as view intents, and every
 * other link is loaded in place with JavaScript enabled. Each finished page triggers a script
 * call, and certificate errors cancel the load.
 */
package com.SyraFen.HuanYuWorld.activity;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class TrueWebViewClient extends WebViewClient{

    final TrueWebActivity activity;

    TrueWebViewClient(TrueWebActivity act){
        activity=act;
    }

    @Override
    public void onPageFinished(WebView view,String url){
        // Uses the activity's webView field rather than the view argument, and calls the page's
        // myFunction after each load.
        activity.webView.loadUrl("javascript:myFunction()");
    }

    @Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
        try {
            if (url.startsWith("weixin://") //微信
                    || url.startsWith("alipays://") //支付宝
                    || url.startsWith("tel:") //电话
            ) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                activity.startActivity(intent);
                return true;
            }
        } catch (Exception e) {
            // If parsing the URL or starting the intent throws, returning false hands the URL back
            // to the WebView to load normally.
            return false;
        }
        view.loadUrl(url);
        //设置webview启用javascript脚本
        WebSettings settings = view.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);//应用可以有权限打开新窗口
        // Returns true because the URL was already loaded above.
        return true;
	};

    //处理SSL请求
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        //若有认证错误则取消请求
        handler.cancel();
    }
}
