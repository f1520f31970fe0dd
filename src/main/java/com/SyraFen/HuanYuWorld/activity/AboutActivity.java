/*
 * Builds the about screen from activity_about and wires its two buttons, handing this activity to
 * AboutCloseListener for the update button and to AboutBackListener for the exit button; the theme
 * and status bar come from BaseActivity's onCreate.
 */
package com.SyraFen.HuanYuWorld.activity;

import android.os.Bundle;
import android.widget.Button;

import com.SyraFen.HuanYuWorld.R;

public class AboutActivity extends com.SyraFen.HuanYuWorld.activity.BaseActivity {

    /**
     * 关于界面
     * @param savedInstanceState 包裹
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        Button UpdateButton = (Button) findViewById(R.id.update);
        UpdateButton.setOnClickListener(new AboutCloseListener(this));
        Button ExitAboutButton = (Button) findViewById(R.id.exitAbout);
        ExitAboutButton.setOnClickListener(new AboutBackListener(this));
    }
}
