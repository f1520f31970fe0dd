// Stand-in for QMUI 1.x's QMUIDialog (com.qmuiteam.qmui.widget.dialog) and its builders, written
// from the app's callers on android.app.Dialog: a title, one kind of content per builder and a row
// of action buttons. An action calls its listener and leaves the dismissing to it.
package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class QMUIDialog extends android.app.Dialog {

    public QMUIDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    static int dp(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Shared part of the builders: the title, the actions and create(). */
    public abstract static class DialogBuilder<T extends DialogBuilder<T>> {
        final Context context;
        private CharSequence title;
        private final List<Button> actions = new ArrayList<>();
        private final List<QMUIDialogAction.ActionListener> listeners = new ArrayList<>();

        DialogBuilder(Context context) {
            this.context = context;
        }

        @SuppressWarnings("unchecked")
        final T self() {
            return (T) this;
        }

        public T setTitle(CharSequence title) {
            this.title = title;
            return self();
        }

        public T addAction(CharSequence label, QMUIDialogAction.ActionListener listener) {
            return addAction(0, label, 0, listener);
        }

        /** iconRes 0 shows no icon; prop 2 marks a destructive action, drawn in red. */
        public T addAction(int iconRes, CharSequence label, int prop, QMUIDialogAction.ActionListener listener) {
            Button button = new Button(context, null, android.R.attr.borderlessButtonStyle);
            button.setText(label);
            button.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
            if (prop == 2) {
                button.setTextColor(Color.rgb(0xD3, 0x2F, 0x2F));
            }
            actions.add(button);
            listeners.add(listener);
            return self();
        }

        /** The view between the title and the actions. */
        abstract View createContent(QMUIDialog dialog);

        public QMUIDialog create() {
            final QMUIDialog dialog = new QMUIDialog(context);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            int pad = dp(context, 16);
            root.setPadding(pad, pad, pad, dp(context, 8));
            if (title != null) {
                TextView titleView = new TextView(context);
                titleView.setText(title);
                titleView.setTextSize(18);
                titleView.setTypeface(Typeface.DEFAULT_BOLD);
                titleView.setPadding(0, 0, 0, pad / 2);
                root.addView(titleView);
            }
            root.addView(createContent(dialog));
            LinearLayout bar = new LinearLayout(context);
            bar.setGravity(Gravity.END);
            for (int i = 0; i < actions.size(); i++) {
                final int index = i;
                final QMUIDialogAction.ActionListener listener = listeners.get(i);
                actions.get(i).setOnClickListener(v -> listener.onClick(dialog, index));
                bar.addView(actions.get(i));
            }
            root.addView(bar);
            dialog.setContentView(root);
            return dialog;
        }
    }

    /** A title and a message. */
    public static class MessageDialogBuilder extends DialogBuilder<MessageDialogBuilder> {
        private CharSequence message;

        public MessageDialogBuilder(Context context) {
            super(context);
        }

        public MessageDialogBuilder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        @Override
        View createContent(QMUIDialog dialog) {
            TextView messageView = new TextView(context);
            messageView.setText(message);
            messageView.setTextSize(16);
            return messageView;
        }
    }

    /** A list whose rows show their checked state; a tap calls the items listener with its index. */
    abstract static class ListDialogBuilder<T extends ListDialogBuilder<T>> extends DialogBuilder<T> {
        private final int choiceMode;
        private final int rowLayout;
        private CharSequence[] items;
        private DialogInterface.OnClickListener itemListener;
        int[] checkedItems = new int[0];

        ListDialogBuilder(Context context, int choiceMode, int rowLayout) {
            super(context);
            this.choiceMode = choiceMode;
            this.rowLayout = rowLayout;
        }

        public T addItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
            this.items = items;
            this.itemListener = listener;
            return self();
        }

        @Override
        View createContent(final QMUIDialog dialog) {
            ListView list = new ListView(context);
            list.setAdapter(new ArrayAdapter<>(context, rowLayout, items));
            list.setChoiceMode(choiceMode);
            for (int index : checkedItems) {
                list.setItemChecked(index, true);
            }
            list.setOnItemClickListener((parent, view, position, id) -> itemListener.onClick(dialog, position));
            return list;
        }
    }

    /** Several items may be checked; a tap toggles its row. */
    public static class MultiCheckableDialogBuilder extends ListDialogBuilder<MultiCheckableDialogBuilder> {

        public MultiCheckableDialogBuilder(Context context) {
            super(context, ListView.CHOICE_MODE_MULTIPLE, android.R.layout.simple_list_item_multiple_choice);
        }

        public MultiCheckableDialogBuilder setCheckedItems(int[] checkedItems) {
            this.checkedItems = checkedItems;
            return this;
        }
    }

    /** One item is checked; a tap checks its row. */
    public static class CheckableDialogBuilder extends ListDialogBuilder<CheckableDialogBuilder> {

        public CheckableDialogBuilder(Context context) {
            super(context, ListView.CHOICE_MODE_SINGLE, android.R.layout.simple_list_item_single_choice);
        }

        public CheckableDialogBuilder setCheckedIndex(int checkedIndex) {
            this.checkedItems = new int[]{checkedIndex};
            return this;
        }
    }

    /** A text field under the title; getEditText() gives it once the dialog is created. */
    public static class EditTextDialogBuilder extends DialogBuilder<EditTextDialogBuilder> {
        private CharSequence placeholder;
        private CharSequence defaultText;
        private boolean cancelable = true;
        private int inputType = android.text.InputType.TYPE_CLASS_TEXT;
        private EditText editText;

        public EditTextDialogBuilder(Context context) {
            super(context);
        }

        public EditTextDialogBuilder setPlaceholder(CharSequence placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        public EditTextDialogBuilder setDefaultText(CharSequence defaultText) {
            this.defaultText = defaultText;
            return this;
        }

        public EditTextDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public EditTextDialogBuilder setInputType(int inputType) {
            this.inputType = inputType;
            return this;
        }

        public EditText getEditText() {
            return editText;
        }

        @Override
        View createContent(QMUIDialog dialog) {
            dialog.setCancelable(cancelable);
            editText = new EditText(context);
            editText.setInputType(inputType);
            editText.setHint(placeholder);
            editText.setText(defaultText);
            return editText;
        }
    }
}
