/*
 * Runs a callback when the dialog it listens to is dismissed: with kind 0 the target is cast to a
 * no-argument Kotlin function and invoked, and any other kind does nothing.
 */
package unnamed;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

/**
 * Dismiss listener of a dialog. Kind 0 runs the callback given as target.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final Object target;
    public final int kind;

    public DialogDismissListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (kind == 0) {
            ((Function0) target).invoke();
        }
    }
}
