/*
 * Shows the text field of the JSON response in quoteText; malformed JSON or a missing key prints a
 * stack trace and leaves quoteText unchanged.
 */
package com.SyraFen.HuanYuWorld;

import org.json.JSONObject;

class QuoteCallback extends b.f.a.a.c {
    final MainActivity activity;

    QuoteCallback(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void a(String response) {
        try {
            JSONObject json = new JSONObject(response);
            activity.quoteText.setText(json.getString("text"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
