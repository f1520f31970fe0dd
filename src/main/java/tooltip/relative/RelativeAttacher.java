package tooltip.relative;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import lib.decor.tooltip.core.TooltipAttacher;
import lib.decor.tooltip.core.TooltipOptions;
import lib.decor.tooltip.core.view.ArrowView;
import lib.decor.tooltip.core.view.BubbleView;

/**
 * Decorates an anchor view by wrapping it in a RelativeLayout that also holds the arrows and corner bubbles.
 */
public class RelativeAttacher implements TooltipAttacher {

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
    private TooltipOptions options;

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
    public RelativeAttacher(Context context, TooltipOptions options) {
        this.context = context;
        this.options = options;
        this.listener = new RelativeLayoutListener();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void attach(View anchorView) {
        this.anchorView = anchorView;
        attached = true;

        if (options.getBackgroundColor() != 0) {
            background = this.anchorView.getBackground();
            this.anchorView.setBackgroundColor(options.getBackgroundColor());
        }
        this.anchorView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }

    private class RelativeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        @Override
        public void onGlobalLayout() {
            if (attached) {
                wrapAnchor();
                rebuild();
                attached = false;
                anchorView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        }
    }

    private void wrapAnchor() {
        ViewGroup parent = (ViewGroup) anchorView.getParent();
        int anchorPosition = parent.indexOfChild(anchorView);
        parent.removeView(anchorView);
        container = new RelativeLayout(context);
        ViewGroup.LayoutParams layoutParams = anchorView.getLayoutParams();
        layoutParams.width = anchorView.getWidth();
        layoutParams.height = anchorView.getHeight();
        container.setLayoutParams(layoutParams);
        parent.addView(container, anchorPosition);
        RelativeLayout.LayoutParams params = createAnchorLayoutParams();
        container.addView(anchorView, params);
    }

    private RelativeLayout.LayoutParams createAnchorLayoutParams() {
        final int t = options.getLayoutMode();
        RelativeLayout.LayoutParams params;
        int width;
        int height;

        if (t == 1 || t == 4) {
            width = (int)(anchorView.getWidth() - options.getArrowThickness());
            height = anchorView.getHeight();
            params = new RelativeLayout.LayoutParams(width, height);
            if (t == 4) {
                return params;
            }
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        } else if (t == 2 || t == 8) {
            width = anchorView.getWidth();
            height = (int)(anchorView.getHeight() - options.getArrowThickness());
            params = new RelativeLayout.LayoutParams(width, height);
            if (t == 2) {
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            }
        } else if (t == 16 || t == 32) {
            width = (int)(anchorView.getWidth() - options.getArrowThickness());
            height = (int)(anchorView.getHeight() - options.getArrowThickness());
            params = new RelativeLayout.LayoutParams(width, height);
            if (t == 16) {
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            } else {
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            }
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        } else if (t == 128 || t == 64) {
            width = (int)(anchorView.getWidth() - options.getArrowThickness());
            height = (int)(anchorView.getHeight() - options.getArrowThickness());
            params = new RelativeLayout.LayoutParams(width, height);
            if (t == 128) {
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            }
        } else if (t == 512 || t == 2048) {
            width = (int)(anchorView.getWidth() - options.getArrowThickness() * 2);
            height = (int)(anchorView.getHeight() - options.getArrowThickness());
            params = new RelativeLayout.LayoutParams(width, height);
            if (t == 512) {
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            }
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else if (t == 256 || t == 1024) {
            width = (int)(anchorView.getWidth() - options.getArrowThickness());
            height = (int)(anchorView.getHeight() - options.getArrowThickness() * 2);
            params = new RelativeLayout.LayoutParams(width, height);
            if (t == 256) {
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            }
            params.addRule(RelativeLayout.CENTER_VERTICAL);
        } else {
            width = (int)(anchorView.getWidth() - options.getArrowThickness() * 2);
            height = (int)(anchorView.getHeight() - options.getArrowThickness() * 2);
            params = new RelativeLayout.LayoutParams(width, height);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
        }
        return  params;
    }

    private void addArrows() {
        ArrowView.ArrowBuilder arrowBuilder = new ArrowView.ArrowBuilder();
        arrowBuilder.setContext(context);
        arrowBuilder.setStyle(options.getStyle());
        arrowBuilder.setBubbleSize(options.getBubbleSize());
        arrowBuilder.setArrowThickness(options.getArrowThickness());

        if (options.hasLeft()) {
            addLeftArrow(arrowBuilder);
        }
        if (options.hasTop()) {
            addTopArrow(arrowBuilder);
        }
        if (options.hasRight()) {
            addRightArrow(arrowBuilder);
        }
        if (options.hasBottom()) {
            addBottomArrow(arrowBuilder);
        }
    }

    private void addBubbles() {
        BubbleView.BubbleBuilder bubbleBuilder = new BubbleView.BubbleBuilder();
        bubbleBuilder.setContext(context);
        bubbleBuilder.setStyle(options.getStyle());
        bubbleBuilder.setArrowThickness(options.getArrowThickness());
        bubbleBuilder.setBubbleSize(options.getBubbleSize());

        if (options.hasLeft() && options.hasTop()) {
            addTopLeftBubble(bubbleBuilder);
        }
        if (options.hasRight() && options.hasTop()) {
            addTopRightBubble(bubbleBuilder);
        }
        if (options.hasRight() && options.hasBottom()) {
            addBottomRightBubble(bubbleBuilder);
        }
        if (options.hasLeft() && options.hasBottom()) {
            addBottomLeftBubble(bubbleBuilder);
        }
    }

    private void rebuild() {
        addArrows();
        addBubbles();
    }

    private void addLeftArrow(ArrowView.ArrowBuilder arrowBuilder) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        float arrowLength;

        if (options.getLayoutMode() == 1) {
            arrowLength = anchorView.getHeight();
        } else if (options.getLayoutMode() == 4096 || options.getLayoutMode() == 256) {
            arrowLength = anchorView.getHeight() - (options.getArrowThickness() + options.getBubbleSize()) * 2;
            params.addRule(RelativeLayout.CENTER_VERTICAL);
        } else {
            arrowLength = anchorView.getHeight() - options.getArrowThickness() - options.getBubbleSize();
            if (options.getLayoutMode() == 16 || options.getLayoutMode() == 512) {
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            }
        }
        if (arrowLength <= 0) {
            return;
        }
        arrowBuilder.setLength(arrowLength);
        // arrow types: 1 left, 2 top, 4 right, 8 bottom
        arrowBuilder.setType(1);
        ArrowView arrowView = arrowBuilder.build();
        container.addView(arrowView, params);
    }

    private void addTopArrow(ArrowView.ArrowBuilder arrowBuilder) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        float arrowLength;

        if (options.getLayoutMode() == 2) {
            arrowLength = anchorView.getWidth();
        } else if (options.getLayoutMode() == 4096 || options.getLayoutMode() == 512) {
            arrowLength = anchorView.getWidth() - (options.getArrowThickness() + options.getBubbleSize()) * 2;
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else {
            arrowLength = anchorView.getWidth() - options.getArrowThickness() - options.getBubbleSize();
            if (options.getLayoutMode() == 16 || options.getLayoutMode() == 256) {
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            }
        }
        if (arrowLength <= 0) {
            return;
        }
        arrowBuilder.setLength(arrowLength);
        arrowBuilder.setType(2);
        ArrowView arrowView = arrowBuilder.build();
        container.addView(arrowView, params);
    }

    private void addRightArrow(ArrowView.ArrowBuilder arrowBuilder) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        float arrowLength;

        if (options.getLayoutMode() == 4) {
            arrowLength = anchorView.getHeight();
        } else if (options.getLayoutMode() == 4096 || options.getLayoutMode() == 1024) {
            arrowLength = anchorView.getHeight() - (options.getArrowThickness() + options.getBubbleSize()) * 2;
            params.addRule(RelativeLayout.CENTER_VERTICAL);
        } else {
            arrowLength = anchorView.getHeight() - options.getArrowThickness() - options.getBubbleSize();
            if (options.getLayoutMode() == 32 || options.getLayoutMode() == 512) {
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            }
        }
        if (arrowLength <= 0) {
            return;
        }
        arrowBuilder.setLength(arrowLength);
        arrowBuilder.setType(4);
        ArrowView arrowView = arrowBuilder.build();
        container.addView(arrowView, params);
    }

