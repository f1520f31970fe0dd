package com.SyraFen.HuanYuWorld.activity;

/**
 * Attached to the "cancel" button of the custom engine dialog: it hands the edited field to
 * EngineSettingsSaver, which only hides the keyboard, then closes.
 */
class CustomEngineCancelListener implements com.qmuiteam.qmui.widget.dialog.QMUIDialogAction.ActionListener {
    /**
     * Used only to reach its dialog listener's activity, which the saver needs.
     */
    final com.SyraFen.HuanYuWorld.activity.EngineChoiceListener choiceListener;
    final com.qmuiteam.qmui.widget.dialog.QMUIDialog.EditTextDialogBuilder builder;

    CustomEngineCancelListener(com.SyraFen.HuanYuWorld.activity.EngineChoiceListener enginechoicelistener, com.qmuiteam.qmui.widget.dialog.QMUIDialog.EditTextDialogBuilder dialogBuilder) {
        choiceListener = enginechoicelistener;
        builder = dialogBuilder;
    }

    @Override
    public void onClick(com.qmuiteam.qmui.widget.dialog.QMUIDialog dialog, int i) {
        // The field is passed so the saver can hide its keyboard before the dialog goes away.
        com.SyraFen.HuanYuWorld.util.EngineSettingsSaver.save(choiceListener.dialogListener.activity, builder.getEditText());
        dialog.dismiss();
    }
}
