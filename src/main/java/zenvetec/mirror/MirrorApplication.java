/*
 * Sets up the app process: on creation it runs platform initialization, builds the settings object
 * kept in a static field, attaches a notification updater to the flashlight controller and logs a
 * startup event marked with whether this is the first launch. Analytics come from a factory handed
 * to an asynchronous wrapper, which fans events out to a composite of five loggers. Ads are
 * registered through initAds, which a per-instance flag limits to its first call. getSettings
 * returns null until onCreate has assigned the field.
 */
package zenvetec.mirror;

import android.content.Context;
import android.support.multidex.MultiDex;

import com.zenrolio.foundation.analytics.AnalyticsEvent;
import com.zenrolio.foundation.analytics.AsyncUsageLogger;
import com.zenrolio.foundation.analytics.CompositeUsageLogger;
import com.zenrolio.foundation.analytics.DefaultUsageLogger;
import com.zenrolio.foundation.analytics.UsageLogger;
import com.zenrolio.foundation.analytics.crashlytics.CrashlyticsUsageLogger;
import com.zenrolio.foundation.analytics.firebase.FirebaseConfig;
import com.zenrolio.foundation.analytics.firebase.FirebaseUsageLogger;
import com.zenrolio.foundation.analytics.googleanalytics.GoogleAnalyticsUsageLogger;
import com.zenrolio.foundation.analytics.tune2.TuneGooglePlayUsageLogger;
import com.zenrolio.foundation.android.BaseApplication;
import com.zenrolio.foundation.android.advertising.support.AdProviderRegistry;
import com.zenrolio.foundation.android.init.platform.PlatformInitializer;
import com.zenrolio.foundation.android.platform.launch.LaunchState;

import zenvetec.mirror.ads.AdProviders;
import zenvetec.mirror.utils.AppConfig;
import zenvetec.mirror.utils.AppConfigHolder;
import zenvetec.mirror.utils.FlashlightController;
import zenvetec.mirror.utils.FlashlightNotification;
import zenvetec.mirror.utils.FlashlightNotificationUpdater;
import zenvetec.mirror.utils.MirrorAnalyticsEvents;
import zenvetec.mirror.utils.MirrorAppInfo;

public class MirrorApplication extends BaseApplication {
    private static MirrorAppInfo settings;
    private boolean adsInitialized;
    @Override
    public void onCreate() {
        super.onCreate();
        PlatformInitializer.initialize();

        // Must be assigned before setUpServices, which reads it back through getSettings and would
        // otherwise get null.
        settings = new MirrorAppInfo();
        setUpServices();
    }

    public static MirrorApplication getApplication() {
        return (MirrorApplication) getInstance();
    }

    public void initAds(boolean isPremium) {
        // Later calls return here, so an isPremium value passed after the first call has no
        // effect.
        if (adsInitialized) {
            return;
        }

        // The flag is set before the registry call runs, so the guard holds from this point on.
        adsInitialized = true;
        AdProviderRegistry.runAndInitialize(this, () -> registerProviders(isPremium));
    }

    private void registerProviders(boolean isPremium) {
        AdProviders.registerAvailableProviders(this, isPremium);
    }

    // region Services
    private void setUpServices() {
        final MirrorAppInfo info = getSettings();
        final boolean firstLaunch = info.isFirstLaunch();

        final FlashlightController flashlightController = FlashlightController.getInstance();
        flashlightController.addListener(new FlashlightNotificationUpdater());
        // The notification is enabled here only on first launch; on later launches this step is
        // skipped.
        if (firstLaunch) {
            FlashlightNotification.getInstance().enable(this);
        }

        // The startup event depends on firstLaunch, so first and repeat launches are logged as
        // different events.
        getAnalytics().logEvent(MirrorAnalyticsEvents.getStartupEvent(firstLaunch));
    }

    public static MirrorAppInfo getSettings() {
        return settings;
    }
    // endregion

    // region Analytics
    @Override
    protected UsageLogger createAnalytics() {
        // Passes the factory as a method reference instead of a finished logger, so the wrapper
        // decides when the composite is built.
        return new AsyncUsageLogger(this::createAnalyticsService);
    }

    private UsageLogger createAnalyticsService() {
        final AppConfig config = AppConfigHolder.getInstance();

        // The predicate passed last is the filter that picks which events this config treats as
        // Firebase events.
        final FirebaseConfig firebaseConfig = new FirebaseConfig(
                1L,
                300L,
                MirrorApplication::isFirebaseProvider);

        // Each logged event is handed to this composite, which holds five loggers.
        return new CompositeUsageLogger(
                new GoogleAnalyticsUsageLogger(this, config.getAnalytics()),
                new CrashlyticsUsageLogger(getApplication()),
                new FirebaseUsageLogger(getApplication(), firebaseConfig, null),
                new DefaultUsageLogger(),
                new TuneGooglePlayUsageLogger(config.getAppId(), config.getVersionName()));
    }

    /**
     * Case-insensitive match, so labels "firebase" and "FIREBASE" both give true; a null label
     * gives false because equalsIgnoreCase returns false for null.
     */
    private static boolean isFirebaseProvider(AnalyticsEvent event) {
        return "Firebase".equalsIgnoreCase(event.getLabel());
    }
    // endregion

    // region Platform config
    @Override
    protected LaunchState.LaunchKeys createPlatformConfig() {
        // Supplies the storage key names for the launch count and the exception flag.
        return new LaunchState.LaunchKeys() {
            @Override
            public String getLaunchCountKey() {
                return "FULL_LAUNCH_COUNT";
            }

            @Override
            public String getExceptionKey() {
                return "exception_thrown";
            }
        };
    }
    // endregion

    // region Lifecycle
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs MultiDex on the base context right after super has attached it.
        MultiDex.install(base);
    }
    // endregion
}
