/*
 * Routes away from the welcome screen once a response arrives. A "1" for "state" sends the user to
 * TrueWebActivity with homeUrl set from the response, while any other state or an error opens
 * MainActivity. The welcome activity then finishes so it leaves the back stack.
 */
package com.SyraFen.HuanYuWorld.activity;

import android.content.Intent;

import com.SyraFen.HuanYuWorld.MainActivity;

import b.b.a.U;
import b.b.a.h;
import b.b.a.u;

class WelcomeResponseCallback extends U<u>{
    final WelcomeActivity activity;

    WelcomeResponseCallback(WelcomeActivity act){
        activity=act;
    }

    @Override
    public void a(u response,h exception){
        Intent intent;
        if(exception==null){
            // state 为 "1" 时打开服务端返回的网址
            if("1".equals(response.b("state"))){
                // Written to the static field before the intent is started.
                WelcomeActivity.homeUrl=response.b("Values");
                intent=new Intent(activity,TrueWebActivity.class);
            } else{
                intent=new Intent(activity,MainActivity.class);
            }
        } else{
            intent=new Intent(activity,MainActivity.class);
        }
        activity.startActivity(intent);
        activity.finish();
    }
}
