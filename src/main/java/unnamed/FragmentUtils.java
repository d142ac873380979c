/*
 * Static helpers that close a fragment and tie a back-press handler to its lifecycle.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

/**
 * Fragment helpers.
 */
public final class FragmentUtils {
    private FragmentUtils() {
    }

    /**
     * Closes a fragment shown on the back stack by popping it.
     */
    public static void close(Fragment fragment) {
        // popBackStack is asynchronous and pops the top entry. It closes this fragment only when
        // the fragment is the latest back-stack entry, and the fragment is still attached when
        // this returns.
        fragment.getParentFragmentManager().popBackStack();
    }

    /**
     * Lets callback handle back presses while the fragment is at least started; it is removed when
     * the fragment is destroyed.
     */
    public static void registerCallback(Fragment fragment, OnBackPressedCallback callback) {
        // The fragment itself is the LifecycleOwner, not its view. requireActivity throws when the
        // fragment is not attached.
        fragment.requireActivity().getOnBackPressedDispatcher().addCallback(fragment, callback);
    }
}
