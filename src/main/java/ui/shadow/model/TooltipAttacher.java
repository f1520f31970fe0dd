package ui.shadow.model;

import android.view.View;

/**
 * A renderer that ShadowHelper picks by style and that draws the shadow around one view.
 */
public interface TooltipAttacher {

    /**
     * view is the one whose shadow is drawn; how it is drawn depends on the implementation
     * ShadowHelper picks.
     */
    void render(View view);
}
