/*
 * Draws shadow decorations around an anchor view by putting, in the anchor's place within its
 * parent, a RelativeLayout of the anchor's size that holds the anchor, shrunk to leave room, plus
 * arrow views along its sides and bubble views at its corners. render stores the anchor,
 * optionally gives it a solid background color and registers a global-layout listener. On the
 * first layout pass after that, the listener wraps the anchor, adds arrows and then bubbles
 * according to the ShadowConfig side switches and flags, then removes itself. Placement comes from
 * RelativeLayout alignment rules, not pixel margins.
 */
package tooltip.relative;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import ui.shadow.model.TooltipAttacher;
import ui.shadow.model.ShadowConfig;
import ui.shadow.view.ArrowView;
import ui.shadow.view.BubbleView;

/**
 * Decorates an anchor view by wrapping it in a RelativeLayout that also holds the arrows and corner bubbles.
 */
public class RelativeAttacher implements TooltipAttacher {

    /**
     * Used to create the wrapper container and every arrow and bubble view.
     */
    private Context context;

    /**
     * An element to place the decoration around
     */
    private View anchorView;

    /**
     * Set until the decorations are added on the next layout pass
     */
    private boolean attached;

    /**
     * Options.
     */
    private ShadowConfig options;

    /**
     * Created once in the constructor and reused by every render call, so the same instance is
     * registered and later removed.
     */
    private RelativeLayoutListener listener;

    /**
     * Wrapper RelativeLayout container
     */
    private RelativeLayout container;

    /**
     * Store original anchor background
     */
    private Drawable background;

