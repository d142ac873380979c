/*
 * Bundles five preview-screen callbacks in one Function0 whose stored code picks the branch invoke
 * runs against the owning RecordingFileSource. Codes 0 and 1 build objects, a playback controller
 * and a loading dialog; codes 2 and 3 reset the play icon or run the owner's dismiss callback; any
 * other code toggles play and pause. The controller from code 0 receives a code-2 instance as one
 * of its callbacks.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.lifecycle.LifecycleOwnerKt;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.JobKt;

import zenvetec.mirror.free.R;

/**
 * One Function0 class; the action code fixed at construction selects what invoke does.
 */
public final class PreviewControlAction implements Function0 {
    public final int action;
    public final RecordingFileSource owner;

    @Override
    public Object invoke() {
        switch (this.action) {
            case 0:
                RecordingFileSource recordingFileSource = this.owner;
                Lazy seekBarLazy = recordingFileSource.seekBar;
                // Passes the seek bar's current progress and maximum, plus a code-2 instance that
                // sets the play icon whenever the controller invokes it.
                return new FreezeController(((SeekBar) seekBarLazy.getValue()).getProgress(), ((SeekBar) seekBarLazy.getValue()).getMax(), 15.0f, new FunctionDispatcher(recordingFileSource, 13), new PreviewControlAction(recordingFileSource, 2), 0.0f, 32, null);
            case 1:
                // Builds a fresh dialog holder on each invoke, so every call returns a new dialog.
                ProgressDialogHolder loadingDialog = new ProgressDialogHolder(Objects.requireNonNull(this.owner.requireContext()));
                RecordingFileSource recordingFileSource2 = this.owner;
                // Cancelling the dialog cancels the work the owner's page has started.
                loadingDialog.requireDialog().setOnCancelListener(dialog -> JobKt.cancelChildren(LifecycleOwnerKt.getLifecycleScope(recordingFileSource2.getViewLifecycleOwner()).getCoroutineContext(), null));
                return loadingDialog;
            case 2:
                ((ImageView) this.owner.playButton.getValue()).setImageResource(R.drawable.ic_play_drawable);
                return UnitObject.INSTANCE;
            case 3:
                this.owner.onDismiss.invoke();
                return UnitObject.INSTANCE;
            // Any code other than 0 to 3 lands here.
            default:
                Lazy lazy = this.owner.playButton;
                Lazy observableLazy = this.owner.state;
                // The icon shows the next available action, pause while playing and play while
                // paused; each click is logged before the state changes.
                if (((FreezeController) observableLazy.getValue()).isPlaying) {
                    CoroutineUtils.logEvent("Preview3dPauseClick");
                    ((FreezeController) observableLazy.getValue()).pause();
                    ((ImageView) lazy.getValue()).setImageResource(R.drawable.ic_play_drawable);
                } else {
                    CoroutineUtils.logEvent("Preview3dPlayClick");
                    ((FreezeController) observableLazy.getValue()).play();
                    ((ImageView) lazy.getValue()).setImageResource(R.drawable.ic_pause_drawable);
                }
                return UnitObject.INSTANCE;
        }
    }

    public PreviewControlAction(RecordingFileSource recordingFileSource, int i) {
        this.action = i;
        this.owner = recordingFileSource;
    }
}
