/*
 * Carries shadow settings from the builder to the renderers. The flags value selects which edges
 * get a shadow: each accepted value maps to a fixed set of edges, and the four edge queries test
 * it by equality. setBaseColor derives a three-step color fade only while no color array exists,
 * and setShadowColors ignores null, so once an array is filled only another non-null array
 * replaces it.
 */
package ui.shadow.model;

import android.support.v4.graphics.ColorUtils;

public class ShadowConfig {

    private float shadowSize;
    private float cornerRadius;

    private String style;

    public static final int SHADOW_DEFAULT_BASE_COLOR = 0x63000000;

    public static final int SHADOW_DEFAULT_GRAD_COLOR = 0x32000000;

    private int[] shadowColors;

    private int baseColor;

    private int color;

    private int flags;

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public int getColor() {
        return color;
    }

    public int[] getShadowColors() {
        return shadowColors;
    }

    public void setShadowColors(int[] shadowColors) {
        // A null argument keeps any array already derived by setBaseColor.
        if (shadowColors != null)
            this.shadowColors = shadowColors;
    }

    /**
     * Flags match by exact value, not as bits: 4096 gives all four edges, 256, 512, 1024 and 2048
     * give three, 16, 32, 64 and 128 give two, and 1, 2, 4 and 8 give one; a combined value such
     * as 1|2 = 3 matches none of the four queries.
     */
    public boolean isTopShadow(){
        return flags == 4096 ||
                flags == 8 ||
                flags == 128 ||
                flags == 64 ||
                flags == 2048 ||
                flags == 1024 ||
                flags == 256;
    }

    public float getShadowSize() {
        return shadowSize;
    }

    public void setShadowSize(float shadowSize) {
        this.shadowSize = shadowSize;
    }

    public void setBaseColor(int baseColor){
        this.baseColor = baseColor;

        // Without explicit colors, fade the base color from opaque to transparent
        if (shadowColors == null){
            shadowColors = new int[3];
            // Example: base 0x112233 gives 0xFF112233, 0x80112233 and 0x00112233, that is alpha
            // 255, 128 and 0.
            shadowColors[0] = (ColorUtils.setAlphaComponent(baseColor, 255));
            shadowColors[1] = (ColorUtils.setAlphaComponent(baseColor, 128));
            shadowColors[2] = (ColorUtils.setAlphaComponent(baseColor, 0));
        }
    }

    public boolean isLeftShadow() {
        return flags == 4096 ||
               flags == 4 ||
               flags == 32 ||
               flags == 64 ||
               flags == 1024 ||
               flags == 512 ||
               flags == 2048;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public boolean isRightShadow() {
        return flags == 4096 ||
                flags == 1 ||
                flags == 16 ||
                flags == 128 ||
                flags == 256 ||
                flags == 2048 ||
                flags == 512;
    }

    public boolean isBottomShadow() {
        return flags == 4096 ||
                flags == 2 ||
                flags == 16 ||
                flags == 32 ||
                flags == 512 ||
                flags == 256 ||
                flags == 1024;
    }

    public int getFlags() {
        return flags;
    }

    public String getStyle() {
        return style;
    }
}
