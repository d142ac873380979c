/*
 * Shared state for interstitial shows, plus the frequency-cap check that says how long an ad unit
 * must wait before it may show again. Show listeners record display times in showTimes and in the
 * preferences. getDelaySeconds reads memory first and falls back to the saved timestamp, so the
 * cap still holds after the process restarts. Times are elapsedRealtime values, so changing the
 * wall clock does not affect them.
 */
package unnamed;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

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
    /**
     * Main-thread handler on which the ad listeners post their delayed actions.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public InterstitialAdHost(FollowUpAdController followUp, PreferencesStore timestampStore, Application.ActivityLifecycleCallbacks lifecycleCallbacks) {
        this.followUp = followUp;
        this.timestampStore = timestampStore;
        this.lifecycleCallbacks = lifecycleCallbacks;
    }

    /**
     * Seconds still to wait before config's ad unit may show again: what is left of its frequency
     * cap since its last display (in memory, else the saved timestamp); 0 when nothing is left. A
     * saved time later than now is from before a reboot and counts as no display.
     */
    public long getDelaySeconds(InterstitialAdConfig config) {
        String adUnitId = config.getAdUnitId();
        Long shown = showTimes.get(adUnitId);
        // The in-memory time wins over the saved one. The default 0 is used when no timestamp was
        // saved, and the check below treats it as never shown.
        long lastShow = shown != null ? shown : timestampStore.getLong(0L, "inter-show-timestamp-" + adUnitId);
        long now = SystemClock.elapsedRealtime();
        if (lastShow <= 0L || lastShow > now) {
            return 0L;
        }
        // For example, a cap of 30 s and a show 12,400 ms ago give 30,000 - 12,400 = 17,600 ms
        // left, which rounds up to 18 s.
        long leftMillis = config.getFrequencyCapSeconds() * 1000L - (now - lastShow);
        // Rounded up, so the action never runs before the cap has fully passed.
        return leftMillis > 0L ? (leftMillis + 999L) / 1000L : 0L;
    }
}
