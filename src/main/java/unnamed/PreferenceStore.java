package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceScreen;

public class PreferenceStore
{

	public final Context context;

	public PreferenceListener dialogHelper;

	public PreferenceListener preferenceHelper;

	public PreferenceListener screenHelper;

	public PreferenceStore(Context context) {
		this.context = context;
		// Follows the default shared preferences file naming: the package name plus
		// "_preferences".
		prefsName = context.getPackageName() + "_preferences";
		prefs = null;
	}

	/**
	 * Return a {@link SharedPreferences.Editor} instance that can be used to
	 * edit the Preferences value.
	 * <P>
	 * In batch mode the same Editor instance is returned each time.
	 *
	 * @return A new or recycled Editor instance.
	 */
	public final SharedPreferences.Editor getEditor()
	{
		// In batch mode one editor is shared, so edits accumulate until the caller commits that
		// editor.
		if (batchMode)
		{
			if (editor == null)
				editor = getPreferences().edit();
			return editor;
		}
		else
		{
			return getPreferences().edit();
		}
	}

	/**
	 * Returns the {@link SharedPreferences} named {@link #prefsName}, loading them on first use.
	 *
	 * @see Context#getSharedPreferences(String, int)
	 */
	public final SharedPreferences getPreferences()
	{
		if (prefs == null)
			prefs = context.getSharedPreferences(prefsName, 0);
		return prefs;
	}

	/**
	 * The name of the {@link SharedPreferences} file associated with this {@link PreferenceStore}.
	 */
	public final String prefsName;

	public long lastChecked = 0L;

	/**
	 * The {@link SharedPreferences.Editor} instance to use when in Batch Mode.
	 */
	public SharedPreferences.Editor editor;

	/**
	 * Determines whether batch-mode should be used when editing preferences.
	 */
	public boolean batchMode;

	/**
	 * A copy of the prefs value which is lazy loaded when getPreferences() is called.
	 */
	public SharedPreferences prefs;

	public PreferenceScreen screen;
}
