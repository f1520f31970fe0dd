/*
 * Applies the text typed in the custom engine dialog as SettingsActivity's engine URL and stages
 * it under "Engine" in the shared editor. Non-empty text is taken as is and the dialog closes.
 * Empty or null text resets the URL to the Baidu search prefix, shows a tip of type 1, and leaves
 * the dialog open.
 */
package com.SyraFen.HuanYuWorld.activity;

class CustomEngineApplyListener implements com.qmuiteam.qmui.widget.dialog.QMUIDialogAction.ActionListener {
    final com.SyraFen.HuanYuWorld.activity.EngineChoiceListener choiceListener;
    final com.qmuiteam.qmui.widget.dialog.QMUIDialog.EditTextDialogBuilder builder;

    CustomEngineApplyListener(com.SyraFen.HuanYuWorld.activity.EngineChoiceListener enginechoicelistener, com.qmuiteam.qmui.widget.dialog.QMUIDialog.EditTextDialogBuilder dialogBuilder) {
        choiceListener = enginechoicelistener;
        builder = dialogBuilder;
    }

    @Override
    public void onClick(com.qmuiteam.qmui.widget.dialog.QMUIDialog dialog, int i) {
        // getEditText() is the dialog's text field; its text is read at click time, not when the
        // listener was built.
        CharSequence charsequence = builder.getEditText().getText();
        // Only emptiness is checked: any non-empty text, for example a single space, is stored
        // unchanged as the engine URL.
        if(charsequence != null && charsequence.length() > 0) {
            choiceListener.dialogListener.activity.engineUrl = String.valueOf(charsequence);
            com.SyraFen.HuanYuWorld.activity.SettingsActivity settingsactivity = choiceListener.dialogListener.activity;
            settingsactivity.prefsEditor.putString("Engine", settingsactivity.engineUrl);
            choiceListener.dialogListener.activity.showTipDialog(0, "\u81ea\u5B9A\u4E49\u5F15\u64CE\u5E94\u7528\u6210\u529F");
            dialog.dismiss();
        } else {
            choiceListener.dialogListener.activity.engineUrl = "http://www.baidu.com/s?wd=";
            com.SyraFen.HuanYuWorld.activity.SettingsActivity settingsactivity1 = choiceListener.dialogListener.activity;
            settingsactivity1.prefsEditor.putString("Engine", settingsactivity1.engineUrl);
            choiceListener.dialogListener.activity.showTipDialog(1, "\u4E0D\u89C4\u5219\u8F93\u5165\uFF0C\u5F15\u64CE\u6062\u590D\u9ED8\u8BA4");
        }
    }
}
