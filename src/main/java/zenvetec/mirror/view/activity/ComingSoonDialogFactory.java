/*
 * Builds a popup dialog when invoked, choosing by position: 0 gives the compare coming-soon layout
 * with the compare show and hide actions, 1 gives the progress one with the progress actions. Each
 * dialog gets a close button bound to close_button.
 */
package zenvetec.mirror.view.activity;

import core.app.ui.popup.PopupDialog;

import zenvetec.mirror.free.R;

import n0.m.b.a;
import n0.m.c.k;

import unnamed.CompareDialogActions;
import unnamed.ProgressDialogActions;

public final class ComingSoonDialogFactory extends k implements a {
    public final int position;
    public final Object activity;

    @Override
    public final Object invoke() {
        PopupDialog dialog;
        switch (this.position) {
            case 0:
                // The activity is stored as Object and cast here, so anything other than a
                // DashboardActivity fails with ClassCastException at invoke time, not at
                // construction.
                dialog = new PopupDialog((DashboardActivity) this.activity, R.layout.compare_coming_soon);
                PopupDialog.setCloseButton(dialog, R.id.close_button, null, 2, null);
                PopupDialog.setAnimations(dialog, CompareDialogActions.ON_SHOW, CompareDialogActions.ON_HIDE, 0, 0, 12, null);
                return dialog;
            case 1:
                dialog = new PopupDialog((DashboardActivity) this.activity, R.layout.progress_coming_soon);
                PopupDialog.setCloseButton(dialog, R.id.close_button, null, 2, null);
                PopupDialog.setAnimations(dialog, ProgressDialogActions.ON_SHOW, ProgressDialogActions.ON_HIDE, 0, 0, 12, null);
                return dialog;
            default:
                // Any position other than 0 or 1 throws NullPointerException.
                throw null;
        }
    }

    public ComingSoonDialogFactory(int position, Object activity) {
        super(0);
        this.position = position;
        this.activity = activity;
    }
}
