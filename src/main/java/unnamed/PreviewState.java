/*
 * Builds one AlertDialog lazily from the stored resource ids and reuses it for every show.
 * onConfirm is looked up when the positive button is pressed, so it can be set or replaced after
 * the dialog exists.
 */
package unnamed;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.functions.Function0;

/**
 * A yes-or-no prompt: its positive button runs onConfirm, its negative button only closes it.
 */
public class PreviewState {
    public final Activity activity;
    public final int messageRes;
    public final int positiveTextRes;
    public final int negativeTextRes;
    public Function0 onConfirm;
    private AlertDialog dialog;

    public PreviewState(Activity activity, int messageRes, int positiveTextRes, int negativeTextRes) {
        this.activity = activity;
        this.messageRes = messageRes;
        this.positiveTextRes = positiveTextRes;
        this.negativeTextRes = negativeTextRes;
    }

    /**
     * Shows the prompt, built on first use; a prompt already showing is left as it is.
     */
    public void show() {
        // Built once, so the message and button texts are fixed at the first show.
        if (this.dialog == null) {
            this.dialog = new AlertDialog.Builder(this.activity)
                    .setMessage(this.messageRes)
                    .setPositiveButton(this.positiveTextRes, (d, which) -> {
                        if (this.onConfirm != null) {
                            this.onConfirm.invoke();
                        }
                    })
                    .setNegativeButton(this.negativeTextRes, null)
                    .create();
        }
        // Avoids calling show on a dialog that is already visible, e.g. after two quick taps.
        if (!this.dialog.isShowing()) {
            this.dialog.show();
        }
    }
}
