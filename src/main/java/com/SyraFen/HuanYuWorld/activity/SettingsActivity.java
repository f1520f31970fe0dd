/*
 * Runs the browser settings screen. onCreate sets the layout, bindViews looks up every control,
 * and loadSettings reads saved values from the BijouConfigure preferences into fields and switches
 * before giving each control its own listener. Most switch listeners write into the shared
 * prefsEditor field, which is applied here in onDestroy, so their changes stay in memory until the
 * screen is destroyed. The clear-data flags and the engine and title fields give the dialog
 * listeners their starting values. Results from child screens come back through onActivityResult,
 * which maps them to new codes for this screen's caller.
 */
package com.SyraFen.HuanYuWorld.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.Switch;

import com.SyraFen.HuanYuWorld.R;
import com.SyraFen.HuanYuWorld.preferences.PrefsHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public class SettingsActivity extends BaseActivity {

    //一些设置
    Button buttonEngine, buttonTopContent, buttonClearData;
    Switch switchPaste, switchNight, switchDropDown;
    Switch switchSlideHori, switchSlideVert, switchVolKey, switchGeo, switchNoTrack, switchIntercept, switchJavaScript, switchRecovery;
    Button buttonSupport, buttonAbout, exitSettings;
    SharedPreferences prefs;
    /**
     * Created once in loadSettings, before any listener is attached, so every listener that writes
     * to it finds it ready.
     */
    SharedPreferences.Editor prefsEditor;
    /**
     * These hold the default search engine prefix and tab-title source until loadSettings replaces
     * them with stored values.
     */
    String engineUrl = "", topContent = "";
    /**
     * These decide which options start checked in the clear-data dialog. By default, cache and
     * storage are on and the rest are off.
     */
    boolean clearCache, clearFormdata, clearHistory, clearStorage, clearCookies;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //设置布局
        setContentView(R.layout.activity_settings);

        // bindViews must run first, because loadSettings calls methods on the views that bindViews
        // fills in, and those are null until bound.
        bindViews();
        loadSettings();
    }

    /**
     * Shows a short tip whose icon depends on type: 0 gives a success icon, 1 a failure icon, and
     * any other value no icon, as when NightCheckListener passes 2. The posted DismissRunnable
     * closes the dialog 900 ms after it is shown. new Handler() binds to the calling thread's
     * looper, so this must be called on a thread that has one.
     */
    void showTipDialog(int type, String tipText) {
        QMUITipDialog.Builder builder;
        switch (type) {
            case 0: //confirm dialog
                builder = new QMUITipDialog.Builder(this)
                        .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS);
                break;
            case 1: //error dialog
                builder = new QMUITipDialog.Builder(this)
                        .setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL);
                break;
            default:    //no icon dialog
                builder = new QMUITipDialog.Builder(this);
        }
        builder.setTipWord(tipText);
        final QMUITipDialog tipDialog = builder.create();
        tipDialog.show();
        //延迟一段时间后取消弹窗
        new Handler().postDelayed(new DismissRunnable(this, tipDialog), 900);
    }

    private void bindViews() {
        //绑定布局中的控件id
        buttonEngine = findViewById(R.id.buttonEngine);
        buttonTopContent = findViewById(R.id.buttonTopContent);
        buttonClearData = findViewById(R.id.buttonClearData);
        switchPaste = findViewById(R.id.switchPaste);
        switchNight = findViewById(R.id.switchNight);
        switchDropDown = findViewById(R.id.switchDropDown);
        switchSlideHori = findViewById(R.id.switchSlideHori);
        switchSlideVert = findViewById(R.id.switchSlideVert);
        switchVolKey = findViewById(R.id.switchVolKey);
        switchGeo = findViewById(R.id.switchGeo);
        switchNoTrack = findViewById(R.id.switchNoTrack);
        switchIntercept = findViewById(R.id.switchIntercept);
        switchJavaScript = findViewById(R.id.switchJavaScript);
        switchRecovery = findViewById(R.id.switchRecovery);
        buttonSupport = findViewById(R.id.buttonSupport);
        buttonAbout = findViewById(R.id.buttonAbout);
        exitSettings = findViewById(R.id.exitSettings);
    }

    /**
     * For each switch, setChecked runs before setOnCheckedChangeListener, so restoring the saved
     * state does not fire a listener and write the same value back.
     */
    private void loadSettings() {
        //加载持久存储中储存的设置并初始化控件
        prefs = getSharedPreferences("BijouConfigure", MODE_PRIVATE);
        prefsEditor = prefs.edit();
        // If no engine is stored, searches use this Baidu prefix, to which the query is presumably
        // appended.
        engineUrl = prefs.getString("Engine", "http://www.baidu.com/s?wd=");
        topContent = prefs.getString("TopContent", "title");
        clearCache = prefs.getBoolean("ClearCache", true);
        clearFormdata = prefs.getBoolean("ClearFormdata", false);
        clearHistory = prefs.getBoolean("ClearHistory", false);
        clearStorage = prefs.getBoolean("ClearStorage", true);
        clearCookies = prefs.getBoolean("ClearCookies", false);

        //按钮-定制搜索引擎
        buttonEngine.setOnClickListener(new EngineDialogClickListener(SettingsActivity.this));
        //按钮-定制标签标题内容
        buttonTopContent.setOnClickListener(new TopContentDialogClickListener(SettingsActivity.this));
        //按钮-清除数据
        buttonClearData.setOnClickListener(new ClearDataClickListener(this));
        //开关-粘贴
        boolean bool_paste = prefs.getBoolean("Paste", false);
        switchPaste.setChecked(bool_paste);
        switchPaste.setOnCheckedChangeListener(new PasteCheckListener(this));
        //开关-昼夜主题切换
        boolean bool_night = PrefsHelper.getBoolean("NightAuto", true);
        switchNight.setChecked(bool_night);
        switchNight.setOnCheckedChangeListener(new NightCheckListener(this));
        //开关-显示下拉框
        boolean bool_dropdown = prefs.getBoolean("Dropdown", false);
        switchDropDown.setChecked(bool_dropdown);
        switchDropDown.setOnCheckedChangeListener(new DropdownCheckListener(this));
        //开关-水平滑动
        boolean bool_slide_hori = prefs.getBoolean("SlideHori", false);
        switchSlideHori.setChecked(bool_slide_hori);
        switchSlideHori.setOnCheckedChangeListener(new SlideHoriCheckListener(this));
        //开关-竖直滑动
        boolean bool_slide_vert = prefs.getBoolean("SlideVert", false);
        switchSlideVert.setChecked(bool_slide_vert);
        switchSlideVert.setOnCheckedChangeListener(new SlideVertCheckListener(this));
        //开关-音量键
        boolean bool_vol_key = prefs.getBoolean("VolKey", false);
        switchVolKey.setChecked(bool_vol_key);
        switchVolKey.setOnCheckedChangeListener(new VolKeyCheckListener(this));
        //开关-地理位置
        boolean bool_geo = prefs.getBoolean("Geo", true);
        switchGeo.setChecked(bool_geo);
        switchGeo.setOnCheckedChangeListener(new GeoCheckListener(this));
        //开关-阻止跟踪
        boolean bool_no_track = prefs.getBoolean("NoTrack", true);
        switchNoTrack.setChecked(bool_no_track);
        switchNoTrack.setOnCheckedChangeListener(new NoTrackCheckListener(this));
        //开关-拦截
        boolean bool_intercept = prefs.getBoolean("Intercept", true);
        switchIntercept.setChecked(bool_intercept);
        switchIntercept.setOnCheckedChangeListener(new InterceptCheckListener(this));
        //开关-JS脚本
        boolean bool_javascript = prefs.getBoolean("JavaScript", true);
        switchJavaScript.setChecked(bool_javascript);
        switchJavaScript.setOnCheckedChangeListener(new JavaScriptCheckListener(this));
        //开关-恢复
        boolean bool_recovery = prefs.getBoolean("Recovery", false);
        switchRecovery.setChecked(bool_recovery);
        switchRecovery.setOnCheckedChangeListener(new RecoveryCheckListener(this));
        //按钮-申请支持
        buttonSupport.setOnClickListener(new OpenSupportListener(this));
        //按钮-关于
        buttonAbout.setOnClickListener(new OpenAboutListener(this));
        //按钮-退出设置
        exitSettings.setOnClickListener(new SaveAndExitListener(this));
    }

    /**
     * Only request code 0 is checked here. Result 1 from the about screen becomes 5, and result 2
     * from the support screen becomes 6. This screen then finishes so its caller receives the
     * mapped code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //处理其他activity退出后返回的结果码
        if (requestCode == 0 && resultCode == 1) {
            //关于-退出，传给父activity
            setResult(5);
            finish();
        }
        if (requestCode == 0 && resultCode == 2) {
            //申请支持-退出，传给父activity
            setResult(6);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        //退出时保存设置
        prefsEditor.apply();
        //返回结果码给父activity
        Intent intent = new Intent();
        intent.putExtra("Exit", true);
        setResult(0, intent);
        super.onDestroy();
    }
}
