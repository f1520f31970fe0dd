package com.SyraFen.HuanYuWorld.part;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebRefreshLayoutTest {
    @Test
    public void refreshReloadsThePage() {
        WebRefreshLayout tab = new WebRefreshLayout(RuntimeEnvironment.getApplication());
        tab.onRefresh();
        assertEquals(1, shadowOf(tab.getWebView()).getReloadInvocations());
    }

    @Test
    public void pullIsOnlyEnabledAtTheTopWhenAllowed() {
        WebRefreshLayout tab = new WebRefreshLayout(RuntimeEnvironment.getApplication());
        tab.getWebView().scrollTo(0, 300);
        assertFalse(tab.isEnabled());
        tab.getWebView().scrollTo(0, 0);
        assertTrue(tab.isEnabled());

        // Dropdown off: back at the top the pull stays off
        tab.canRefresh = false;
        tab.setEnabled(false);
        tab.getWebView().scrollTo(0, 300);
        tab.getWebView().scrollTo(0, 0);
        assertFalse(tab.isEnabled());
    }
}
