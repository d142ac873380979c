package unnamed;

import android.widget.ImageView;
import android.widget.SeekBar;

import java.util.Objects;

import zenvetec.mirror.free.R;

/**
 * One LazyAction class; the action code fixed at construction selects what invoke does.
 */
public final class PreviewControlAction implements LazyAction {
    public final int action;
    public final RecordingFileSource owner;

    @Override
    public Object invoke() {
        // Codes 0 to 3 have their own cases; any other code toggles play and pause.
        switch (this.action) {
            case 0:
                RecordingFileSource recordingFileSource = this.owner;
                Lazy seekBarLazy = recordingFileSource.seekBar;
                // The initial state copies the seek bar's current progress and max; its code-2
                // action resets the button to the play icon.
                return new Preview3dState(((SeekBar) seekBarLazy.getValue()).getProgress(), ((SeekBar) seekBarLazy.getValue()).getMax(), 15.0f, new FunctionDispatcher(recordingFileSource, 13), new PreviewControlAction(recordingFileSource, 2), 0.0f, 32, null);
            case 1:
                // Fails fast with NullPointerException if the owner has no context.
                LoadingDialog loadingDialog = new LoadingDialog(Objects.requireNonNull(this.owner.requireContext()));
                RecordingFileSource recordingFileSource2 = this.owner;
                // The cancel listener receives both the owner and this dialog.
                loadingDialog.getDialog().setOnCancelListener(new CancelListener(recordingFileSource2, loadingDialog));
                return loadingDialog;
            case 2:
                ((ImageView) this.owner.playButton.getValue()).setImageResource(R.drawable.ic_play_drawable);
                return UnitObject.INSTANCE;
            case 3:
                this.owner.onDismiss.invoke();
                return UnitObject.INSTANCE;
            default:
                Lazy lazy = this.owner.playButton;
                ObservableLazy observableLazy = this.owner.state;
                // Reads the current state on every click; the icon always shows the next action,
                // play while paused and pause while playing.
                if (((Preview3dState) observableLazy.getValue()).isPlaying) {
                    // The analytics event is sent before the state changes.
                    CoroutineUtils.trackEvent("Preview3dPauseClick");
                    ((Preview3dState) observableLazy.getValue()).pause();
                    ((ImageView) lazy.getValue()).setImageResource(R.drawable.ic_play_drawable);
                } else {
                    CoroutineUtils.trackEvent("Preview3dPlayClick");
                    ((Preview3dState) observableLazy.getValue()).play();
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
