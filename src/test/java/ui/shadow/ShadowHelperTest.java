/*
 * Tests the shadow helper's builder on a 200x100 anchor inside a FrameLayout, and the flag and
 * colour rules of ShadowConfig. show() builds the helper with flags 4096, shadow size 10 and
 * corner radius 8. It then checks that nothing has changed yet, resumes the activity and idles the
 * looper so the first layout pass runs. assertDecorations expects four ArrowViews and four
 * BubbleViews among a group's children. The wrapper style moves the anchor into a RelativeLayout,
 * while other or no style leaves it in place and adds to the content frame.
 */
package ui.shadow;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import ui.shadow.model.ShadowConfig;
import ui.shadow.view.ArrowView;
import ui.shadow.view.BubbleView;

@RunWith(RobolectricTestRunner.class)
public class ShadowHelperTest {

    /**
     * JUnit builds a new instance for each test, so every test gets its own activity, which is
     * created but not started so show can attach views before the first layout.
     */
    private ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create();
    private Activity activity = controller.get();
    private FrameLayout root = new FrameLayout(activity);
    private View anchor = new View(activity);

    /** Shows the shadow on all four sides of a 200x100 anchor, then lets the first layout pass run. */
    private ViewGroup show(String style) {
        root.addView(anchor, new FrameLayout.LayoutParams(200, 100));
        activity.setContentView(root);
        new ShadowHelper.Builder().setContext(activity).setFlags(4096).setShadowSize(10)
                .setCornerRadius(8).setStyle(style).showOn(anchor);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Before the first layout the helper has added nothing: content holds only root, and
        // anchor is still root's child.
        assertEquals(1, content.getChildCount());
        assertSame(root, anchor.getParent());
        // Moving to visible and idling runs the layout pass, after which the helper's views are
        // expected.
        controller.start().resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
        return content;
    }

    private static void assertDecorations(ViewGroup group, int extra) {
        int arrows = 0, bubbles = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            arrows += group.getChildAt(i) instanceof ArrowView ? 1 : 0;
            bubbles += group.getChildAt(i) instanceof BubbleView ? 1 : 0;
        }
        assertEquals(4, arrows);
        assertEquals(4, bubbles);
        // The eight decorations come with extra other children: the anchor inside the wrapper, or
        // root inside the content frame.
        assertEquals(8 + extra, group.getChildCount());
    }

    @Test
    public void wrapperStyleWrapsAnchorInRelativeLayout() {
        show("wrapper");
        ViewGroup wrapper = (ViewGroup) anchor.getParent();
        assertTrue(wrapper instanceof RelativeLayout);
        assertSame(root, wrapper.getParent());
        assertDecorations(wrapper, 1);
    }

    @Test
    public void otherOrNoStyleAddsToContentFrameAfterLayout() {
        ViewGroup content = show(null);
        assertSame(root, anchor.getParent());
        assertDecorations(content, 1);
    }

    @Test
    public void sideFlagsMatchExactValues() {
        ShadowConfig config = new ShadowConfig();
        // The test expects 16 to turn on right and bottom only, 4096 all four sides and 3 none. So
        // 3 is not read as the bits 1 and 2.
        config.setFlags(16);
        assertTrue(config.isRightShadow() && config.isBottomShadow());
        assertFalse(config.isLeftShadow() || config.isTopShadow());
        config.setFlags(4096);
        assertTrue(config.isLeftShadow() && config.isTopShadow() && config.isRightShadow() && config.isBottomShadow());
        config.setFlags(3);
        assertFalse(config.isLeftShadow() || config.isTopShadow() || config.isRightShadow() || config.isBottomShadow());
    }

    @Test
    public void baseColorFadesUnlessColorsGiven() {
        ShadowConfig config = new ShadowConfig();
        config.setBaseColor(0x00FF0000);
        // With no colours given, they are derived from the base colour's RGB at alpha FF, 80 and
        // 00. For example, 0x00FF0000 gives 0xFFFF0000, 0x80FF0000 and 0x00FF0000.
        config.setShadowColors(null);
        assertArrayEquals(new int[]{0xFFFF0000, 0x80FF0000, 0x00FF0000}, config.getShadowColors());
        // Once derived, the colours stay: a later base colour leaves the first one at 0xFFFF0000.
        config.setBaseColor(0x0000FF00);
        assertEquals(0xFFFF0000, config.getShadowColors()[0]);
    }
}
