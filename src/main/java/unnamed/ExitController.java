/*
 * Decides back behaviour on the main screen from the application's rating settings. enabled is
 * fixed at construction, and getConfig builds the config lazily and caches it. shouldShowPrompt
 * asks that config whether to prompt, and onPromptShown writes the prompt bookkeeping into the
 * shared preferences store. completed is left for the caller to set and read.
 */
package unnamed;

import android.app.Application;

import com.zenrolio.foundation.android.platformmanagement.settings.UserExperienceSettingsImpl;
import com.zenrolio.foundation.android.userinteraction.rating.RatingConfig;
import com.zenrolio.foundation.android.userinteraction.rating.RatingConfigProvider;

/**
 * What back does on the main screen once no drawer or secondary state is in the way
 * (OnBackPressHandler kind 2): offer the exit prompt (rate, stay or leave) when a rating prompt is
 * due, otherwise leave through the exit interstitial.
 */
public final class ExitController {
    private final Application application;
    private RatingConfig config;

    /**
     * Whether back on the main screen goes through the exit flow at all: only when the
     * application supplies rating settings (RatingConfigProvider).
     */
    public final boolean enabled;

    /**
     * Set once the user has confirmed leaving in the exit prompt; back then leaves at once.
     */
    public boolean completed;

    public ExitController(Application application) {
        this.application = application;
        enabled = application instanceof RatingConfigProvider;
    }

    /**
     * The app's rating settings, which the exit prompt shows and rates with; built on first use.
     * Null when the application supplies none.
     */
    public RatingConfig getConfig() {
        // A provider that returns null is asked again on the next call; a non-null config is built
        // only once.
        if (config == null && enabled) {
            config = ((RatingConfigProvider) application).createRatingConfig();
        }
        return config;
    }

    /**
     * True when the rating settings allow a rating prompt now (launch count since the last show,
     * shows so far, no choice made yet, network).
     */
    public boolean shouldShowPrompt() {
        RatingConfig config = getConfig();
        // False both when the app supplies no rating settings and when the settings say it is not
        // yet time.
        return config != null && config.shouldShowRating();
    }

    /**
     * Records a show of the prompt under the rating prompt's keys (the launch it was shown at, one
     * more show, the time), so the next prompt waits for more launches.
     */
    public void onPromptShown() {
        PreferencesStore preferences = BaseApplication.getComponent();
        preferences.putBoolean("RATING_SCREEN_DISPLAYED", true);
        // Needs a non-null config whose settings are a UserExperienceSettingsImpl, or this throws.
        // The store's put methods take the value first and the key second.
        preferences.putInt(((UserExperienceSettingsImpl) getConfig().userExperienceSettings).getLaunchCount(), "RATING_SHOWN_LAUNCH_NUMBER");
        // A read-modify-write with a default of 0: the first show stores 1 and the third stores 3.
        preferences.putInt(preferences.getInt(0, "RATING_SHOW_COUNT") + 1, "RATING_SHOW_COUNT");
        preferences.putLong(System.currentTimeMillis(), "RATING_SHOWN_DATE");
    }
}
