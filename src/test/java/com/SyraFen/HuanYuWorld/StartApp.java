/*
 * Boots the app in Robolectric from WelcomeActivity, then launches each activity the current one
 * starts until one starts nothing, and prints the visible text of the last screen. Each hop passes
 * the recorded intent to buildActivity and drains the main looper, so starts queued there are
 * recorded too.
 */
package com.SyraFen.HuanYuWorld;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.SyraFen.HuanYuWorld.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start, not a test: Robolectric hosts the app as Android would. It launches WelcomeActivity as
 * the launcher does, follows the activity it starts and prints what that screen shows.
 * Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        // setup runs the whole create-to-resume sequence; idle then runs work posted to the main
        // looper, so a start queued there is recorded before it is read.
        Activity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Stops at an activity that started nothing, or at an intent without a component, which
        // cannot be mapped to a class.
        while (next != null && next.getComponent() != null) {
            // The intent is passed on, so the next activity receives its extras as it would from
            // the system.
            activity = Robolectric.buildActivity(activityClass(next), next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        System.out.println("Screen: " + activity.getClass().getName());
        print(activity.getWindow().getDecorView());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // The component's class name is loaded and cast unchecked; a missing class becomes an
            // IllegalStateException that fails the run.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(View view) {
        // isShown is false when the view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // EditText and Button extend TextView, so they are printed too, with the hint added
            // when one is set.
            System.out.println("  " + view.getClass().getSimpleName() + ": \"" + text.getText()
                    + "\"" + (text.getHint() != null ? " (hint: " + text.getHint() + ")" : ""));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Recurses depth-first in child order, so lines appear in layout order.
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
