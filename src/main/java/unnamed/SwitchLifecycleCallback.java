/*
 * Observes a lifecycle and, on its first pause, runs the action kind selects.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Acts once, when its lifecycle is paused, depending on kind, and then stops observing.
 * Kind 0: a BannerAdView drops its pending delayed tasks, such as the delayed banner start.
 */
public final class SwitchLifecycleCallback implements DefaultLifecycleObserver {
    public final Object target;
    public final int kind;

    public SwitchLifecycleCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        // Removed before acting, so later pauses do nothing, and an unknown kind still detaches
        // before throwing.
        owner.getLifecycle().removeObserver(this);
        switch (kind) {
            case 0:
                // The handler is read from the target at pause time and may be null if the banner
                // never created one.
                android.os.Handler handler = ((BannerAdView) target).handler;
                if (handler != null) {
                    // A null token removes every pending callback and message on this handler, not
                    // only the delayed banner start.
                    handler.removeCallbacksAndMessages(null);
                }
                return;
            default:
                throw new IllegalArgumentException("No lifecycle action for kind " + kind);
        }
    }
}
