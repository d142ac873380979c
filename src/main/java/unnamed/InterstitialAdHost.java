package unnamed;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

/**
 * State of the app's interstitial ads that the show listeners update: the follow-up ad, the last
 * show time per ad unit id (kept in memory and in the preferences), and the activity callbacks
 * watching the show.
 */
public final class InterstitialAdHost {
    public final FollowUpAdController followUp;
    public final PreferencesStore timestampStore;
    public final Application.ActivityLifecycleCallbacks lifecycleCallbacks;
    /**
     * elapsedRealtime of the last display, per ad unit id.
     */
    public final Map<String, Long> showTimes = new HashMap<>();
    /**
     * Set when a show was interrupted (the app left while the ad was up); the next dismiss or
     * error clears it.
     */
    public boolean interrupted;

    public InterstitialAdHost(FollowUpAdController followUp, PreferencesStore timestampStore, Application.ActivityLifecycleCallbacks lifecycleCallbacks) {
        this.followUp = followUp;
        this.timestampStore = timestampStore;
        this.lifecycleCallbacks = lifecycleCallbacks;
    }
}
