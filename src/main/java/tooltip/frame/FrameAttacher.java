package tooltip.frame;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import lib.decor.tooltip.core.TooltipAttacher;
import lib.decor.tooltip.core.TooltipOptions;
import lib.decor.tooltip.core.view.ArrowView;
import lib.decor.tooltip.core.view.BubbleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Decorates an anchor view with arrows and corner bubbles placed in the activity's content frame.
 */
public class FrameAttacher implements TooltipAttacher {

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
    private TooltipOptions options;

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
    public FrameAttacher(Context context, TooltipOptions options) {
        this.context = context;
        this.options = options;
        this.views = new ArrayList<View>();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void attach(View anchor) {
        this.anchor = anchor;
        attached = true;
        if (options.getBackgroundColor() != 0) {
            background = this.anchor.getBackground();
            this.anchor.setBackgroundColor(options.getBackgroundColor());
        }
        this.anchor.getViewTreeObserver().addOnGlobalLayoutListener(new FrameLayoutListener());
    }

    private void rebuild() {
        addArrows();
        addBubbles();
    }

    private void addArrows() {
        ArrowView.ArrowBuilder builder = new ArrowView.ArrowBuilder();
        builder.setContext(context);
        builder.setStyle(options.getStyle());
        builder.setBubbleSize(options.getBubbleSize());
        builder.setArrowThickness(options.getArrowThickness());

        FrameLayout contentLayout = findContentLayout();
        if (options.hasLeft()) {
            addLeftArrow(builder, contentLayout);
        }
        if (options.hasTop()) {
            addTopArrow(builder, contentLayout);
        }
        if (options.hasRight()) {
            addRightArrow(builder, contentLayout);
        }
        if (options.hasBottom()) {
            addBottomArrow(builder, contentLayout);
        }
    }

    private void addBubbles() {
        BubbleView.BubbleBuilder builder = new BubbleView.BubbleBuilder();
        builder.setContext(context);
        builder.setStyle(options.getStyle());
        builder.setArrowThickness(options.getArrowThickness());
        builder.setBubbleSize(options.getBubbleSize());

        FrameLayout contentLayout = findContentLayout();
        if (options.hasLeft() && options.hasTop()) {
            addTopLeftBubble(builder, contentLayout);
        }
        if (options.hasRight() && options.hasTop()) {
            addTopRightBubble(builder, contentLayout);
        }
        if (options.hasRight() && options.hasBottom()) {
            addBottomRightBubble(builder, contentLayout);
        }
        if (options.hasLeft() && options.hasBottom()) {
            addBottomLeftBubble(builder, contentLayout);
        }
    }

    private void addLeftArrow(ArrowView.ArrowBuilder builder, FrameLayout frameLayout) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);

        float leftMargin = anchor.getLeft() - options.getArrowThickness();
        float topMargin;
        float arrowLength;
        if (options.getLayoutMode() == 1) {
            arrowLength = anchor.getHeight();
            topMargin = anchor.getTop();
        } else if (options.getLayoutMode() == 4096 ||
                options.getLayoutMode() == 256) {
            arrowLength = anchor.getHeight() - options.getBubbleSize() * 2;
            topMargin = anchor.getTop() + options.getBubbleSize();
        } else {
            arrowLength = anchor.getHeight() - options.getBubbleSize();
            topMargin = anchor.getTop();
            if (options.getLayoutMode() == 16 ||
                    options.getLayoutMode() == 512) {
                topMargin = topMargin + options.getBubbleSize();
            }
        }

        params.leftMargin = (int) leftMargin;
        params.topMargin = (int) topMargin;
        builder.setLength(arrowLength);
        // arrow types: 1 left, 2 top, 4 right, 8 bottom
        builder.setType(1);
        ArrowView arrowView = builder.build();

