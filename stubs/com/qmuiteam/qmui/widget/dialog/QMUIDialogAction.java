// Stand-in for QMUI 1.x's QMUIDialogAction (com.qmuiteam.qmui.widget.dialog): only the listener
// type that the app's dialog buttons implement. The buttons themselves are made by QMUIDialog's
// builders.
package com.qmuiteam.qmui.widget.dialog;

public class QMUIDialogAction {

    /** Called when an action button is tapped; index is the order of addAction on the builder. */
    public interface ActionListener {
        void onClick(QMUIDialog dialog, int index);
    }
}
