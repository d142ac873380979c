/*
 * Stateless: each onWindowReady call subtracts StartupTimer.startTimeMillis from
 * PlatformUtils.currentTime and logs the difference under tag AppStartup.
 */
package unnamed;

import android.util.Log;

/**
 * Reports how long the app took from process start (StartupTimer) to the first frame of its first
 * activity.
 */
public final class ActivityTracker implements WindowReadyListener {

    @Override
    public void onWindowReady() {
        long duration = PlatformUtils.currentTime() - StartupTimer.startTimeMillis;
        Log.i("AppStartup", "Startup took " + duration + " ms");
    }
}
