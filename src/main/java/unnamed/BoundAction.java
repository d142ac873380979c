/*
 * Runs one main-screen action as a no-argument function. The kind chosen at construction decides
 * how target is cast, so a target of the wrong type fails with ClassCastException only when invoke
 * runs.
 */
package unnamed;

import android.net.Uri;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import zenvetec.mirror.view.activity.MainActivity;

/**
 * Actions of the main screen's states that need the state manager and one more object, picked by
 * kind:
 * 4 saves the frozen frame (target: the FrozenState),
 * 5 deletes the frozen frame saved before, from the dots menu (target: that MainMenuPopup),
 * any other kind deletes the 3D set saved from this playback, from the dots menu (target: the
 * PostRecordingState).
 */
public final class BoundAction implements Function0<Unit> {
    public final int kind;
    public final MirrorStateManager manager;
    public final Object target;

    public BoundAction(int kind, MirrorStateManager manager, Object target) {
        this.kind = kind;
        this.manager = manager;
        this.target = target;
    }

    @Override
    public Unit invoke() {
        MainActivity activity = manager.activity;
        switch (kind) {
            case 4:
                activity.launchCapture();
                // Marks this freeze as saved; the flag is cleared when the frozen state is left.
                ((MirrorStateManager.FrozenState) target).frozenFlag = true;
                break;
            case 5:
                // The deletion runs as a coroutine in the activity's lifecycle scope, so it stops
                // with the activity.
                CoroutineUtils2.launch(LifecycleOwnerKt.getLifecycleScope(activity), null, new FrozenDeleteCoroutine(manager, (MainMenuPopup) target), 3);
                break;
            default:
                Analytics.logEvent("Dots3dMenuDeleteClick");
                MirrorStateManager.PostRecordingState state = (MirrorStateManager.PostRecordingState) target;
                // Only the set this playback saved is deleted. Once deleted, leaving the playback
                // asks again whether to save.
                Uri uri = state.savedUri;
                // delete returns the number of rows removed. When that is 0, or savedUri is
                // already null, the state stays as it was and no background task starts.
                if (uri != null && activity.getContentResolver().delete(uri, null, null) > 0) {
                    state.savedUri = null;
                    state.saveRequested = false;
                    // The background task follows only a delete that actually removed something.
                    manager.launchBackgroundTask();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
