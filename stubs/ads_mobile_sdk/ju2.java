// Stand-in for an internal class of Google's next-gen Mobile Ads SDK (ads_mobile_sdk.ju2, not served): a request to run a task, weakly held, after a delay.
package ads_mobile_sdk;

import java.lang.ref.WeakReference;

public final class ju2 {
    /** The task to run; dropped when nothing else holds it. */
    public final WeakReference<rw3> a;
    /** The delay in milliseconds; zero or less runs the task at once. */
    public final long e;

    public ju2(rw3 task, long delayMillis) {
        this.a = new WeakReference<>(task);
        this.e = delayMillis;
    }
}
