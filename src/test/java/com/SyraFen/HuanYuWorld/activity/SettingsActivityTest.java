/*
 * Drives the settings screen through its dialogs and buttons, then checks what it stores in the
 * BijouConfigure preferences or returns as its result. The helpers open a fresh screen, open a
 * button's choice dialog, tap items through Ui and press the exit button; the tests read the
 * preferences only after that exit. Further tests check the clear-data dialog's result extras, the
 * result code of settings after the support or about screen returns, and the saved value of each
 * switch.
 */
package com.SyraFen.HuanYuWorld.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.Switch;

import com.SyraFen.HuanYuWorld.R;
import com.SyraFen.HuanYuWorld.preferences.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * Search URL prefixes in the order of the engine list. Index 3 is a custom value that is typed
     * in, and index 0 is what an empty custom entry falls back to.
     */
    private static final String[] ENGINES = {"http://www.baidu.com/s?wd=", "http://cn.bing.com/search?q=",
            "http://www.sogou.com/web?query=", "http://x.org/?q="};

    /**
     * This is the same preference file the screen writes, so within one test each choose() call
     * sees what the earlier calls stored.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("BijouConfigure", Context.MODE_PRIVATE);
    }

    private static SettingsActivity open() {
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    /** Opens the choice list of the given button and returns the index it shows checked. */
    private static int checkedIn(SettingsActivity activity, int button) {
        activity.findViewById(button).performClick();
        // Ui.list searches only the latest dialog, so it must be read right after the click that
        // opens this list.
        return Ui.list().getCheckedItemPosition();
    }

    /** Picks an item of the button's list (typing custom text if given), leaves and reads the key back. */
    private static String choose(int button, int index, String custom, String key) {
        SettingsActivity activity = open();
        checkedIn(activity, button);
        Ui.tapItem(index);
        // A custom entry brings up a second dialog with an EditText, and its 应用 button applies the
        // typed text.
        if (custom != null) {
            Ui.find(Ui.dialog().getWindow().getDecorView(), EditText.class, null).setText(custom);
            Ui.tap("应用");
        }
        // The key is read only after exiting, because the values are expected to be written when
        // the screen closes.
        activity.findViewById(R.id.exitSettings).performClick();
        return prefs().getString(key, null);
    }

    @Test
    public void engineChoiceIsSavedAndEmptyCustomResetsToDefault() {
        // The order 1, 2, 0 makes each pick differ from the value stored before it, so a pick that
        // did not save fails.
        for (int i : new int[]{1, 2, 0}) {
            assertEquals(ENGINES[i], choose(R.id.buttonEngine, i, null, "Engine"));
        }
        assertEquals(ENGINES[3], choose(R.id.buttonEngine, 3, ENGINES[3], "Engine"));
        // Choosing the custom item with empty text stores ENGINES[0], not an empty string.
        assertEquals(ENGINES[0], choose(R.id.buttonEngine, 3, "", "Engine"));
    }

    @Test
    public void topContentChoiceIsSaved() {
        // Writing index 2 and then index 1 shows that the second choice replaces the first.
        assertEquals("domain", choose(R.id.buttonTopContent, 2, null, "TopContent"));
        assertEquals("website", choose(R.id.buttonTopContent, 1, null, "TopContent"));
    }

    @Test
    public void storedEngineAndTopContentAreChecked() {
        String[] contents = {"title", "website", "domain", "other"};
        // The unknown stored value "other" is expected to show item 2 checked, while the custom
        // engine URL at i = 3 shows item 3 checked.
        int[] contentIndex = {0, 1, 2, 2};
        for (int i = 0; i < 4; i++) {
            prefs().edit().putString("Engine", ENGINES[i]).putString("TopContent", contents[i]).commit();
            // Each check builds a fresh screen so that it reads the values just committed.
            assertEquals(i, checkedIn(open(), R.id.buttonEngine));
            assertEquals(contentIndex[i], checkedIn(open(), R.id.buttonTopContent));
        }
    }

    @Test
    public void clearChoiceIsReturnedWithResultOne() {
        SettingsActivity activity = open();
        activity.findViewById(R.id.buttonClearData).performClick();
        Ui.tapItem(0);
        Ui.tapItem(2);
        Ui.tap("清除");
        // The clear choices come back with result code 1 rather than RESULT_OK.
        assertEquals(1, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        // Each getBooleanExtra default is the opposite of the expected value, so a missing extra
        // fails the check.
        assertFalse(result.getBooleanExtra("ClearCache", true));
        assertTrue(result.getBooleanExtra("ClearHistory", false));
        assertTrue(result.getBooleanExtra("ClearStorage", false));
        // The closing tip must be the dialog shown last for Ui.shows to find it.
        assertTrue(Ui.shows("将在设置关闭后清除选中项"));
    }

    /** Opens a screen from the settings, taps its button and returns the settings' result. */
    private static int throughSettings(int opener, Class<? extends Activity> screen, int button) {
        SettingsActivity settings = open();
        settings.findViewById(opener).performClick();
        // This is null, and the test fails, unless settings started the screen for a result.
        Intent started = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(screen.getName(), started.getComponent().getClassName());
        Activity opened = Robolectric.buildActivity(screen, started).setup().get();
        opened.findViewById(button).performClick();
        assertTrue(opened.isFinishing());
        // Passes the opened screen's result code back to settings as onActivityResult would, with
        // a null data Intent.
        shadowOf(settings).receiveResult(started, shadowOf(opened).getResultCode(), null);
        assertTrue(settings.isFinishing());
        // Settings finishes after receiving the result, and its own result code is returned: 6
        // after the support screen's QQ button and 5 after the about screen's update button.
        return shadowOf(settings).getResultCode();
    }

    @Test
    public void supportQqAndAboutUpdateReturnThroughSettings() {
        assertEquals(6, throughSettings(R.id.buttonSupport, SupportActivity.class, R.id.buttonQQ));
        assertEquals(5, throughSettings(R.id.buttonAbout, AboutActivity.class, R.id.update));
    }

    @Test
    public void eachSwitchIsSavedOnExit() {
        SettingsActivity activity = open();
        // There are eleven switches but only ten keys; the night switch is checked separately
        // through PrefsHelper under NightAuto.
        int[] ids = {R.id.switchPaste, R.id.switchDropDown, R.id.switchSlideHori, R.id.switchSlideVert, R.id.switchVolKey,
                R.id.switchRecovery, R.id.switchGeo, R.id.switchNoTrack, R.id.switchIntercept, R.id.switchJavaScript, R.id.switchNight};
        String[] keys = {"Paste", "Dropdown", "SlideHori", "SlideVert", "VolKey", "Recovery", "Geo", "NoTrack", "Intercept", "JavaScript"};
        for (int id : ids) {
            ((Switch) activity.findViewById(id)).toggle();
        }
        activity.findViewById(R.id.exitSettings).performClick();
        // Every switch is toggled once, so each expected value is the opposite of its start. The
        // getBoolean default i >= 6 is the opposite of the expected i < 6, so a key that was never
        // written fails.
        for (int i = 0; i < keys.length; i++) {
            // Paste to Recovery start off, the others on.
            assertEquals(keys[i], i < 6, prefs().getBoolean(keys[i], i >= 6));
        }
        // The default is true, so NightAuto must have been written as false for this to pass.
        assertFalse(PrefsHelper.getBoolean("NightAuto", true));
    }
}
