package com.SyraFen.HuanYuWorld.activity;

/**
 * Attached to the "cancel" button of the custom engine dialog, yet it passes the edited text to
 * EngineSettingsSaver before closing.
 */
class CustomEngineSaveListener implements com.qmuiteam.qmui.widget.dialog.f.a_2 {
    final com.SyraFen.HuanYuWorld.activity.EngineChoiceListener choiceListener;
    final com.qmuiteam.qmui.widget.dialog.a_2.b_2 builder;

    CustomEngineSaveListener(com.SyraFen.HuanYuWorld.activity.EngineChoiceListener enginechoicelistener, com.qmuiteam.qmui.widget.dialog.a_2.b_2 dialogBuilder) {
        choiceListener = enginechoicelistener;
        builder = dialogBuilder;
    }

    @Override
    public void a(com.qmuiteam.qmui.widget.dialog.a_2 dialog, int i) {
        com.SyraFen.HuanYuWorld.helper.EngineSettingsSaver.save(choiceListener.dialogListener.activity, builder.g());
        dialog.dismiss();
    }
}
