/*
 * Implementations get both the host activity and the clicked preference, so one handler can serve
 * several preferences.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

/**
 * Click handler of a debug menu action: runs when its preference is clicked on the debug screen.
 */
public interface TypedSupplier {
    void handlePreferenceClick(FragmentActivity activity, Preference preference);
}
