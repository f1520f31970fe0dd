/*
 * An activity whose only override, the onCreate that takes a PersistableBundle, just calls the
 * superclass.
 */
package com.SyraFen.HuanYuWorld.activity;

import android.os.Bundle;
import android.os.PersistableBundle;

public class MyLeanCloudApp extends android.support.v7.app.AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }
}
