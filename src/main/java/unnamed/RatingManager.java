/*
 * Reads and writes rating-prompt state in a preferences store under fixed string keys. The current
 * launch count comes from the settings repository and stamps when the prompt was shown, alongside
 * a timestamp and a running show count.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RatingManager implements RatingProvider {
    public final PreferencesStore preferences;
    public final SettingsRepository launchCounter;

    static {
        new Companion(null);
    }

    public RatingManager() {
        this(null, 1, null);
    }

    public RatingManager(String s) {
        // With no name, the component's store is used directly; otherwise it is wrapped in
        // PrefixedPreferences with the given name.
        preferences = s == null ? BaseApplication.getComponent() : new PrefixedPreferences(BaseApplication.getComponent(), s);
        launchCounter = BaseApplication.getInstance().mainScope;
    }

    public RatingManager(String prefsName, int i, DefaultConstructorMarker marker) {
        // Bit 1 of i marks prefsName as omitted, and null is used instead; the no-argument
        // constructor passes 1.
        this((i & 1) != 0 ? null : prefsName);
    }

    public final int getRatingValue() {
        return preferences.getInt(0, "RATING_VALUE");
    }

    public final RatingConstants getUserChoice() {
        int choice = preferences.getInt(0, "RATING_USER_CHOICE");
        // Linear search for the first entry whose value equals the stored int; if no entry
        // matches, NONE is returned.
        Iterator<RatingConstants> it = RatingConstants.entries.iterator();
        Object o;
        do {
            if (!it.hasNext()) {
                o = null;
                break;
            }
            o = it.next();
        } while (((RatingConstants) o).value != choice);
        RatingConstants match = (RatingConstants) o;
        if (match == null) {
            return RatingConstants.NONE;
        }
        return match;
    }

    public final void markRatingShown() {
        PreferencesStore s = preferences;
        s.putBoolean("RATING_SCREEN_DISPLAYED", true);
        s.putInt(launchCounter.getLaunchCount(), "RATING_SHOWN_LAUNCH_NUMBER");
        // The show count is read, incremented and written back, so each call adds one.
        s.putInt(s.getInt(0, "RATING_SHOW_COUNT") + 1, "RATING_SHOW_COUNT");
        s.putLong(System.currentTimeMillis(), "RATING_SHOWN_DATE");
    }

    public final void postponeRating(int launchPostpone, int daysPostpone) {
        // Example: a launch count of 10 and a launchPostpone of 3 store 7 as the shown launch
        // number.
        int shownLaunch = launchCounter.getLaunchCount() - launchPostpone;
        PreferencesStore s = preferences;
        s.putInt(shownLaunch, "RATING_SHOWN_LAUNCH_NUMBER");
        // The long literal makes the multiplication 64-bit, so large day counts cannot overflow
        // int; for example, 2 days gives now minus 172,800,001 ms.
        s.putLong((System.currentTimeMillis() - daysPostpone * 86400000L) - 1, "RATING_SHOWN_DATE");
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
