package com.SyraFen.HuanYuWorld.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.SyraFen.HuanYuWorld.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import b.b.a.C;
import b.b.a.u;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @After
    public void tearDown() {
        C.clear();
    }

    private static WelcomeActivity answer(String state) {
        if (state != null) {
            u object = new u();
            object.put("state", state);
            object.put("Values", "http://example.com/app");
            C.put("RslefClass", "5d832024d5de2b00885d3aba", object);
        }
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Ui.idle();
        assertTrue(activity.isFinishing());
        return activity;
    }

    @Test
    public void stateOneOpensTheAnsweredUrl() {
        Intent next = shadowOf(answer("1")).getNextStartedActivity();
        assertEquals(TrueWebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://example.com/app", WelcomeActivity.homeUrl);
    }

    @Test
    public void otherAnswerOrNoneOpensTheBrowser() {
        assertEquals(MainActivity.class.getName(), shadowOf(answer("0")).getNextStartedActivity().getComponent().getClassName());
        C.clear();
        assertEquals(MainActivity.class.getName(), shadowOf(answer(null)).getNextStartedActivity().getComponent().getClassName());
    }
}
