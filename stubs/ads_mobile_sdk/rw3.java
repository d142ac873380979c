// Stand-in for an internal class of Google's next-gen Mobile Ads SDK (ads_mobile_sdk.rw3, not served): a task of the SDK that can be run now (a()) or handed to its scheduler (e).
package ads_mobile_sdk;

public final class rw3 {
    /** Runs a task after a delay in milliseconds. */
    public interface Scheduler {
        void a(Runnable task, long delayMillis);
    }

    public final Scheduler e;
    private final Runnable work;

    public rw3(Scheduler scheduler, Runnable work) {
        this.e = scheduler;
        this.work = work;
    }

    /** Runs the task on the calling thread. */
    public void a() {
        this.work.run();
    }
}
