/*
 * A Function0 bound to one activity and a kind set at construction. invoke acts only for kind 5
 * and throws IllegalArgumentException otherwise, so a wrong kind surfaces only when the task runs.
 */
package unnamed;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A step run on an activity once something before it is over; kind picks which. Kind 5 closes the
 * screen after the exit interstitial, whether it was shown or not.
 */
public final class ActivityTask implements Function0<Unit> {
    public final Activity activity;
    public final int kind;

    public ActivityTask(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        if (kind == 5) {
            activity.finish();
            return Unit.INSTANCE;
        }
        throw new IllegalArgumentException("Unknown kind " + kind);
    }
}
