/*
 * Shows page HTML passed in the Html intent extra inside an editable text field. An exit button
 * finishes the screen.
 */
package com.SyraFen.HuanYuWorld.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;

import com.SyraFen.HuanYuWorld.R;

public class SourceActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //设置布局
        setContentView(R.layout.activity_source);

        //获取并处理从上一页传递的HTML源码
        Intent intent = getIntent();
        String srcHTML = intent.getStringExtra("Html");

        //设置显示源码
        EditText editTextSource = findViewById(R.id.editTextSource);
        // A null extra means no source was passed. The field is then centered and shows a waiting
        // message, pushed down by ten leading newlines.
        if (srcHTML == null) {
            editTextSource.setGravity(Gravity.CENTER);
            srcHTML = "\n\n\n\n\n\n\n\n\n\n请等待网页加载完成后再进入该页查看源码";
        }
        editTextSource.setText(srcHTML);

        //按钮-退出
        Button exitSource = findViewById(R.id.exitSource);
        exitSource.setOnClickListener(new SourceExitListener(SourceActivity.this));
    }
}
