/*
 * Shows a centred, zooming dialog for choosing a user agent, with preset agent buttons, a custom
 * text field, a custom button and an exit button. Whatever closes it, dismiss hands the custom
 * field's current text to the UserAgentCallback given at construction. The views exist only after
 * onCreate, which the framework runs when the dialog is first created or shown, so the listener
 * setters must be called after that.
 */
package com.SyraFen.HuanYuWorld;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

public class UserAgentDialog extends Dialog {
    EditText customUaInput;
    Button customButton;
    /**
     * Receives the custom field's text on each dismiss.
     */
    private UserAgentCallback callback;
    /**
     * The agent text that UaInputFocusListener puts back into the custom field whenever focus
     * changes.
     */
    String userAgent;

    UserAgentDialog(Context context, int themeResId, UserAgentCallback callback, String userAgent) {
        super(context, themeResId);
        this.callback = callback;
        this.userAgent = userAgent;
    }

    /**
     * Like the other preset setters, this needs onCreate to have run, because the button is found
     * in the content view set there.
     */
    void setAndroidListener(View.OnClickListener listener) {
        ImageButton button = findViewById(R.id.uaAndroid);
        button.setOnClickListener(listener);
    }

    void setChromeListener(View.OnClickListener listener) {
        ImageButton button = findViewById(R.id.uaChrome);
        button.setOnClickListener(listener);
    }

    void setCustomListener(View.OnClickListener listener) {
        customButton.setOnClickListener(listener);
    }

    void setEdgeListener(View.OnClickListener listener) {
        ImageButton button = findViewById(R.id.uaEdge);
        button.setOnClickListener(listener);
    }

    @Override
    public void dismiss() {
        callback.onUserAgentChosen(customUaInput.getText().toString());
        super.dismiss();
    }

    void setIeListener(View.OnClickListener listener) {
        ImageButton button = findViewById(R.id.uaIE);
        button.setOnClickListener(listener);
    }

    void setIosListener(View.OnClickListener listener) {
        ImageButton button = findViewById(R.id.uaIOS);
        button.setOnClickListener(listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.zoom_animation);
        setContentView(R.layout.dialog_ua);
        // Taps outside the dialog do not close it.
        setCanceledOnTouchOutside(false);
        customUaInput = findViewById(R.id.editUA);
        customUaInput.setOnFocusChangeListener(new UaInputFocusListener(this));
        customButton = findViewById(R.id.buttonCustomUA);
        // The custom button starts disabled, and UaTextWatcher is attached to the field right
        // after.
        customButton.setEnabled(false);
        customUaInput.addTextChangedListener(new UaTextWatcher(this));
        Button button = findViewById(R.id.exitChangeUA);
        button.setOnClickListener(new UaDialogCloseListener(this));
    }

    interface UserAgentCallback {
        void onUserAgentChosen(String ua);
    }
}
