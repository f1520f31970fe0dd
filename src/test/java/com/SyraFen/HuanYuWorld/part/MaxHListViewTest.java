package com.SyraFen.HuanYuWorld.part;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class MaxHListViewTest {
    private int measuredHeight(int items) {
        Context context = RuntimeEnvironment.getApplication();
        MaxHListView list = new MaxHListView(context, null);
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1,
                Collections.nCopies(items, "tab")));
        list.setListViewHeight(MaxHListView.dipToPx(context, 220f));
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return list.getMeasuredHeight();
    }

    @Test
    public void heightIsCappedAt220dp() {
        assertEquals(440, measuredHeight(50)); // 220 dp at density 2
        int shortList = measuredHeight(2);
        assertTrue(shortList > 0 && shortList < 440);
    }
}
