/*
 * Static pass-throughs with no instances. Each one forwards a single call to a fragment-library
 * member and returns its result unchanged. They keep no state. The only call order they need is
 * that getContext must wait until the manager is attached.
 */
package androidx.fragment.app;

import android.content.Context;

import androidx.core.app.SharedElementCallback;

/**
 * Members of the fragment library that are package-private there but that copies of its code
 * elsewhere in the app call (a manager's parent fragment and host context, the logging switch,
 * a fragment's shared-element callback, the framework transition implementation); hence this class
 * in the library's package.
 */
public final class FragmentAccess {

    private FragmentAccess() {
    }

    /**
     * The fragment whose child manager this is; null for an activity's own manager.
     */
    public static Fragment getParent(FragmentManager manager) {
        return manager.getParent();
    }

    /**
     * The context of the manager's host. Throws NullPointerException before the manager is
     * attached to a host.
     */
    public static Context getContext(FragmentManager manager) {
        return manager.getHost().getContext();
    }

    /**
     * Whether the fragment library logs at level (a Log priority such as Log.VERBOSE).
     */
    public static boolean isLoggingEnabled(int level) {
        // This is a static check in the library, so it needs no manager.
        return FragmentManager.isLoggingEnabled(level);
    }

    public static SharedElementCallback getEnterTransitionCallback(Fragment fragment) {
        return fragment.getEnterTransitionCallback();
    }

    /**
     * A new transition implementation over the framework's android.transition classes.
     */
    public static FragmentTransitionImpl newFrameworkTransitionImpl() {
        // Each call builds a new instance and nothing is cached, so a caller that wants one shared
        // instance must keep it.
        return new FragmentTransitionCompat21();
    }
}
