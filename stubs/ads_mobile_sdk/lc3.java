// Stand-in for an internal class of Google's next-gen Mobile Ads SDK (ads_mobile_sdk.lc3, not served): the task sources still waiting for a result, kept under a lock.
package ads_mobile_sdk;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashSet;
import java.util.Set;

public final class lc3 {
    /** The pending task sources; read and changed only while holding f. */
    public final Set<TaskCompletionSource<?>> e = new HashSet<>();
    /** The lock guarding e. */
    public final Object f = new Object();
}
