/*
 * requireDialog returns one ProgressDialog per holder: the Lazy runs SwitchCallable kind 10 on the
 * first call and hands back that same instance afterwards, from any thread, since LazyKt.lazy
 * locks by default.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Holds the progress dialog shown while a 3D recording is encoded for sharing. The dialog is
 * built on first use (SwitchCallable kind 10).
 */
public final class ProgressDialogHolder {
    public final Context context;
    public final Lazy dialog;

    public ProgressDialogHolder(Context context) {
        this.context = context;
        this.dialog = LazyKt.lazy(new SwitchCallable(this, 10));
    }

    public ProgressDialog requireDialog() {
        return (ProgressDialog) dialog.getValue();
    }
}
