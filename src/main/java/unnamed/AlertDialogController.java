/*
 * Wraps a view inflated from a layout resource in a cancelable AlertDialog and shows or hides it
 * on demand. The constructor inflates the view and prepares the builder, but the dialog is created
 * only on the first toggle call. Because of that, setupListeners has to run before that first
 * toggle, or the dismiss listener never reaches the dialog the builder creates.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import zenvetec.mirror.free.R;

public class AlertDialogController {

    public final View view;
    public final AlertDialog.Builder alertDialog;
    public AlertDialog dialog;

    public AlertDialogController(Activity activity, int layoutResId) {
        // Fails with a NullPointerException at once when activity is null, before any inflation is
        // attempted.
        activity.getClass();

        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        // Inflated with no parent, so the dialog supplies the container once the builder attaches
        // the view.
        View inflate = layoutInflater.inflate(layoutResId, null);

        this.view = inflate;
        this.view.setOnClickListener(new DialogClickListener(this, 0));

        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        dialog.setView(this.view);
        dialog.setCancelable(true);
        this.alertDialog = dialog;
    }


    /**
     * The first call creates and shows the dialog from the builder and keeps it. Later calls flip
     * that same instance between shown and dismissed, so builder changes made after the first call
     * never reach it.
     */
    public final void toggle() {
        Dialog dialog = this.dialog;
        if (dialog == null) {
            this.dialog = this.alertDialog.show();
        } else {
            dialog.getClass();
            boolean isShowing = dialog.isShowing();
            AlertDialog dialogInstance = this.dialog;
            if (isShowing) {
                dialogInstance.getClass();
                dialogInstance.dismiss();
            } else {
                dialogInstance.getClass();
                dialogInstance.show();
            }
        }
    }

    public static void setupListeners(AlertDialogController controller) {
        ListCache cache = new ListCache(10);
        controller.view.findViewById(R.id.close_text_view).setOnClickListener(new DialogClickListener(controller, 1));
        // The dismiss listener is set on the builder, so it applies only to dialogs the builder
        // creates after this call.
        controller.alertDialog.setOnDismissListener(new DialogDismissListener(cache, 0));
    }
}
