/*
 * Holds the promotion's preferences store and the launch bookkeeping side by side; the flagged
 * constructor only picks arguments and delegates to the main one.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Where the interstitial promotion keeps its counters and last-shown date (settings), and the
 * app's launch bookkeeping its first-show rules read (sessionInfo).
 */
public final class PromoStorage {
    public final PreferencesStore settings;
    public final SettingsRepository sessionInfo;

    public PromoStorage(PreferencesStore settings, SettingsRepository sessionInfo) {
        this.settings = settings;
        this.sessionInfo = sessionInfo;
    }

    /**
     * Bit 0 of flags takes the application's preferences for settings, bit 1 the application's
     * launch bookkeeping for sessionInfo.
     */
    public PromoStorage(PreferencesStore settings, SettingsRepository sessionInfo, int flags, DefaultConstructorMarker marker) {
        // Each set bit discards the argument passed for it: flags 2 keeps the given settings but
        // uses mainScope, and flags 3 replaces both.
        this((flags & 1) != 0 ? BaseApplication.getComponent() : settings,
                (flags & 2) != 0 ? BaseApplication.getInstance().mainScope : sessionInfo);
    }
}
