/*
 * Hosts a full-window WebView built in code. onCreate enables JavaScript and DOM storage, attaches
 * a plain WebChromeClient and a TrueWebViewClient, loads WelcomeActivity.homeUrl and adds the view
 * to the root layout. onDestroy takes the view out of the layout and destroys it. The back key
 * first steps back through the page history and then needs a second press within two seconds.
 */
package com.SyraFen.HuanYuWorld.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.SyraFen.HuanYuWorld.R;

public class TrueWebActivity extends AppCompatActivity {
    RelativeLayout rootLayout;
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because window features cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//remove title bar
        setContentView(R.layout.true_web);

        rootLayout = findViewById(R.id.rl_root);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView = new WebView(TrueWebActivity.this);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        //WEB页面处理
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new TrueWebViewClient(TrueWebActivity.this));
        //主页加载网页url参数
        webView.loadUrl(WelcomeActivity.homeUrl);
        rootLayout.addView(webView, params);
    }

    //销毁LayOut布局和webView控件
    @Override
    protected void onDestroy() {
        rootLayout.removeAllViews();
        webView.destroy();
        super.onDestroy();
    }

    //返回上一页
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first navigates within the page history. Only when no earlier page exists does the
        // two-press exit check run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {  //返回键处理
            if (webView.canGoBack()) {
                webView.goBack();
                return false;
            }
            // Example: a press at 10000 ms shows the toast and stores 10000. A second press at
            // 11500 is only 1500 ms later, not over 2000, so System.exit runs. A second press at
            // 13000 would just show the toast again.
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastBackTime > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                lastBackTime = currentTime;
                return true;
            }
            System.exit(0);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Starting at 0 means the first press is always far more than 2000 ms after it, so the toast
     * is shown.
     */
    private long lastBackTime = 0;
}