    private void addBottomArrow(ArrowView.ArrowBuilder arrowBuilder) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        float arrowLength;

        if (options.getLayoutMode() == 8) {
            arrowLength = anchorView.getWidth();
        } else if (options.getLayoutMode() == 4096 || options.getLayoutMode() == 2048) {
            arrowLength = anchorView.getWidth() - (options.getArrowThickness() + options.getBubbleSize()) * 2;
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else {
            arrowLength = anchorView.getWidth() - options.getArrowThickness() - options.getBubbleSize();
            if (options.getLayoutMode() == 128 || options.getLayoutMode() == 256) {
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            }
        }
        if (arrowLength <= 0) {
            return;
        }
        arrowBuilder.setLength(arrowLength);
        arrowBuilder.setType(8);
        ArrowView arrowView = arrowBuilder.build();
        container.addView(arrowView, params);
    }

    private void addTopLeftBubble(BubbleView.BubbleBuilder builder) {
        // bubble types: 16 top left, 32 top right, 64 bottom right, 128 bottom left
        builder.setType(16);
        BubbleView bubbleView = builder.build();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        container.addView(bubbleView, params);
    }

    private void addBottomLeftBubble(BubbleView.BubbleBuilder builder) {
        builder.setType(128);
        BubbleView bubbleView = builder.build();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        container.addView(bubbleView, params);
    }

    private void addTopRightBubble(BubbleView.BubbleBuilder builder) {
        builder.setType(32);
        BubbleView bubbleView = builder.build();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        container.addView(bubbleView, params);
    }

    private void addBottomRightBubble(BubbleView.BubbleBuilder builder) {
        builder.setType(64);
        BubbleView bubbleView = builder.build();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        container.addView(bubbleView, params);
    }
}
