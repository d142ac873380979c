/*
 * A shared flag saying whether music is playing; volatile lets a value written by the refreshing
 * task be read on other threads without locking.
 */
package unnamed;

import android.content.Context;

/**
 * Tracks whether music is playing, so an ad can start muted instead of over it. TaskDispatcher
 * kind 18 refreshes musicActive from the AudioManager; a failing check goes to errorReporter and
 * leaves the last value.
 */
public class AdListener {
    public final Context context;
    public final ErrorReporter errorReporter;
    public volatile boolean musicActive;

    public AdListener(Context context, ErrorReporter errorReporter) {
        this.context = context;
        this.errorReporter = errorReporter;
    }
}
