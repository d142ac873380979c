package unnamed;

import android.app.Activity;

/**
 * A loaded app-open ad, shown full screen over an activity once.
 */
public interface AppOpenAd {
    /**
     * record describes the show; its label names the placement.
     */
    void show(Activity activity, StateRecord record);
}
