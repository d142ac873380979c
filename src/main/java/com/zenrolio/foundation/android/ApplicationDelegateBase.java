/*
 * Base application class. The constructor installs the single PlatformSpecific instance, records
 * the static instance and, on the first construction only, starts startup timing. onCreate then
 * sets up analytics, builds the launch settings and registers an observer that updates the launch
 * count and version on each onStart, and creates the single PurchaseManager. Every activity start
 * made through the application context passes through StartActivityGuard first. The static
 * instance and appManager are shared with other code through getInstance and getAppManager.
 */
package com.zenrolio.foundation.android;

import android.content.Intent;
import android.os.Bundle;
import android.os.Process;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.e;
import androidx.lifecycle.t;

import com.zenrolio.foundation.advertising.facebook.StartupReportHandler;
import com.zenrolio.foundation.analytics.UsageLogger;
import com.zenrolio.foundation.android.analytics.AnalyticsLogger;
import com.zenrolio.foundation.android.analytics.CompositeAnalytics;
import com.zenrolio.foundation.android.analytics.QueueingAnalytics;
import com.zenrolio.foundation.android.debug.DebugMenu;
import com.zenrolio.foundation.android.market.InAppPurchaseConfig;
import com.zenrolio.foundation.android.market.PurchaseManager;
import com.zenrolio.foundation.android.market.StoreClient;
import com.zenrolio.foundation.android.platformmanagement.AndroidPlatformInfo;
import com.zenrolio.foundation.android.platformmanagement.PreferenceStore;
import com.zenrolio.foundation.android.platformmanagement.settings.LaunchSettings;
import com.zenrolio.foundation.android.utils.performance.ColoredToast;
import com.zenrolio.foundation.android.utils.performance.internal.FirstActivityCallback;
import com.zenrolio.foundation.applicationmanagement.SettingsStore;
import com.zenrolio.foundation.applicationmanagement.market.Product;
import com.zenrolio.foundation.applicationmanagement.market.Store;
import com.zenrolio.foundation.datetime.ElapsedTime;
import com.zenrolio.foundation.general.diagnostics.Logs;
import com.zenrolio.foundation.general.diagnostics.TaggedLogger;
import com.zenrolio.foundation.inapppurchase.googleplay.GooglePlayInAppPurchaseClient;
import com.zenrolio.foundation.platformmanagement.PlatformSpecific;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import zenvetec.mirror.SettingsKeys;
import zenvetec.mirror.MirrorApplication;
import zenvetec.mirror.iap.AdsPurchaseHandler;

public abstract class ApplicationDelegateBase extends BaseApplication {

    public static SettingsStore appManager;
    public final ApplicationLifecycle applicationLifecycle;
    public LaunchSettings settings;
    public final ExceptionHandler exceptionHandler;

    public static ApplicationDelegateBase instance;

    @CallSuper
    @Override
    public void onCreate() {
        logger.debug("OnCreate %d", hashCode());
        super.onCreate();
        UsageLogger analytics;
        // With DebugMenu.enabled, events go both to AnalyticsLogger and to a QueueingAnalytics;
        // otherwise they go to the QueueingAnalytics alone.
        if (DebugMenu.enabled) {
            analytics = new CompositeAnalytics(Arrays.asList(new AnalyticsLogger(this), new QueueingAnalytics(new FirebaseIdentifierCallback(this, 0))));
        } else {
            analytics = new QueueingAnalytics(new FirebaseIdentifierCallback(this, 1));
        }
        exceptionHandler.analytics = analytics;
        // The exception handler always receives this logger, but the platform's analytics service
        // is only filled when it is still empty, so an earlier assignment is kept.
        if (PlatformSpecific.instance.analyticsService == null) {
            PlatformSpecific.getInstance().analyticsService = analytics;
        }
        getVersionName();
        getPackageName();
        PreferenceStore preferences = new PreferenceStore();
        // The cast requires the concrete application to be a MirrorApplication; any other subclass
        // fails here with a ClassCastException.
        final SettingsKeys launchKeys = new SettingsKeys((MirrorApplication) this);
        settings = new LaunchSettings(preferences, launchKeys);
        // Type 0 makes LifecycleRunnable pass the observer to lifecycle.a, and runOnMainThread
        // runs that registration on the main thread.
        applicationLifecycle.runOnMainThread(new LifecycleRunnable(applicationLifecycle, new e() {
                @Override
                public void a(t owner) {
                    androidx.lifecycle.d.d(this, owner);
                }

                @Override
                public void b(t owner) {
                    androidx.lifecycle.d.a(this, owner);
                }

                @Override
                public void d(t owner) {
                    androidx.lifecycle.d.c(this, owner);
                }

                @Override
                public void onDestroy(t owner) {
                    androidx.lifecycle.d.b(this, owner);
                }

                @Override
                public void onStart(t owner) {
                    // Adds one to the stored launch count on every onStart; a stored 4 becomes 5.
                    LaunchSettings settings = ApplicationDelegateBase.this.settings;
                    int incrementedLaunchCount = settings.getLaunchCount() + 1;
                    settings.preferences.setInt(settings.keys.getLaunchCountKey(), incrementedLaunchCount);

                    String currentVersion = ApplicationDelegateBase.getInstance().getVersionName();
                    // On the first start no version is stored, so the null previous version
                    // differs from the current one. The current version is saved, prev_version is
                    // saved as null and upgradeDate is set to now. Going from "1.2" to "1.3"
                    // stores "1.3" and a prev_version of "1.2".
                    String previousVersion = settings.preferences.getStringOrDefault("application.version", null);

                    if (!currentVersion.equals(previousVersion)) {
                        settings.preferences.setString("application.version", currentVersion);
                        settings.preferences.setString("application.prev_version", previousVersion);

                        long currentTime = new Date().getTime();
                        settings.preferences.setLong("application.upgradeDate", currentTime);
                    }
                }

                @Override
                public void onStop(t owner) {
                    androidx.lifecycle.d.f(this, owner);
                }
            }, 0));

        // The exception handler reads the launch settings built above, so these must exist before
        // any crash report uses them.
        exceptionHandler.preferences = settings;
        ((AndroidPlatformInfo) PlatformSpecific.getInstance()).isDebuggable();

        // initialize InAppPurchase
        AdsPurchaseHandler purchaseStore = new AdsPurchaseHandler();
        InAppPurchaseConfig purchaseConfig = new InAppPurchaseConfig(new GooglePlayInAppPurchaseClient(purchaseStore, false),
                purchaseStore, Collections.singletonList(MirrorApplication.adsDisabledProduct));
        // PurchaseManager may be created only once; a second onCreate throws IllegalStateException
        // before a new manager replaces the first one.
        Objects.requireNonNull(PurchaseManager.Companion);
        if (PurchaseManager.instance != null) {
            throw new IllegalStateException("Already initialized");
        }
        StoreClient purchaseClient = purchaseConfig.client;
        Store store = purchaseConfig.store;
        List<Product> products = purchaseConfig.products;
        // The manager takes the Google Play client and store from the config, with the single
        // ads-disabled product as its whole product list.
        PurchaseManager.instance = new PurchaseManager(purchaseClient, store, products, null);
    }

