/*
 * Abstract application base that prepares the process. In attachBaseContext it installs secondary
 * dex files when the VM lacks multidex support. In onCreate it sets night mode, adds two crash
 * classifiers to the inherited exception handler, queues a startup task, excludes three
 * cross-promo apps and starts ads setup. It also builds the feedback and rating configurations it
 * provides through its interfaces. Both use a dark theme and attach a purchase parameter only when
 * the internet-permission check passes. A lazily created services object is reached through the
 * companion.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;

import com.zenrolio.foundation.advertising.crosspromo.CrossPromoAdProvider;
import com.zenrolio.foundation.advertising.inhouse.CrossPromoBannerApp;
import com.zenrolio.foundation.android.ZenrolioExceptionHandler;
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackConfig;
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackConfigProvider;
import com.zenrolio.foundation.android.userinteraction.rating.RatingConfig;
import com.zenrolio.foundation.android.userinteraction.rating.RatingConfigProvider;
import com.zenrolio.foundation.android.utils.GooglePlayStoreIntent;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class AppApplication extends BaseApplication implements ConfigHost, FeedbackConfigProvider, RatingConfigProvider {

    public static final Companion companion = new Companion(null);

    /**
     * Created on first access through ServiceProvider type 14, not when the class loads.
     */
    public static final Lazy servicesLazy = LazyKt.lazy(new ServiceProvider(14));

    @Override
    public void attachBaseContext(Context base) {
        // getClass() here only makes a null base fail at once with a NullPointerException.
        base.getClass();
        super.attachBaseContext(base);
        // Installs the secondary dex files unless the VM already supports multidex.
        HashSet installedApks = MultiDexHelper.installedApks;
        Log.i("MultiDex", "Installing application");
        if (MultiDexHelper.vmHasMultidexSupport) {
            Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.");
            return;
        }
        try {
            ApplicationInfo applicationInfo;
            // A failing getApplicationInfo, as on a test context, is logged and treated like a
            // missing ApplicationInfo, so startup continues without installing.
            try {
                applicationInfo = base.getApplicationInfo();
            } catch (RuntimeException e) {
                Log.w("MultiDex",
                        "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                        e);
                applicationInfo = null;
            }
            if (applicationInfo == null) {
                Log.i("MultiDex",
                        "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled.");
                return;
            }
            // The helper receives the APK file from sourceDir and the app's data directory from
            // dataDir.
            MultiDexHelper.install(base, new File(applicationInfo.sourceDir), new File(applicationInfo.dataDir));
        } catch (Exception e) {
            Log.e("MultiDex", "MultiDex installation failure", e);
            // Any failure here is logged and rethrown as a RuntimeException that keeps only the
            // message, so attachBaseContext does not return normally.
            throw new RuntimeException("MultiDex installation failed (" + e.getMessage() + ").");
        }
        Log.i("MultiDex", "install done");
    }

    public void registerExceptionHandlers() {
        // Both classifiers go into the handler's list c in this order, type 2 before type 1.
        CrashClassifier classifier = new CrashClassifier(2);
        ZenrolioExceptionHandler handler = this.exceptionHandler;
        handler.c.add(classifier);
        CrashClassifier secondClassifier = new CrashClassifier(1);
        handler.c.add(secondClassifier);
    }

    public final FeedbackConfig createFeedbackConfig() {
        List list = ConfigDefaults.ids;
        // The permission result decides below whether a purchase parameter is attached or null is
        // passed.
        boolean hasInternetPermission = PermissionChecks.hasInternetPermission();
        // The array is empty, so the builder receives no support email addresses.
        String[] supportEmails = new String[0];
        list.getClass();
        BaseApplication.getInstance().getClass();
        FeedbackConfig.Builder builder = new FeedbackConfig.Builder();
        builder.useAlternateEmail();
        builder.useDarkTheme();
        builder.setEmailParams(Arrays.copyOf(supportEmails, 0));
        builder.setPurchaseConfig(hasInternetPermission ? ExtraParams.from("") : null);
        // Each id in the shared default list becomes an issue entry, in list order; an empty list
        // adds none.
        for (Number number : (List<Number>) list) {
            builder.addIssue(number.intValue());
        }
        return builder.build();
    }

    public final RatingConfig createRatingConfig() {
        // The store page of this app.
        Intent intent = new GooglePlayStoreIntent(this);
        boolean hasInternetPermission = PermissionChecks.hasInternetPermission();
        BaseApplication.getInstance().getClass();
        RatingConfig.Builder builder = new RatingConfig.Builder(intent);
        // The rating screen is always dark and locked to portrait, whatever the device setting.
        builder.isDarkTheme = true;
        builder.purchaseInput = hasInternetPermission ? ExtraParams.from("") : null;
        List list = ConfigDefaults.ids;
        builder.forcePortraitOrientation = true;
        return builder.build();
    }

    @Override
    public void onCreate() {
        // Makes night mode 1 the default and reapplies it to every live delegate.
        // Assigned only when it differs, so live delegates are reapplied only on an actual
        // change.
        // Holding the lock keeps the delegate set stable while iterating; references already
        // cleared are skipped.
        AppCompatDelegate.setDefaultNightMode(1);
        // The default night mode is already set when the base class runs its own onCreate.
        super.onCreate();
        // Exception classifiers are in place before the startup task is queued and ads are
        // started.
        registerExceptionHandlers();
        StartupTask startupTask = new StartupTask(this);
        // onCreate does not wait for the task or use any result from it.
        TaskExecutors.executor.execute(startupTask);
        // The three apps are excluded from cross-promotion before ads setup starts on the last
        // line.
        CrossPromoAdProvider.excludeApp(CrossPromoBannerApp.EGG_TIMER);
        CrossPromoAdProvider.excludeApp(CrossPromoBannerApp.STEAK_TIMER);
        CrossPromoAdProvider.excludeApp(CrossPromoBannerApp.TIMER);
        AdsSetup.start(this);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * The first call builds the services through the lazy provider; later calls return that
         * same instance.
         */
        public static AppServices getServices() {
            return (AppServices) AppApplication.servicesLazy.getValue();
        }
    }
}
