/*
 * Every constructed instance adds itself to a static weak set, through which a locale sync can
 * reach the delegates still alive.
 */
package unnamed;

import androidx.collection.ArraySet;
import androidx.core.os.LocaleListCompat;

import java.lang.ref.WeakReference;

/**
 * The app-wide state of the per-app locale support of AppCompat delegates (appcompat 1.6's
 * AppCompatDelegate statics; the appcompat on the class path has no per-app locales). Read by the
 * locale sync of TaskDispatcher kind 3.
 */
public abstract class SupportActionBarHelper {
    /**
     * Every delegate created so far, weakly held; guarded by itself.
     */
    public static final ArraySet<WeakReference<SupportActionBarHelper>> activeInstances = new ArraySet<>();
    /**
     * The locales the app asked for below API 33; null until it asks.
     */
    public static LocaleListCompat requestedLocales;
    /**
     * Set once the stored locales were synced with the platform.
     */
    public static boolean localesSynced;

    protected SupportActionBarHelper() {
        // ArraySet is not thread-safe, so synchronizing on the set keeps adds made from different
        // threads apart.
        synchronized (activeInstances) {
            // Weak references let a finished activity's delegate be collected while its entry
            // stays in the set; readers must skip cleared references.
            activeInstances.add(new WeakReference<>(this));
        }
    }
}
