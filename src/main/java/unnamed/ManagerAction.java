/*
 * Runs one frozen-state action as a Kotlin no-argument function, so the manager's owners can hand
 * it to anything that takes a Function0. The activity is read from the manager on each call, not
 * at construction. Unit.INSTANCE is returned because Function0<Unit> requires a value.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import zenvetec.mirror.view.activity.MainActivity;

/**
 * Actions of the frozen state that need only the state manager, picked by kind: 2 asks for the
 * storage permission that saving needs, any other kind shares the frozen frame from the dots
 * menu.
 */
public final class ManagerAction implements Function0<Unit> {
    public final MirrorStateManager manager;
    public final int kind;

    public ManagerAction(MirrorStateManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        MainActivity activity = manager.activity;
        // Every kind other than 2 takes the share branch, so an unknown kind acts as share.
        if (kind == 2) {
            // The answer goes to the storage launcher, which saves once the permission is granted.
            activity.storageLauncher.launch(Permissions.storagePermission);
        } else {
            Analytics.logEvent("FrozenDotsMenuShareClick");
            activity.observeCameraState();
        }
        return Unit.INSTANCE;
    }
}
