/*
 * Scrolls the layout's own web view away from the top and back, and checks that both isEnabled and
 * the canRefresh flag follow the scroll position.
 */
package com.SyraFen.HuanYuWorld.part;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebRefreshLayoutTest {
    @Test
    public void pullIsOffAwayFromTheTopAndOnAtTheTop() {
        WebRefreshLayout tab = new WebRefreshLayout(RuntimeEnvironment.getApplication());
        // No layout pass is run; scrollTo alone is expected to update both values.
        tab.getWebView().scrollTo(0, 300);
        assertFalse(tab.isEnabled());
        assertFalse(tab.canRefresh);
        tab.getWebView().scrollTo(0, 0);
        assertTrue(tab.isEnabled());
        assertTrue(tab.canRefresh);
    }
}
