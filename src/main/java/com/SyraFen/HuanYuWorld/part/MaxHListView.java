package com.SyraFen.HuanYuWorld.part;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A ListView no taller than the height set by setListViewHeight; longer lists scroll inside it.
 */
public class MaxHListView extends ListView {
    private int listViewHeight = 0;

    public MaxHListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Caps the list's height, in pixels; 0 leaves it uncapped.
     */
    public void setListViewHeight(int listViewHeight) {
        this.listViewHeight = listViewHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (listViewHeight > 0) {
            // AT_MOST lets a short list stay shorter than the cap; the parent's own spec is
            // replaced.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(listViewHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * dp to pixels at the display's density, rounded.
     */
    public static int dipToPx(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds: 3 dp at density 1.5 is 4.5 + 0.5, which gives 5 px.
        return (int) (dpValue * density + 0.5f);
    }
}
