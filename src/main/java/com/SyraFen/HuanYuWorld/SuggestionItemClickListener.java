/*
 * Copies the tapped suggestion into the address bar with the cursor at its end, without loading
 * it; position indexes activity.suggestions directly.
 */
package com.SyraFen.HuanYuWorld;

import android.view.View;
import android.widget.AdapterView;

class SuggestionItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivity activity;

    SuggestionItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.websiteEdit.setText(activity.suggestions.get(position));
        activity.websiteEdit.setSelection(activity.websiteEdit.getText().toString().length());
    }
}
