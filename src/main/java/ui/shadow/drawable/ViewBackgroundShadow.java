/*
 * Draws the shadow by replacing the view's background with a ShadowDrawable built from the config,
 * keeping the view and its previous background in fields.
 */
package ui.shadow.drawable;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import ui.shadow.model.ShadowConfig;
import ui.shadow.model.TooltipAttacher;

public class ViewBackgroundShadow implements TooltipAttacher {

    private ShadowConfig config;

    private Drawable originalBackground;
    private Drawable shadowDrawable;
    private View view;

    public ViewBackgroundShadow(ShadowConfig config) {
        this.config = config;
    }

    @Override
    public void render(View view) {
        this.view = view;
        // Read before the background is replaced at the end of this method.
        originalBackground = view.getBackground();
        // A config color of 0 means unset. The view's ColorDrawable color is used instead,
        // otherwise opaque white, so transparent cannot be requested.
        int color = config.getColor() != 0 ? config.getColor() :
                         ( !(view.getBackground() instanceof ColorDrawable) ? Color.WHITE :
                         ((ColorDrawable)view.getBackground()).getColor());
        // The config's shadow size is passed for both size arguments, after the fill color chosen
        // above.
        shadowDrawable = new ShadowDrawable(color, config.getShadowColors(), config.getCornerRadius(), config.getShadowSize(), config.getShadowSize());
        view.setBackgroundDrawable(shadowDrawable);
    }


}
