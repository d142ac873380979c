/*
 * A Runnable that picks its work by kind only when it runs, casting target at that moment.
 */
package unnamed;

/**
 * A posted task whose work depends on kind; target must have the type that kind expects.
 * Kind 4: the delayed start of a BannerAdView's network banner.
 */
public final class SwitchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object extra;

    public SwitchRunnable(Object target, int kind) {
        // The two-argument form leaves extra null.
        this(kind, target, null);
    }

    public SwitchRunnable(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void run() {
        // An unsupported kind throws only when the task runs, on whichever thread runs it.
        switch (kind) {
            case 4:
                ((BannerAdView) target).showBannerAd();
                return;
            default:
                throw new IllegalArgumentException("No task for kind " + kind);
        }
    }
}