        views.add(arrowView);
        frameLayout.addView(arrowView, params);
    }

    private void addTopArrow(ArrowView.ArrowBuilder builder, FrameLayout frameLayout) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);

        float topMargin = anchor.getTop() - options.getArrowThickness();
        float leftMargin;
        float arrowLength;
        if (options.getLayoutMode() == 2) {
            arrowLength = anchor.getWidth();
            leftMargin = anchor.getLeft();
        } else if (options.getLayoutMode() == 4096 ||
                options.getLayoutMode() == 512) {
            arrowLength = anchor.getWidth() - options.getBubbleSize() * 2;
            leftMargin = anchor.getLeft() + options.getBubbleSize();
        } else {
            arrowLength = anchor.getWidth() - options.getBubbleSize();
            leftMargin = anchor.getLeft();
            if (options.getLayoutMode() == 16 ||
                    options.getLayoutMode() == 256) {
                leftMargin = leftMargin + options.getBubbleSize();
            }
        }

        params.leftMargin = (int) leftMargin;
        params.topMargin = (int) topMargin;
        builder.setLength(arrowLength);
        builder.setType(2);
        ArrowView arrowView = builder.build();

        views.add(arrowView);
        frameLayout.addView(arrowView, params);
    }

    private void addRightArrow(ArrowView.ArrowBuilder builder, FrameLayout frameLayout) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);

        float leftMargin = anchor.getRight();
        float topMargin;
        float arrowLength;
        if (options.getLayoutMode() == 4) {
            arrowLength = anchor.getHeight();
            topMargin = anchor.getTop();
        } else if (options.getLayoutMode() == 4096 ||
                options.getLayoutMode() == 1024) {
            arrowLength = anchor.getHeight() - options.getBubbleSize() * 2;
            topMargin = anchor.getTop() + options.getBubbleSize();
        } else {
            arrowLength = anchor.getHeight() - options.getBubbleSize();
            topMargin = anchor.getTop();
            if (options.getLayoutMode() == 32 ||
                    options.getLayoutMode() == 512) {
                topMargin = topMargin + options.getBubbleSize();
            }
        }
        params.leftMargin = (int) leftMargin;
        params.topMargin = (int) topMargin;
        builder.setLength(arrowLength);
        builder.setType(4);
        ArrowView arrowView = builder.build();

        views.add(arrowView);
        frameLayout.addView(arrowView, params);
    }

    private void addBottomArrow(ArrowView.ArrowBuilder builder, FrameLayout frameLayout) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);

        float topMargin = anchor.getBottom();

        float width;
        float leftMargin;
        if (options.getLayoutMode() == 8) {
            width = anchor.getWidth();
            leftMargin = anchor.getLeft();
        } else if (options.getLayoutMode() == 4096 ||
                options.getLayoutMode() == 2048) {
            width = anchor.getWidth() - options.getBubbleSize() * 2;
            leftMargin = anchor.getLeft() + options.getBubbleSize();
        } else {
            width = anchor.getWidth() - options.getBubbleSize();
            leftMargin = anchor.getLeft();

            if (options.getLayoutMode() == 128 ||
                    options.getLayoutMode() == 256) {
                leftMargin = leftMargin + options.getBubbleSize();
            }
        }
        params.leftMargin = (int) leftMargin;
        params.topMargin = (int) topMargin;
        builder.setLength(width);
        builder.setType(8);
        ArrowView arrow = builder.build();
        views.add(arrow);
        frameLayout.addView(arrow, params);
    }

    private FrameLayout findContentLayout() {
        Activity activity = (Activity) context;
        FrameLayout frameLayout = (FrameLayout) activity.findViewById(android.R.id.content);
        return frameLayout;
    }

    private void addTopLeftBubble(BubbleView.BubbleBuilder builder, FrameLayout frameLayout) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = (int)(anchor.getLeft() - options.getArrowThickness());
        params.topMargin = (int)(anchor.getTop() - options.getArrowThickness());
        // bubble types: 16 top left, 32 top right, 64 bottom right, 128 bottom left
        builder.setType(16);
        BubbleView bubbleView = builder.build();

        views.add(bubbleView);
        frameLayout.addView(bubbleView, params);
    }

    private void addBottomLeftBubble(BubbleView.BubbleBuilder builder, FrameLayout frameLayout) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = (int)(anchor.getLeft() - options.getArrowThickness());
        params.topMargin = (int)(anchor.getBottom() - options.getBubbleSize());
        builder.setType(128);
        BubbleView bubbleView = builder.build();
        views.add(bubbleView);
        frameLayout.addView(bubbleView, params);
    }

    private void addTopRightBubble(BubbleView.BubbleBuilder builder, FrameLayout frameLayout) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = (int)(anchor.getRight() - options.getBubbleSize());
        params.topMargin = (int)(anchor.getTop() - options.getArrowThickness());
        builder.setType(32);
        BubbleView bubbleView = builder.build();
        views.add(bubbleView);
        frameLayout.addView(bubbleView, params);
    }

    private void addBottomRightBubble(BubbleView.BubbleBuilder builder, FrameLayout frameLayout) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = (int)(anchor.getRight() - options.getBubbleSize());
        params.topMargin = (int)(anchor.getBottom() - options.getBubbleSize());
        builder.setType(64);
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
            if (attached) {
                rebuild();
                attached = false;
                anchor.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        }
    }
}
