/*
 * Specialises PreviewState for deletion. The mask constructor fills in default texts. On Android
 * 11 (API 30) and later, the class skips its own dialog and confirms straight away.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;

import kotlin.jvm.internal.DefaultConstructorMarker;

import zenvetec.mirror.free.R;

/**
 * The prompt before pictures are deleted. From Android 11 the system asks the user itself, so no
 * prompt is shown there and onConfirm runs at once.
 */
public final class DeletePreviewState extends PreviewState {

    public DeletePreviewState(Activity activity, int messageRes, int positiveTextRes, int negativeTextRes) {
        super(activity, messageRes, positiveTextRes, negativeTextRes);
    }

    /**
     * The form with default arguments: mask bit 2 takes the default message, bit 4 the default
     * "Delete" button, bit 8 the default "Cancel" button.
     */
    public DeletePreviewState(Activity activity, int messageRes, int positiveTextRes, int negativeTextRes, int mask, DefaultConstructorMarker marker) {
        // Mask 14 takes all three defaults. Mask 4 keeps the given message and negative text but
        // uses R.string.menu_delete. Bit 1 is ignored.
        this(activity,
                (mask & 2) != 0 ? R.string.gallery_delete_message : messageRes,
                (mask & 4) != 0 ? R.string.menu_delete : positiveTextRes,
                (mask & 8) != 0 ? android.R.string.cancel : negativeTextRes);
    }

    @Override
    public void show() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // With a null onConfirm, show does nothing at all on API 30 and later, since no prompt
            // is shown either.
            if (this.onConfirm != null) {
                this.onConfirm.invoke();
            }
        } else {
            super.show();
        }
    }
}