    /**
     * When no application object has been constructed yet, the process is killed rather than null
     * being handed to callers. Otherwise the most recently constructed instance is returned.
     */
    public static ApplicationDelegateBase getInstance() {
        if (instance == null) {
            Process.killProcess(Process.myPid());
        }
        return instance;
    }

    @NonNull
    public static UsageLogger getAnalytics() {
        return PlatformSpecific.getInstance().getAnalytics();
    }

    @NonNull
    public abstract List<UsageLogger> createAnalyticsServices();

    public ApplicationDelegateBase() {
        // A shownAt of zero marks the first construction in this process. Only then is the startup
        // time taken and the first-activity callback registered for the startup report.
        if (ColoredToast.shownAt == 0L) {
            ColoredToast.shownAt = ElapsedTime.elapsedMillis();
            registerActivityLifecycleCallbacks(new FirstActivityCallback(this, StartupReportHandler.STARTUP_REPORT));
        }
        // The instance is set before the PlatformSpecific check, so a second construction
        // reassigns the instance and then throws UnsupportedOperationException.
        ApplicationDelegateBase.instance = this;
        exceptionHandler = new ExceptionHandler();
        applicationLifecycle = new ApplicationLifecycle();
        AndroidPlatformInfo platformInfo = new AndroidPlatformInfo();
        if (PlatformSpecific.instance != null) {
            throw new UnsupportedOperationException("Cannot Initialize PlatformSpecific twice.");
        }
        PlatformSpecific.instance = platformInfo;
        Logs logs = BaseApplication.logger;
        Object[] objArr = new Object[0];
        TaggedLogger taggedLogger = logs.logger;
        // The message is formatted only when info logging is on.
        if (taggedLogger.infoEnabled) {
            taggedLogger.logFormatted("INFO", "Constructing application", objArr);
        }
    }

    public static SettingsStore getAppManager() {
        // Lazily creates a PreferenceStore on first use. Until an application has been constructed
        // this throws NullPointerException.
        if (appManager == null) {
            Objects.requireNonNull(instance);
            appManager = new PreferenceStore();
        }
        return appManager;
    }

    @Override
    public void startActivities(Intent[] intents) {
        // Intents refused by the guard are dropped silently, with no exception to the caller. For
        // arrays, one refused intent stops the whole batch.
        if (StartActivityGuard.getInstance().allAllowed(intents)) {
            super.startActivities(intents);
        }
    }

    @Override
    public void startActivities(Intent[] intents, Bundle options) {
        if (StartActivityGuard.getInstance().allAllowed(intents)) {
            super.startActivities(intents, options);
        }
    }

    @Override
    public void startActivity(Intent intent) {
        if (StartActivityGuard.getInstance().isAllowed(intent)) {
            super.startActivity(intent);
        }
    }

    @Override
    public void startActivity(Intent intent, Bundle options) {
        if (StartActivityGuard.getInstance().isAllowed(intent)) {
            super.startActivity(intent, options);
        }
    }
}
