/*
 * Forwards a dialog cancel to its owner's dependency action.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Cancelling a dialog (back key or a touch outside) runs the cancel action of its owner. Kind 0:
 * the share progress dialog of an ActivityScope, whose action stops the share.
 */
public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final ActivityScope owner;
    public final int kind;

    public DialogCancelListener(ActivityScope owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // kind is not read, so every instance invokes owner.dependency. A plain dismiss() does not
        // trigger onCancel; only a cancel does.
        this.owner.dependency.invoke();
    }
}
