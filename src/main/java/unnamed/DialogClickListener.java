/*
 * Routes clicks inside an AlertDialogController's dialog by kind.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Clicks inside an AlertDialogController's dialog. Kind 0 (the whole content view) toggles the
 * dialog, which closes it since it is showing; kind 1 (the close text) dismisses it.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final AlertDialogController controller;
    public final int kind;

    public DialogClickListener(AlertDialogController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Any kind other than 0 takes the dismiss path, so kind 1 and kind 2 behave the same.
        if (kind == 0) {
            controller.toggle();
            return;
        }
        AlertDialog dialog = controller.dialog;
        // With a null dialog, the click does nothing.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
