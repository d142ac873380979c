package unnamed;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import zenvetec.mirror.free.R;

/**
 * Asks whether to save a 3D recording that is being left unsaved. Save sends DialogSaveClick and
 * discard sends DialogDiscardClick to the current state; cancelling keeps the playback.
 */
public final class SaveDialog implements DialogInterface.OnClickListener {
    public final MirrorStateManager manager;
    public AlertDialog dialog;

    public SaveDialog(MirrorStateManager manager) {
        this.manager = manager;
    }

    /**
     * The dialog is built on the first call and shown again on later ones.
     */
    public void show() {
        if (dialog == null) {
            dialog = new AlertDialog.Builder(manager.activity)
                    .setMessage(R.string.dialog_3d_save_message)
                    .setPositiveButton(R.string.dialog_3d_save, this)
                    .setNegativeButton(R.string.dialog_3d_discard, this)
                    .setCancelable(true)
                    .create();
        }
        dialog.show();
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        CameraEvent event = which == DialogInterface.BUTTON_POSITIVE
                ? new CameraEvent.DialogSaveClick()
                : new CameraEvent.DialogDiscardClick();
        manager.setCurrentState(manager.getCurrentState().onEvent(event));
    }
}
