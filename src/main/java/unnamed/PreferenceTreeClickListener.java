/*
 * Callback contract for a click on a preference, answered with a boolean.
 */
package unnamed;

import androidx.preference.Preference;

public interface PreferenceTreeClickListener {
    boolean onPreferenceTreeClick(Preference preference);
}
