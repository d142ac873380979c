/*
 * Counts started activities to spot the app leaving and re-entering the foreground: the drop to
 * zero records whether that stop was a real exit, and the next rise to one shows or loads the ad
 * to match.
 */
package unnamed;

import android.app.Activity;

import com.zenrolio.androidx.listeners.adapters.ActivityLifecycleCallbacksAdapter;

/**
 * Keeps AppOpenAdManager.currentActivity and shows the app-open ad when the user returns to the
 * app: the first activity started after all of the app's activities were stopped. The app's first
 * start only requests the ad, so one is ready for the return.
 */
public final class AppOpenAdLifecycle extends ActivityLifecycleCallbacksAdapter {
    private int startedActivities;
    private boolean wasInBackground;

    @Override
    public void onActivityStarted(Activity activity) {
        AppOpenAdManager.currentActivity = activity;
        startedActivities++;
        // Only the first start after none were started counts; moving between the app's own
        // activities keeps the count above zero.
        if (startedActivities != 1) {
            return;
        }
        if (wasInBackground) {
            AppOpenAdManager.showAdIfAvailable(activity);
        } else {
            AppOpenAdManager.loadAd();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        AppOpenAdManager.currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Rotating the only activity stops it while changing configurations, so the flag stays
        // false and the recreated activity requests an ad instead of showing one.
        if (startedActivities > 0 && --startedActivities == 0) {
            wasInBackground = !activity.isChangingConfigurations();
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared only while it still points at this activity, so a newer one set by a start or
        // resume is kept.
        if (AppOpenAdManager.currentActivity == activity) {
            AppOpenAdManager.currentActivity = null;
        }
    }
}
