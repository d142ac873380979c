/*
 * Base Application that wires up app-wide services: exception handling, the process lifecycle
 * tracker, launch tracking, analytics registration and a guard on startActivity and
 * startActivities. The constructor sets the static instance and the handlers. onCreate then
 * records the launch and makes the LaunchTracker the exception handler's fatal handler.
 * registerAnalyticsFactory defers creating the UsageLogger until the platform asks for it.
 * Subclasses supply createAnalytics and may override the exception handler, the configuration
 * store and the launch keys. Low-memory and configuration events are forwarded to every entry in
 * callbacks.
 */
package com.zenrolio.foundation.android;

import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.os.UserManager;
import android.webkit.WebView;

import com.zenrolio.foundation.analytics.UsageLogger;
import com.zenrolio.foundation.analytics.UsageLoggerFactory;
import com.zenrolio.foundation.android.market.StoreProvider;
import com.zenrolio.foundation.android.platform.AndroidKeyValueStore;
import com.zenrolio.foundation.android.platform.AndroidPlatform;
import com.zenrolio.foundation.android.platform.launch.LaunchState;
import com.zenrolio.foundation.android.platform.launch.LaunchTracker;
import com.zenrolio.foundation.app.AnalyticsHost;
import com.zenrolio.foundation.common.ObjectHelper;
import com.zenrolio.foundation.common.logging.Logger2;
import com.zenrolio.foundation.common.diagnostics.LoggerFactory;
import com.zenrolio.foundation.appstate.IKeyValueStore;

import java.util.LinkedList;
import java.util.List;

public abstract class BaseApplication extends Application {

	private static Logger2 log;

	private static BaseApplication instance;
	private final List<ComponentCallbacks> callbacks = new LinkedList<ComponentCallbacks>();

	private ExceptionHandler exceptionHandler;

    private final ApplicationLifecycle lifecycle;
    
    private LaunchTracker coreApp;

    private boolean tracingStarted;

    /**
     * This runs before any subclass constructor body, so overrides of isTracingEnabled and
     * createExceptionHandler see uninitialized subclass fields. On first construction log is also
     * still null while createExceptionHandler runs, because it is assigned further down.
     */
    protected BaseApplication() {
        startTracingIfNeeded();
		instance = this;

        exceptionHandler = createExceptionHandler();
		lifecycle = new ApplicationLifecycle();

        // The logger is named after the concrete subclass, so a subclass called MyApp logs as
        // "MyApp".
        log = LoggerFactory.getLogger(getClass().getSimpleName());
		AndroidPlatform.initialize();
		
		log.warn("Constructing application");
	}

    public static BaseApplication getInstance() {
		return instance;
	}

    public static UsageLogger getAnalytics() {
        return AnalyticsHost.getInstance().getUsageLogger();
    }

    protected abstract UsageLogger createAnalytics();

    public boolean isTracingEnabled() {
        return false;
    }

    public LaunchState getCore() {
        return coreApp;
    }

    protected LaunchState.LaunchKeys createPlatformConfig() {
        return new LaunchTracker.DefaultLaunchKeys();
    }

    protected IKeyValueStore createConfiguration() {
        return new AndroidKeyValueStore();
    }

    public void registerAnalyticsFactory() {
        AndroidPlatform.registerUsageLoggerFactory(new UsageLoggerFactory() {
            @Override
            public UsageLogger create() {
                // A new logger is created on each factory call, and the exception handler is
                // pointed at that same logger.
                UsageLogger logger = createAnalytics();
                exceptionHandler.setLogger(logger);
                return logger;
            }
        });
    }

