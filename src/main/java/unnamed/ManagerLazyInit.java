/*
 * One Function0 class covers all four lazy values, told apart by kind. Each invoke builds a new
 * object from the manager's activity, so a second call would give a second popup or dialog rather
 * than the one already held. The result is typed Object because the four values share no common
 * type here.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import zenvetec.mirror.free.R;
import zenvetec.mirror.view.activity.MainActivity;

/**
 * Builds, on first use, the popups and dialogs that MirrorStateManager holds lazily: kind 0 the
 * dots menu, 1 and 2 the two 3D how-to dialogs, any other kind the dialog asking whether to save
 * a 3D recording before leaving.
 */
public final class ManagerLazyInit implements Function0<Object> {
    public final MirrorStateManager manager;
    public final int kind;

    public ManagerLazyInit(MirrorStateManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        MainActivity activity = manager.activity;
        switch (kind) {
            case 0:
                // The menu opens from the dots button it belongs to.
                return new MainMenuPopup(activity, activity.getMenuButton());
            case 1:
            // Kind 1 picks how_to_dialog_1 and kind 2 picks how_to_dialog_2; both go through the
            // same listener setup.
            case 2: {
                // Close (and the dismiss callback) are wired before the dialog is first shown.
                AlertDialogController howTo = new AlertDialogController(activity, kind == 1 ? R.layout.how_to_dialog_1 : R.layout.how_to_dialog_2);
                AlertDialogController.setupListeners(howTo);
                return howTo;
            }
            // Every kind above 2, and any negative kind, yields the save dialog, which is built
            // from the manager rather than from the activity.
            default:
                return new SaveDialog(manager);
        }
    }
}
