/*
 * A callback given both the host activity and the clicked preference, so the action needs no
 * stored references of its own.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import androidx.preference.Preference;

/**
 * The action of a debug-menu preference, run when it is clicked on the screen of host.
 */
public interface PreferenceActionListener {
    void onPreferenceAction(FragmentActivity host, Preference preference);
}