	@Override
	public void onCreate() {
        log.debug("OnCreate %d", hashCode());

		super.onCreate();

        log.info("OnCreate Completed %d", hashCode());

        StoreProvider.setStoreName(getVersionName());
        StoreProvider.setPackageName(getAppPackage());

        // Whitelists intents whose action and component equal the app's own launch intent, so
        // starting the app's entry activity is not blocked by the time window.
        UnwantedStartActivityDetector.getInstance().addFilter(new StartActivityFilter() {
            @Override
            public boolean shouldAllow(Intent intent) {
                Intent launchIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
                return ObjectHelper.areEqual(intent.getAction(), launchIntent.getAction()) &&
                        ObjectHelper.areEqual(intent.getComponent(), launchIntent.getComponent());
            }
        });

        // The tracker is built from the overridable store and key factories and its launch is
        // recorded. Only then is it given to the exception handler as the fatal handler. Before
        // onCreate, getCore returns null.
        coreApp = new LaunchTracker(createConfiguration(), createPlatformConfig());
        coreApp.recordLaunch();

        exceptionHandler.setFatalHandler(coreApp);

        if (AnalyticsHost.getInstance().isDebugMode()) {
            // WebView debugging needs API 19. From API 24 it is further limited to when the user
            // is unlocked, and a missing UserManager turns it off.
            boolean webContentDebuggingEnabled = Build.VERSION.SDK_INT >= 19;
            if (Build.VERSION.SDK_INT >= 24) {
                UserManager userManager = getSystemService(UserManager.class);
                webContentDebuggingEnabled = userManager != null && userManager.isUserUnlocked();
            }

            if (webContentDebuggingEnabled) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
        }
	}

	protected ExceptionHandler createExceptionHandler() {
        return new ExceptionHandler();
    }

    public ApplicationLifecycle getApplicationLifecycle() {
		return lifecycle;
	}

    public ExceptionHandler getExceptionHandler() {
        return exceptionHandler;
	}

	@Override
	public void onLowMemory() {
        log.info("OnLowMemory %d", hashCode());

        super.onLowMemory();

		for(ComponentCallbacks callback : callbacks) {
			callback.onLowMemory();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {

		super.onConfigurationChanged(newConfig);

		for(ComponentCallbacks callback : callbacks) {
			callback.onConfigurationChanged(newConfig);
		}
	}

	@Override
	public void onTerminate() {
        log.debug("OnTerminate %d", hashCode());
		super.onTerminate();
	}

    public String getVersionName() {
        return getPackageInfo2().versionName;
    }
	
	protected String getAppPackage() {
	    return getPackageName();
	}
	
	/**
	 * Falls back to an empty PackageInfo when the package is not found, so getVersionName yields
	 * null instead of throwing.
	 */
	private PackageInfo getPackageInfo2() {
		PackageManager manager = getPackageManager();
		try {
			return manager.getPackageInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		return new PackageInfo();
	}

	/**
	 * Each of the four start overrides asks the detector first, and a single blocked intent in an
	 * array drops the whole batch.
	 */
	@Override
    public void startActivities(Intent[] intents) {
	    if (UnwantedStartActivityDetector.getInstance().areStartsAllowed(intents)) {
            super.startActivities(intents);
        }
        // If activity start is not allowed, do not throw an exception (or block).
    }

    @Override
    public void startActivity(Intent intent) {
		if (UnwantedStartActivityDetector.getInstance().isStartAllowed(intent)) {
			super.startActivity(intent);
		}
        // If activity start is not allowed, do not throw an exception (or block).
	}

    @Override
	public void startActivity(Intent intent, Bundle options) {
		if (UnwantedStartActivityDetector.getInstance().isStartAllowed(intent)) {
            super.startActivity(intent, options);
        }
		// If activity start is not allowed, do not throw an exception (or block).
    }

    @Override
    public void startActivities(Intent[] intents, Bundle options) {
        if (UnwantedStartActivityDetector.getInstance().areStartsAllowed(intents)) {
            super.startActivities(intents, options);
        }
        // If activity start is not allowed, do not throw an exception (or block).
    }

    /**
     * The tracingStarted flag keeps tracing from starting twice. The buffer is 1024 * 1024 * 64 =
     * 67,108,864 bytes, and the trace goes to a fixed path on external storage.
     */
    private void startTracingIfNeeded() {
        if (isTracingEnabled() && !tracingStarted) {
            tracingStarted = true;
            Debug.startMethodTracing("/sdcard/application.trace", 1024 * 1024 * 64);
        }
    }
}