    /**
     * Constructor
     *
     * @param options options
     */
    public RelativeAttacher(Context context, ShadowConfig options) {
        this.context = context;
        this.options = options;
        this.listener = new RelativeLayoutListener();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void render(View anchorView) {
        // Sizes are read in the listener rather than here, since the anchor may not be laid out
        // yet.
        this.anchorView = anchorView;
        attached = true;

        // A color of zero leaves the background alone; any other value replaces it, with the
        // previous drawable kept in background.
        if (options.getColor() != 0) {
            background = this.anchorView.getBackground();
            this.anchorView.setBackgroundColor(options.getColor());
        }
        this.anchorView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }

    private class RelativeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        @Override
        public void onGlobalLayout() {
            // wrapAnchor must come first because it creates container, into which every addX
            // method adds its view; attached and the listener removal keep the wrap from happening
            // again on later layouts.
            if (attached) {
                wrapAnchor();
                rebuild();
                attached = false;
                anchorView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        }
    }

    private void wrapAnchor() {
        // The parent must be a ViewGroup; the anchor's child index is read before removal so the
        // container takes exactly the anchor's slot and sibling order is kept.
        ViewGroup parent = (ViewGroup) anchorView.getParent();
        int anchorPosition = parent.indexOfChild(anchorView);
        parent.removeView(anchorView);
        container = new RelativeLayout(context);
        // The anchor's LayoutParams object is handed to the container, pinned to the anchor's
        // measured pixel size, so the container fills the space the anchor had; the anchor then
        // gets fresh RelativeLayout params.
        ViewGroup.LayoutParams layoutParams = anchorView.getLayoutParams();
        layoutParams.width = anchorView.getWidth();
        layoutParams.height = anchorView.getHeight();
        container.setLayoutParams(layoutParams);
        parent.addView(container, anchorPosition);
        RelativeLayout.LayoutParams params = createAnchorLayoutParams();
        container.addView(anchorView, params);
    }

    private RelativeLayout.LayoutParams createAnchorLayoutParams() {
        // Shrinks the anchor by one shadow size per decorated side and aligns it away from those
        // sides; a 200x100 anchor with shadow size 10 and flag 16 becomes 190x90 aligned
        // bottom-right, leaving a 10-pixel strip at the left and top.
        final int t = options.getFlags();
        RelativeLayout.LayoutParams params;
        int width;
        int height;

        // Flags 1 and 4 narrow the anchor only; flag 4 returns with no rule, keeping the anchor at
        // the container's top-left so the gap falls on the right, while flag 1 aligns it right to
        // free the left.
        if (t == 1 || t == 4) {
            width = (int)(anchorView.getWidth() - options.getShadowSize());
            height = anchorView.getHeight();
            params = new RelativeLayout.LayoutParams(width, height);
            if (t == 4) {
                return params;
            }
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        } else if (t == 2 || t == 8) {
            width = anchorView.getWidth();
            height = (int)(anchorView.getHeight() - options.getShadowSize());
            params = new RelativeLayout.LayoutParams(width, height);
            if (t == 2) {
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            }
        } else if (t == 16 || t == 32) {
            width = (int)(anchorView.getWidth() - options.getShadowSize());
            height = (int)(anchorView.getHeight() - options.getShadowSize());
            params = new RelativeLayout.LayoutParams(width, height);
            if (t == 16) {
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            } else {
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            }
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        } else if (t == 128 || t == 64) {
            width = (int)(anchorView.getWidth() - options.getShadowSize());
            height = (int)(anchorView.getHeight() - options.getShadowSize());
            params = new RelativeLayout.LayoutParams(width, height);
            if (t == 128) {
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            }
        } else if (t == 512 || t == 2048) {
            // Width loses two shadow sizes and is centered horizontally; 512 aligns the anchor to
            // the bottom and 2048 leaves it at the top. A 200x100 anchor with shadow 10 becomes
            // 180x90.
            width = (int)(anchorView.getWidth() - options.getShadowSize() * 2);
            height = (int)(anchorView.getHeight() - options.getShadowSize());
            params = new RelativeLayout.LayoutParams(width, height);
            if (t == 512) {
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            }
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else if (t == 256 || t == 1024) {
            width = (int)(anchorView.getWidth() - options.getShadowSize());
            // Height loses two shadow sizes and is centered vertically; 256 aligns the anchor
            // right and 1024 leaves it at the left.
            height = (int)(anchorView.getHeight() - options.getShadowSize() * 2);
            params = new RelativeLayout.LayoutParams(width, height);
            if (t == 256) {
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            }
            params.addRule(RelativeLayout.CENTER_VERTICAL);
        } else {
            // Any other flag, 4096 included, trims two shadow sizes from each dimension and
            // centers the anchor; 200x100 with shadow 10 becomes 180x80.
            width = (int)(anchorView.getWidth() - options.getShadowSize() * 2);
            height = (int)(anchorView.getHeight() - options.getShadowSize() * 2);
            params = new RelativeLayout.LayoutParams(width, height);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
        }
        return  params;
    }

    private void addArrows() {
        // One builder serves all arrows: shared colors and radii are set once, and each addXArrow
        // overwrites only length and direction before building.
        ArrowView.ArrowBuilder arrowBuilder = new ArrowView.ArrowBuilder();
        arrowBuilder.setContext(context);
        arrowBuilder.setShadowColors(options.getShadowColors());
        arrowBuilder.setCornerRadius(options.getCornerRadius());
        arrowBuilder.setShadowRadius(options.getShadowSize());

        if (options.isLeftShadow()) {
            addLeftArrow(arrowBuilder);
        }
        if (options.isTopShadow()) {
            addTopArrow(arrowBuilder);
        }
        if (options.isRightShadow()) {
            addRightArrow(arrowBuilder);
        }
        if (options.isBottomShadow()) {
            addBottomArrow(arrowBuilder);
        }
    }

    private void addBubbles() {
        BubbleView.BubbleBuilder bubbleBuilder = new BubbleView.BubbleBuilder();
        bubbleBuilder.setContext(context);
        bubbleBuilder.setShadowColors(options.getShadowColors());
        bubbleBuilder.setShadowSize(options.getShadowSize());
        bubbleBuilder.setCornerRadius(options.getCornerRadius());

        // A corner bubble is added only where both adjoining sides are enabled.
        if (options.isLeftShadow() && options.isTopShadow()) {
            addTopLeftBubble(bubbleBuilder);
        }
        if (options.isRightShadow() && options.isTopShadow()) {
            addTopRightBubble(bubbleBuilder);
        }
        if (options.isRightShadow() && options.isBottomShadow()) {
            addBottomRightBubble(bubbleBuilder);
        }
        if (options.isLeftShadow() && options.isBottomShadow()) {
            addBottomLeftBubble(bubbleBuilder);
        }
    }

    private void rebuild() {
        // Arrows and bubbles are added to the container after the anchor, so these later children
        // draw over it where they overlap.
        addArrows();
        addBubbles();
    }

    private void addLeftArrow(ArrowView.ArrowBuilder arrowBuilder) {
        // Without alignment rules the arrow sits at the container's top-left.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        float arrowLength;

        // Lengths subtract shadow size as well as corner radius: with height 100, shadow 10 and
        // radius 8, flag 1 gives 100, 4096 or 256 gives 64 centered vertically, and other flags
        // give 82, pushed to the bottom for 16 or 512.
        if (options.getFlags() == 1) {
            arrowLength = anchorView.getHeight();
        } else if (options.getFlags() == 4096 || options.getFlags() == 256) {
            arrowLength = anchorView.getHeight() - (options.getShadowSize() + options.getCornerRadius()) * 2;
            params.addRule(RelativeLayout.CENTER_VERTICAL);
        } else {
            arrowLength = anchorView.getHeight() - options.getShadowSize() - options.getCornerRadius();
            if (options.getFlags() == 16 || options.getFlags() == 512) {
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            }
        }
        // A length of zero or less means the anchor is too small for this arrow, so none is added.
        if (arrowLength <= 0) {
            return;
        }
        arrowBuilder.setShadowSize(arrowLength);
        // arrow types: 1 left, 2 top, 4 right, 8 bottom
        arrowBuilder.setDirection(1);
        ArrowView arrowView = arrowBuilder.build();
        container.addView(arrowView, params);
    }

    private void addTopArrow(ArrowView.ArrowBuilder arrowBuilder) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        float arrowLength;

        // Same scheme on the horizontal axis: flag 2 spans the full width, 4096 or 512 trims both
        // ends and centers the arrow, 16 or 256 trims one end and aligns it right, and other flags
        // leave it at the left.
        if (options.getFlags() == 2) {
            arrowLength = anchorView.getWidth();
        } else if (options.getFlags() == 4096 || options.getFlags() == 512) {
            arrowLength = anchorView.getWidth() - (options.getShadowSize() + options.getCornerRadius()) * 2;
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else {
            arrowLength = anchorView.getWidth() - options.getShadowSize() - options.getCornerRadius();
            if (options.getFlags() == 16 || options.getFlags() == 256) {
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            }
        }
        if (arrowLength <= 0) {
            return;
        }
        arrowBuilder.setShadowSize(arrowLength);
        arrowBuilder.setDirection(2);
        ArrowView arrowView = arrowBuilder.build();
        container.addView(arrowView, params);
    }

    private void addRightArrow(ArrowView.ArrowBuilder arrowBuilder) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Always pinned to the container's right edge; the branches only choose the length and any
        // vertical rule.
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        float arrowLength;

        // Flag 4 spans the full height, 4096 or 1024 centers an arrow trimmed at both ends, and 32
        // or 512 aligns it to the bottom.
        if (options.getFlags() == 4) {
            arrowLength = anchorView.getHeight();
        } else if (options.getFlags() == 4096 || options.getFlags() == 1024) {
            arrowLength = anchorView.getHeight() - (options.getShadowSize() + options.getCornerRadius()) * 2;
            params.addRule(RelativeLayout.CENTER_VERTICAL);
        } else {
            arrowLength = anchorView.getHeight() - options.getShadowSize() - options.getCornerRadius();
            if (options.getFlags() == 32 || options.getFlags() == 512) {
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            }
        }
        if (arrowLength <= 0) {
            return;
        }
        arrowBuilder.setShadowSize(arrowLength);
        arrowBuilder.setDirection(4);
        ArrowView arrowView = arrowBuilder.build();
        container.addView(arrowView, params);
    }

    private void addBottomArrow(ArrowView.ArrowBuilder arrowBuilder) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Always pinned to the container's bottom edge; flag 8 spans the full width, 4096 or 2048
        // centers it, and 128 or 256 aligns it right.
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        float arrowLength;

        if (options.getFlags() == 8) {
            arrowLength = anchorView.getWidth();
        } else if (options.getFlags() == 4096 || options.getFlags() == 2048) {
            arrowLength = anchorView.getWidth() - (options.getShadowSize() + options.getCornerRadius()) * 2;
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else {
            arrowLength = anchorView.getWidth() - options.getShadowSize() - options.getCornerRadius();
            if (options.getFlags() == 128 || options.getFlags() == 256) {
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            }
        }
        // Skipped when the trimmed width is not positive, e.g. width 30 with shadow 10 and radius
        // 8 under flag 2048 gives 30 − 36 = −6.
        if (arrowLength <= 0) {
            return;
        }
        arrowBuilder.setShadowSize(arrowLength);
        arrowBuilder.setDirection(8);
        ArrowView arrowView = arrowBuilder.build();
        container.addView(arrowView, params);
    }

    private void addTopLeftBubble(BubbleView.BubbleBuilder builder) {
        // bubble types: 16 top left, 32 top right, 64 bottom right, 128 bottom left
        builder.setDirection(16);
        // The shared bubble builder only has its direction changed before each build; the bubble
        // is then pinned by two alignment rules to one corner of the container.
        BubbleView bubbleView = builder.build();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        container.addView(bubbleView, params);
    }

    private void addBottomLeftBubble(BubbleView.BubbleBuilder builder) {
        builder.setDirection(128);
        BubbleView bubbleView = builder.build();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        container.addView(bubbleView, params);
    }

    private void addTopRightBubble(BubbleView.BubbleBuilder builder) {
        builder.setDirection(32);
        BubbleView bubbleView = builder.build();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        container.addView(bubbleView, params);
    }

    private void addBottomRightBubble(BubbleView.BubbleBuilder builder) {
        builder.setDirection(64);
        BubbleView bubbleView = builder.build();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        container.addView(bubbleView, params);
    }
}
