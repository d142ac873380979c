/*
 * Extends a callbacks adapter and overrides only onActivityCreated. Each activity created without
 * saved state and with an intent has that intent handed to NotificationPromotionService's
 * companion, which reads the click from its extras.
 */
package lifecycle;

import android.app.Activity;
import android.os.Bundle;

import com.zenrolio.androidx.listeners.adapters.ActivityLifecycleCallbacksAdapter;
import com.zenrolio.marketing.provider.FirebaseWrappedInitProvider;
import com.zenrolio.marketing.service.NotificationPromotionService;

/**
 * Activity callbacks that FirebaseWrappedInitProvider registers: an activity started from a tapped
 * marketing notification (its intent carries the message's "type" and, for "open_link", its
 * "click_link") hands that click to NotificationPromotionService.handleNotificationClick, which
 * opens the app or the link.
 */
public final class ProviderActivityCallbacks extends ActivityLifecycleCallbacksAdapter {
    /** The provider that registered these callbacks. */
    public final FirebaseWrappedInitProvider provider;

    public ProviderActivityCallbacks(FirebaseWrappedInitProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        super.onActivityCreated(activity, bundle);
        // A saved state means the activity is being re-created and its intent was handled the
        // first time.
        if (bundle == null && activity.getIntent() != null) {
            // Every activity created fresh with an intent reaches here, not only those launched
            // from a notification.
            NotificationPromotionService.Companion.handleNotificationClick(activity, activity.getIntent());
        }
    }
}
