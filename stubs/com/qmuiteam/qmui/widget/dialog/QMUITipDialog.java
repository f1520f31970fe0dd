// Stand-in for QMUI 1.x's QMUITipDialog (com.qmuiteam.qmui.widget.dialog), written from the app's
// callers on android.app.Dialog: a small dark box with the tip word, under a green check mark for
// success or a red cross for failure (no mark for other icon types).
package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public class QMUITipDialog extends android.app.Dialog {

    public QMUITipDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public static class Builder {
        public static final int ICON_TYPE_SUCCESS = 2;
        public static final int ICON_TYPE_FAIL = 3;

        private final Context context;
        private int iconType;
        private CharSequence tipWord;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setIconType(int iconType) {
            this.iconType = iconType;
            return this;
        }

        public Builder setTipWord(CharSequence tipWord) {
            this.tipWord = tipWord;
            return this;
        }

        public QMUITipDialog create() {
            QMUITipDialog dialog = new QMUITipDialog(context);
            LinearLayout box = new LinearLayout(context);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER);
            int pad = QMUIDialog.dp(context, 20);
            box.setPadding(pad, pad, pad, pad);
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.argb(0xE6, 0x20, 0x20, 0x20));
            background.setCornerRadius(QMUIDialog.dp(context, 12));
            box.setBackground(background);
            // Icon type 1 (loading) and type 4 (info) get only the tip word in this stub, unlike
            // QMUI, which shows a loading spinner for 1 and an info icon for 4.
            if (iconType == ICON_TYPE_SUCCESS || iconType == ICON_TYPE_FAIL) {
                TextView mark = new TextView(context);
                mark.setText(iconType == ICON_TYPE_SUCCESS ? "\u2713" : "\u2717");
                mark.setTextColor(iconType == ICON_TYPE_SUCCESS ? Color.rgb(0x4C, 0xAF, 0x50) : Color.rgb(0xF4, 0x43, 0x36));
                mark.setTextSize(36);
                mark.setGravity(Gravity.CENTER);
                box.addView(mark);
            }
            TextView word = new TextView(context);
            word.setText(tipWord);
            word.setTextColor(Color.WHITE);
            word.setTextSize(14);
            word.setGravity(Gravity.CENTER);
            box.addView(word);
            dialog.setContentView(box);
            return dialog;
        }
    }
}
