package com.SyraFen.HuanYuWorld.activity;

/**
 * Attached to the "cancel" button of the custom engine dialog, yet it passes the edited text to
 * EngineSettingsSaver before closing.
 */
class CustomEngineSaveListener implements com.qmuiteam.qmui.widget.dialog.QMUIDialogAction.ActionListener {
    final com.SyraFen.HuanYuWorld.activity.EngineChoiceListener choiceListener;
    final com.qmuiteam.qmui.widget.dialog.QMUIDialog.EditTextDialogBuilder builder;

    CustomEngineSaveListener(com.SyraFen.HuanYuWorld.activity.EngineChoiceListener enginechoicelistener, com.qmuiteam.qmui.widget.dialog.QMUIDialog.EditTextDialogBuilder dialogBuilder) {
        choiceListener = enginechoicelistener;
        builder = dialogBuilder;
    }

    @Override
    public void onClick(com.qmuiteam.qmui.widget.dialog.QMUIDialog dialog, int i) {
        com.SyraFen.HuanYuWorld.util.EngineSettingsSaver.save(choiceListener.dialogListener.activity, builder.getEditText());
        dialog.dismiss();
    }
}
