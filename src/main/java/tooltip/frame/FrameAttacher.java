/*
 * Draws shadow decorations around an anchor view by adding arrow views along its edges and bubble
 * views at its corners as extra children of the activity's content frame, positioned by absolute
 * margins. render stores the anchor, optionally gives it a solid background color and registers a
 * global-layout listener. On the first layout pass after that, the listener calls rebuild, which
 * adds the arrows and then the bubbles chosen by the ShadowConfig side switches and flags, and
 * then unregisters itself. The context must be an Activity because the content frame is looked up
 * through it.
 */
package tooltip.frame;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import ui.shadow.model.TooltipAttacher;
import ui.shadow.model.ShadowConfig;
import ui.shadow.view.ArrowView;
import ui.shadow.view.BubbleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Decorates an anchor view with arrows and corner bubbles placed in the activity's content frame.
 */
public class FrameAttacher implements TooltipAttacher {

    /**
     * Used to construct every arrow and bubble view and, cast to Activity, to find the content
     * frame, so it must be an Activity.
     */
    private Context context;

    /**
     * An element to place the decoration around
     */
    private View anchor;

    /**
     * Set until the decorations are added on the next layout pass
     */
    private boolean attached;

    /**
     * Options.
     */
    private ShadowConfig options;

    /**
     * Store original anchor background
     */
    private Drawable background;

    /**
     * Arrow and bubble views added to the content frame
     */
    private List<View> views;

    /**
     * Constructor
     *
     * @param options options
     */
    public FrameAttacher(Context context, ShadowConfig options) {
        this.context = context;
        this.options = options;
        this.views = new ArrayList<View>();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void render(View anchor) {
        // Only records state here; sizes and edge positions are read later in the layout listener,
        // since the anchor may not be laid out yet when render is called.
        this.anchor = anchor;
        attached = true;
        // A color of zero leaves the anchor's background alone; any other value replaces it, with
        // the previous drawable kept in background.
        if (options.getColor() != 0) {
            background = this.anchor.getBackground();
            this.anchor.setBackgroundColor(options.getColor());
        }
        // Each call registers a new listener, which runs on the next global layout and removes
        // itself after its first run.
        this.anchor.getViewTreeObserver().addOnGlobalLayoutListener(new FrameLayoutListener());
    }

    /**
     * Arrows are added before bubbles, so where they overlap in the frame the later-added bubbles
     * draw on top.
     */
    private void rebuild() {
        addArrows();
        addBubbles();
    }

    private void addArrows() {
        // One builder serves all four arrows: colors, corner radius and shadow radius are set once
        // here, and each addXArrow method only overwrites the length and direction before
        // building.
        ArrowView.ArrowBuilder builder = new ArrowView.ArrowBuilder();
        builder.setContext(context);
        builder.setShadowColors(options.getShadowColors());
        builder.setCornerRadius(options.getCornerRadius());
        builder.setShadowRadius(options.getShadowSize());

        // Looked up once per pass; each side enabled in the config adds one arrow, so zero to four
        // arrows result.
        FrameLayout contentLayout = findContentLayout();
        if (options.isLeftShadow()) {
            addLeftArrow(builder, contentLayout);
        }
        if (options.isTopShadow()) {
            addTopArrow(builder, contentLayout);
        }
        if (options.isRightShadow()) {
            addRightArrow(builder, contentLayout);
        }
        if (options.isBottomShadow()) {
            addBottomArrow(builder, contentLayout);
        }
    }

    private void addBubbles() {
        BubbleView.BubbleBuilder builder = new BubbleView.BubbleBuilder();
        builder.setContext(context);
        builder.setShadowColors(options.getShadowColors());
        builder.setShadowSize(options.getShadowSize());
        builder.setCornerRadius(options.getCornerRadius());

        FrameLayout contentLayout = findContentLayout();
        // A corner bubble is added only where both adjoining sides are enabled; with left and top
        // on but right and bottom off, only the top-left bubble appears.
        if (options.isLeftShadow() && options.isTopShadow()) {
            addTopLeftBubble(builder, contentLayout);
        }
        if (options.isRightShadow() && options.isTopShadow()) {
            addTopRightBubble(builder, contentLayout);
        }
        if (options.isRightShadow() && options.isBottomShadow()) {
            addBottomRightBubble(builder, contentLayout);
        }
        if (options.isLeftShadow() && options.isBottomShadow()) {
            addBottomLeftBubble(builder, contentLayout);
        }
    }

    private void addLeftArrow(ArrowView.ArrowBuilder builder, FrameLayout frameLayout) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);

