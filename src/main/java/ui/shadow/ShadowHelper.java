/*
 * Collects shadow settings in Builder, copies them into a ShadowConfig, and picks a renderer from
 * the style string; the chosen renderer then draws the shadow onto a view. Builder.build is
 * private, so outside callers get a helper only through showOn, which builds and attaches in one
 * step. The helper keeps its renderer and a shown flag, so later attach calls on the same helper
 * do nothing.
 */
package ui.shadow;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import tooltip.frame.FrameAttacher;
import tooltip.relative.RelativeAttacher;
import ui.shadow.drawable.ViewBackgroundShadow;
import ui.shadow.model.ShadowConfig;
import ui.shadow.model.TooltipAttacher;

public class ShadowHelper {

    private Context context;

    private TooltipAttacher renderer;

    /**
     * Set after the first render, so a helper renders at most once.
     */
    private boolean shown;

    private ShadowHelper(Context context) {
        this.context = context;
    }

    /**
     * Picks the renderer from the style string. Any value other than "drawer" or "wrapper",
     * null included, falls back to FrameAttacher.
     */
    private void createRenderer(ShadowConfig config) {

            renderer = "drawer".equals(config.getStyle()) ?
                    new ViewBackgroundShadow(config) :
                    "wrapper".equals(config.getStyle()) ?
                            new RelativeAttacher(context, config) :
                                new FrameAttacher(context, config);
    }

    /**
     * Renders on the first call only; any later call, even with a different view, is ignored.
     */
    public void attach(View view) {
        if(!shown){
            renderer.render(view);
            shown = true;
        }
    }


    public static class Builder {

        private Context context;

        private int baseColor;
        private float cornerRadius;
        private float shadowSize;

        private int[] shadowColors;

        private String style;

        private int color;

        private int flags;


        public Builder setFlags(int flags) {
            this.flags = flags;
            return this;
        }

        public Builder setCornerRadius(float cornerRadius) {
            this.cornerRadius = cornerRadius;
            return this;
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setStyle(String style){
            this.style = style;
            return this;
        }

        public Builder setShadowSize(float shadowSize) {
            this.shadowSize = shadowSize;
            return this;
        }

        private ShadowHelper build(){
            // With no colors and a zero base color, ShadowConfig.setBaseColor would derive an
            // opaque-black-to-transparent fade from color 0, so the default shadow colors are
            // supplied instead.
            if (shadowColors == null && baseColor == 0)
                shadowColors = new int[]{ShadowConfig.SHADOW_DEFAULT_BASE_COLOR, ShadowConfig.SHADOW_DEFAULT_GRAD_COLOR, Color.TRANSPARENT};

            ShadowConfig config = new ShadowConfig();
            config.setStyle(style);
            // Order matters: setBaseColor fills the color array only while it is still null, and
            // setShadowColors below then replaces it only with a non-null array.
            config.setBaseColor(baseColor);
            config.setColor(color);
            config.setShadowColors(shadowColors);
            config.setCornerRadius(cornerRadius);
            config.setShadowSize(shadowSize);
            config.setFlags(flags);

            ShadowHelper helper = new ShadowHelper(context);
            helper.createRenderer(config);
            return helper;

        }

        public ShadowHelper showOn (View view){
            ShadowHelper helper = build();
            helper.attach(view);
            return helper;
        }

    }

}
