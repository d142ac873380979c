/*
 * Wraps one Locale; getInstance reads the first locale of the system configuration.
 */
package unnamed;

import android.content.res.Resources;

import java.util.Locale;

/**
 * The device's language setting, as opposed to the language the app may show itself in.
 */
public final class LocaleProvider {
    public final Locale locale;

    public LocaleProvider(Locale locale) {
        this.locale = locale;
    }

    /**
     * The system locale as it is now, read from the system configuration.
     */
    public static LocaleProvider getInstance() {
        // Resources.getSystem ignores any locale the app applies to its own resources. Index 0 is
        // the user's top preferred language.
        return new LocaleProvider(Resources.getSystem().getConfiguration().getLocales().get(0));
    }
}