        // The arrow starts one shadow size to the left of the anchor's left edge.
        float leftMargin = anchor.getLeft() - options.getShadowSize();
        float topMargin;
        float arrowLength;
        // The flag picks length and vertical start: with anchor top 100, height 80 and corner
        // radius 8, flag 1 gives length 80 at top 100; 4096 or 256 gives 64 at top 108, a radius
        // trimmed from each end; 16 or 512 gives 72 at top 108; any other flag gives 72 at top
        // 100, trimmed at the bottom.
        if (options.getFlags() == 1) {
            arrowLength = anchor.getHeight();
            topMargin = anchor.getTop();
        } else if (options.getFlags() == 4096 ||
                options.getFlags() == 256) {
            arrowLength = anchor.getHeight() - options.getCornerRadius() * 2;
            topMargin = anchor.getTop() + options.getCornerRadius();
        } else {
            arrowLength = anchor.getHeight() - options.getCornerRadius();
            topMargin = anchor.getTop();
            if (options.getFlags() == 16 ||
                    options.getFlags() == 512) {
                topMargin = topMargin + options.getCornerRadius();
            }
        }

        // The float margins are truncated to whole pixels by these casts.
        params.leftMargin = (int) leftMargin;
        params.topMargin = (int) topMargin;
        // Here setShadowSize receives the computed edge length rather than the configured shadow
        // size.
        builder.setShadowSize(arrowLength);
        // arrow types: 1 left, 2 top, 4 right, 8 bottom
        builder.setDirection(1);
        ArrowView arrowView = builder.build();

