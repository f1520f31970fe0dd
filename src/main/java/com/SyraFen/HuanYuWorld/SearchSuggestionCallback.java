/*
 * Rebuilds the activity's suggestion list from a suggestion response by reading the Txt of each
 * entry under AS, Results[0], Suggests, then tells suggestAdapter to redraw.
 */
package com.SyraFen.HuanYuWorld;

import org.json.JSONArray;
import org.json.JSONObject;

class SearchSuggestionCallback extends b.f.a.a.c {
    final MainActivity activity;

    SearchSuggestionCallback(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void a(String response) {
        try {
            // Clearing comes first, so after a parse failure the list holds only the entries added
            // before the failure, and the adapter is still notified.
            activity.suggestions.clear();
            // Skip the fixed-length prefix in front of the JSON payload
            String res = response.substring(43);
            JSONObject baseJson = new JSONObject(res);
            JSONArray jsonArray = baseJson.getJSONObject("AS").getJSONArray("Results").
                    getJSONObject(0).getJSONArray("Suggests");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = new JSONObject(jsonArray.get(i).toString());
                activity.suggestions.add(jsonObject.get("Txt").toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.suggestAdapter.notifyDataSetChanged();
    }
}
