/*
 * Single-method predicate that decides whether a given androidx Preference matches.
 */
package unnamed;

import androidx.preference.Preference;

public interface PreferenceFilter
{

	boolean matches(Preference preference);

}