        views.add(arrowView);
        frameLayout.addView(arrowView, params);
    }

    private void addTopArrow(ArrowView.ArrowBuilder builder, FrameLayout frameLayout) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);

        // The arrow starts one shadow size above the anchor; flag 2 spans the full width, 4096 or
        // 512 trims a corner radius from both ends and shifts right by one, 16 or 256 trims one
        // radius and shifts right, and any other flag trims one radius from the right end.
        float topMargin = anchor.getTop() - options.getShadowSize();
        float leftMargin;
        float arrowLength;
        if (options.getFlags() == 2) {
            arrowLength = anchor.getWidth();
            leftMargin = anchor.getLeft();
        } else if (options.getFlags() == 4096 ||
                options.getFlags() == 512) {
            arrowLength = anchor.getWidth() - options.getCornerRadius() * 2;
            leftMargin = anchor.getLeft() + options.getCornerRadius();
        } else {
            arrowLength = anchor.getWidth() - options.getCornerRadius();
            leftMargin = anchor.getLeft();
            if (options.getFlags() == 16 ||
                    options.getFlags() == 256) {
                leftMargin = leftMargin + options.getCornerRadius();
            }
        }

        params.leftMargin = (int) leftMargin;
        params.topMargin = (int) topMargin;
        builder.setShadowSize(arrowLength);
        builder.setDirection(2);
        ArrowView arrowView = builder.build();

        views.add(arrowView);
        frameLayout.addView(arrowView, params);
    }

    private void addRightArrow(ArrowView.ArrowBuilder builder, FrameLayout frameLayout) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);

        // Starts at the anchor's right edge, with no shadow-size offset.
        float leftMargin = anchor.getRight();
        float topMargin;
        float arrowLength;
        // Flag 4 spans the full height, 4096 or 1024 trims a radius from each end, 32 or 512 trims
        // one radius at the top, and any other flag trims one at the bottom.
        if (options.getFlags() == 4) {
            arrowLength = anchor.getHeight();
            topMargin = anchor.getTop();
        } else if (options.getFlags() == 4096 ||
                options.getFlags() == 1024) {
            arrowLength = anchor.getHeight() - options.getCornerRadius() * 2;
            topMargin = anchor.getTop() + options.getCornerRadius();
        } else {
            arrowLength = anchor.getHeight() - options.getCornerRadius();
            topMargin = anchor.getTop();
            if (options.getFlags() == 32 ||
                    options.getFlags() == 512) {
                topMargin = topMargin + options.getCornerRadius();
            }
        }
        params.leftMargin = (int) leftMargin;
        params.topMargin = (int) topMargin;
        builder.setShadowSize(arrowLength);
        builder.setDirection(4);
        ArrowView arrowView = builder.build();

        views.add(arrowView);
        frameLayout.addView(arrowView, params);
    }

    private void addBottomArrow(ArrowView.ArrowBuilder builder, FrameLayout frameLayout) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);

        // The top edge sits on the anchor's bottom; for example, with left 20, width 200 and
        // radius 8, flag 128 gives width 192 starting at 28, while flag 8 gives 200 starting at
        // 20.
        float topMargin = anchor.getBottom();

        float width;
        float leftMargin;
        if (options.getFlags() == 8) {
            width = anchor.getWidth();
            leftMargin = anchor.getLeft();
        } else if (options.getFlags() == 4096 ||
                options.getFlags() == 2048) {
            width = anchor.getWidth() - options.getCornerRadius() * 2;
            leftMargin = anchor.getLeft() + options.getCornerRadius();
        } else {
            width = anchor.getWidth() - options.getCornerRadius();
            leftMargin = anchor.getLeft();

            if (options.getFlags() == 128 ||
                    options.getFlags() == 256) {
                leftMargin = leftMargin + options.getCornerRadius();
            }
        }
        params.leftMargin = (int) leftMargin;
        params.topMargin = (int) topMargin;
        builder.setShadowSize(width);
        builder.setDirection(8);
        ArrowView arrow = builder.build();
        views.add(arrow);
        frameLayout.addView(arrow, params);
    }

    private FrameLayout findContentLayout() {
        // The cast throws ClassCastException when the context is not an Activity;
        // android.R.id.content is the frame that holds the activity's content view.
        Activity activity = (Activity) context;
        return activity.findViewById(android.R.id.content);
    }

    private void addTopLeftBubble(BubbleView.BubbleBuilder builder, FrameLayout frameLayout) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        // Offset one shadow size up and left of the anchor's top-left corner; an anchor at (20,
        // 100) with shadow size 6 gives margins (14, 94).
        params.leftMargin = (int)(anchor.getLeft() - options.getShadowSize());
        params.topMargin = (int)(anchor.getTop() - options.getShadowSize());
        // bubble types: 16 top left, 32 top right, 64 bottom right, 128 bottom left
        builder.setDirection(16);
        BubbleView bubbleView = builder.build();

        views.add(bubbleView);
        frameLayout.addView(bubbleView, params);
    }

    private void addBottomLeftBubble(BubbleView.BubbleBuilder builder, FrameLayout frameLayout) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = (int)(anchor.getLeft() - options.getShadowSize());
        // Shares the left arrow's horizontal offset and starts one corner radius above the
        // anchor's bottom edge.
        params.topMargin = (int)(anchor.getBottom() - options.getCornerRadius());
        builder.setDirection(128);
        BubbleView bubbleView = builder.build();
        views.add(bubbleView);
        frameLayout.addView(bubbleView, params);
    }

    private void addTopRightBubble(BubbleView.BubbleBuilder builder, FrameLayout frameLayout) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        // Starts one corner radius left of the anchor's right edge, e.g. right 220 with radius 8
        // gives left margin 212, and one shadow size above the anchor's top.
        params.leftMargin = (int)(anchor.getRight() - options.getCornerRadius());
        params.topMargin = (int)(anchor.getTop() - options.getShadowSize());
        builder.setDirection(32);
        BubbleView bubbleView = builder.build();
        views.add(bubbleView);
        frameLayout.addView(bubbleView, params);
    }

    private void addBottomRightBubble(BubbleView.BubbleBuilder builder, FrameLayout frameLayout) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        // Both margins back off one corner radius from the anchor's bottom-right corner: right
        // 220, bottom 180 and radius 8 place the bubble at (212, 172).
        params.leftMargin = (int)(anchor.getRight() - options.getCornerRadius());
        params.topMargin = (int)(anchor.getBottom() - options.getCornerRadius());
        builder.setDirection(64);
        BubbleView bubbleView = builder.build();

        views.add(bubbleView);
        frameLayout.addView(bubbleView, params);
    }

    /**
     * Adds the decorations once, after the anchor has been laid out.
     */
    private class FrameLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        @Override
        public void onGlobalLayout() {
            // The attached check limits building to once per render; rebuild runs before the flag
            // is cleared and the listener removes itself, so later layout passes add nothing more.
            if (attached) {
                rebuild();
                attached = false;
                anchor.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        }
    }
}
