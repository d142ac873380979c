/*
 * Reacts to each write of the manager's current state. When the old and new states differ, it
 * calls the old state's onExit and logs the change. It then runs the old state's layout method
 * with false and the new state's with true. After that, whether or not the state changed, it runs
 * the manager's onStateChanged callback.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.functions.Function0;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

import zenvetec.mirror.free.R;
import zenvetec.mirror.view.activity.MainActivity;
import zenvetec.mirror.view.custom.ShutterButton;

public final class StateChangeObserver extends ObservableProperty<Object> {
    public final MirrorStateManager manager;

    public StateChangeObserver(Object initialValue, MirrorStateManager manager) {
        super(initialValue);
        this.manager = manager;
    }

    @Override
    public final void afterChange(KProperty property, Object oldValue, Object newValue) {
        CameraState newState = (CameraState) newValue;
        CameraState oldState = (CameraState) oldValue;
        // A write of the same state skips onExit and all layout work.
        if (!CoroutineUtils2.areEqual(oldState, newState)) {
            // onExit runs before any layout change, so state cleanup such as FrozenState's flag
            // reset comes first.
            oldState.onExit();
            Log.wtf("StateChanged", "Old state = " + oldState.getClass().getSimpleName() + ", New state = " + newState.getClass().getSimpleName());
            // Leaving MirrorState has no undo step. The other four states each undo their layout
            // before the new one is applied, so the entry layout wins wherever both touch a view.
            if (!(oldState instanceof MirrorStateManager.MirrorState)) {
                if (oldState instanceof MirrorStateManager.Mirror3dState) {
                    this.manager.setMirror3dLayout(false);
                } else if (oldState instanceof MirrorStateManager.FrozenState) {
                    this.manager.setFrozenLayout(false);
                } else if (oldState instanceof MirrorStateManager.RecordingState) {
                    this.manager.setRecordingLayout(false);
                } else if (oldState instanceof MirrorStateManager.PostRecordingState) {
                    this.manager.setPostRecordingLayout(false);
                }
            }
            // MirrorState's layout is applied inline: defaults 6 shows the gallery and light bulb
            // at full alpha, 2 shows the top and side controls at 0.6, and 4 with false hides the
            // how-to button.
            if (newState instanceof MirrorStateManager.MirrorState) {
                MainActivity mainActivity = this.manager.activity;
                this.manager.setMenuItemMargin(mainActivity.getLightBulbButton());
                this.manager.setHorizontalPickerEnabled(true);
                MirrorStateManager mirrorStateManager = this.manager;
                MirrorStateManager.animateViews(mirrorStateManager, new View[]{mainActivity.getGalleryButtonContainer(), mainActivity.getLightBulbButton()}, false, 6);
                MirrorStateManager.animateViews(mirrorStateManager, new View[]{mainActivity.getTopControls(), mainActivity.getSideControls()}, false, 2);
                MirrorStateManager.animateViews(mirrorStateManager, new View[]{(ImageView) mainActivity.howToButton.getValue()}, false, 4);
                mainActivity.getRotatedPreview().setVisibility(View.GONE);
                mainActivity.isModeSwitchAllowed = true;
                ShutterButton.setIconResource(mainActivity.getShutterButton(), R.drawable.ic_freeze_drawable);
                mainActivity.isLongClickFreezeEnabled = true;
            } else if (newState instanceof MirrorStateManager.Mirror3dState) {
                this.manager.setMirror3dLayout(true);
            } else if (newState instanceof MirrorStateManager.FrozenState) {
                this.manager.setFrozenLayout(true);
            } else if (newState instanceof MirrorStateManager.RecordingState) {
                this.manager.setRecordingLayout(true);
            } else if (newState instanceof MirrorStateManager.PostRecordingState) {
                this.manager.setPostRecordingLayout(true);
            }
        }
        // Runs after every write, including one that left the state unchanged.
        Function0 listener = this.manager.onStateChanged;
        if (listener != null) {
            listener.invoke();
        }
    }
}
