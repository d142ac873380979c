package unnamed;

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
        fragment.getParentFragmentManager().popBackStack();
    }
}
