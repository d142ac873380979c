/*
 * Routes a dialog button click to one of two ok0 handlers, passing the stored owner and message.
 */
package unnamed;

import android.content.DialogInterface;

import ads_mobile_sdk.ok0;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int action;
    public final String message;
    public final ok0 owner;

    public DialogButtonListener(ok0 owner, String message, int i) {
        this.action = i;
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Action 0 calls ok0.a and every other value calls ok0.b; the pressed button index is
        // ignored.
        switch (this.action) {
            case 0:
                ok0.a(this.owner, this.message);
                return;
            default:
                ok0.b(this.owner, this.message);
                return;
        }
    }
}
