/*
 * Displays one image whose address arrives in the launching intent's extras under imgUrl. The
 * image is loaded into the image view with Glide, and a button closes the screen.
 */
package com.SyraFen.HuanYuWorld.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import com.SyraFen.HuanYuWorld.R;

public class ShowImgActivity extends BaseActivity {

    //图片传递的uri和显示控件
    ImageView imageView;
    String imgUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //设置布局
        setContentView(R.layout.activity_showimg);

        //获取并处理从上一页传递的bundle
        Bundle bundle = getIntent().getExtras();
        // getExtras returns null when the intent has no extras, and without an imgUrl key the
        // field keeps its initial value.
        if (bundle != null && bundle.containsKey("imgUrl")) {
            imgUrl = bundle.getString("imgUrl");
        }

        //显示图片
        imageView = findViewById(R.id.imageView);
        // Glide ties the load to this activity, so the request follows the activity's lifecycle.
        com.bumptech.glide.Glide.with(ShowImgActivity.this).load(imgUrl).into(imageView);

        //关闭按钮
        Button exitShow = findViewById(R.id.exitShow);
        exitShow.setOnClickListener(new ShowImgExitListener(ShowImgActivity.this));
    }
}
