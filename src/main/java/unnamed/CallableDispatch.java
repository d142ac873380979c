/*
 * Wraps one of four unrelated jobs in a single Callable, choosing the job by an integer kind fixed
 * at construction. This lets one class serve several executor submissions, with the target cast to
 * whatever type that kind expects.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.internal.ConfigStorageClient;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class CallableDispatch implements Callable {
    public final int kind;
    public final Object target;

    public CallableDispatch(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object call() throws IOException {
        // Kinds 0 to 2 are matched explicitly. Any other value, including a negative one, falls
        // through to the remote config default lookup. A target of the wrong type fails with
        // ClassCastException when call runs, not when the object is built.
        return switch (kind) {
            case 0 -> ((ConfigStorageClient) target).read();
            case 1 -> CrashlyticsCore.b((CrashlyticsCore) target);
            case 2 -> DefaultHeartBeatController.d((DefaultHeartBeatController) target);
            default -> ((RemoteConfigComponent) target).getDefault();
        };
    }
}
