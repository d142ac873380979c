/*
 * Keeps one app-open ad in static state, loading it on demand and showing it when an activity
 * asks. showAdIfAvailable checks its guards, then either starts loadAd when the ad is missing or
 * older than four hours, or shows the ad and logs a display event. loadAd sets isLoading and hands
 * the request to the shared loader. Static setup registers a click handler and two debug-menu
 * entries, one of which is read again when the frequency check is decided.
 */
package unnamed;

import android.app.Activity;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import com.zenrolio.foundation.common.logging.LoggerFactory;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class AppOpenAdManager {
    public static final Logger2 logger;
    public static final AppOpenAdLoader loader;
    public static final DisplayCallbacks displayCallbacks;
    public static final LoadCallbacks loadCallbacks;
    public static Activity currentActivity;
    /**
     * Wall-clock milliseconds of the current ad's load; both loadAd and showAdIfAvailable treat an
     * ad as stale 14,400,000 ms (four hours) after it.
     */
    public static long loadTime;
    /**
     * When zero, showAdIfAvailable goes on to the display step; when non-zero and the debug
     * frequency switch is off, it ends in an illegal-state error.
     */
    public static long lastFetchTime;
    /**
     * Measured on the elapsedRealtime clock, not wall time; zero means nothing has been shown yet,
     * so the show path skips the throttle computation.
     */
    public static long lastDisplayTime;
    public static AppOpenAd ad;
    public static boolean isLoading;
    /**
     * Set just before showing, so further showAdIfAvailable calls return at once while an ad is on
     * screen.
     */
    public static boolean isShowingAd;
    /**
     * One-shot suppression: the next showAdIfAvailable call clears it and returns without showing.
     */
    public static boolean skipNextShow;

    static {
        logger = LoggerFactory.getLogger("AppOpenAdManager");
        loader = new AppOpenAdLoader();
        displayCallbacks = new DisplayCallbacks();
        loadCallbacks = new LoadCallbacks();

        // The single ClickHandler is appended to the handler list of both click targets, creating
        // each list on first use, so both targets share one instance.
        List<ClickTarget> entriesArr = CollectionUtils.listOf(new ClickTarget[]{
                ClickTarget.GoToAppStore,
                ClickTarget.OpenWebPage
        });
        ClickHandler clickHandler = new ClickHandler(2);
        LinkedHashMap handlersMap = ClickRegistry.handlers;

        Iterator iterator = entriesArr.iterator();

        while (iterator.hasNext()) {
            ClickTarget clickActionName = (ClickTarget) iterator.next();
            clickActionName.getClass();
            LinkedHashMap handlers = ClickRegistry.handlers;
            Object targetHandlers = handlers.get(clickActionName);
            if (targetHandlers == null) {
                targetHandlers = new ArrayList<>();
                handlers.put(clickActionName, targetHandlers);
            }
            ((List) targetHandlers).add(clickHandler);
        }

        // Adds a debug action that runs AppOpenAdAction, and a toggle stored under the key that
        // showAdIfAvailable later reads to bypass the frequency check.
        MenuCategory category = DebugMenu.adsCategory;
        String arg1 = "Show AppOpen";
        AppOpenAdAction arg3 = new AppOpenAdAction(29);

        DebugMenu.addAction$default(category, arg1, null, arg3, 4);

        DebugMenu.addOption$default(
                category,
                "Disable frequency cap for AppOpen",
                "DEBUG_MENU_DISABLE_FREQ_CAP_APPOPEN",
                null,
                20);
    }

    /**
     * Returns at once while a request is running; otherwise requests a new ad only when none is
     * held or the held one is at least four hours old, and only if ads are enabled and the device
     * is not blacklisted.
     */
    public static void loadAd() {
        if (isLoading) {
            return;
        }
        long timeSinceLoad = System.currentTimeMillis() - loadTime;
        // Example: loadTime 1,000,000 and now 15,400,000 give exactly 14,400,000 ms, which already
        // counts as expired.
        boolean isExpired = timeSinceLoad >= 14400000;
        boolean hasAd = ad != null;
        if (!hasAd || isExpired) {
            ProfileState.instance.getClass();
            AdFeatures.Settings settings = null;
            AdFeatures features = settings.get().features;
            if (!features.isAdsEnabled()) {
                return;
            }
            if (DeviceChecks.isBlacklistedDevice()) {
                logger.warn("Not loading AppOpen Ad because device is blacklisted");
                return;
            }
            isLoading = true;
            // Dropping the old ad before loading means showAdIfAvailable finds no ad while the
            // request runs and cannot show a stale one.
            ad = null;
            // loadCallbacks clears isLoading when the request ends.
            loader.load();
        }
    }

    public static final void showAdIfAvailable(Activity activity) {
        if (isShowingAd) {
            return;
        }
        if (skipNextShow) {
            skipNextShow = false;
            return;
        }
        ProfileState.instance.getClass();
        AdFeatures.Settings settings = null;
        AdFeatures features = settings.get().features;
        if (!features.isAdsEnabled()) {
            return;
        }
        long timeSinceLoad = System.currentTimeMillis() - loadTime;
        boolean isFresh = timeSinceLoad < 14400000;
        AppOpenAd ad = AppOpenAdManager.ad;
        // Without a usable ad this call only triggers a load; nothing is shown for this activity
        // this time.
        if (ad == null || !isFresh) {
            loadAd();
            activity.getResources().getConfiguration().getClass();
            return;
        }
        boolean isDebugFreqCapDisabled = DebugMenu.isEnabled()
                && BaseApplication.getComponent().getBoolean("DEBUG_MENU_DISABLE_FREQ_CAP_APPOPEN", false);
        // The display step runs when the debug switch is on or lastFetchTime is zero; any other
        // state falls through to the illegal-state error below.
        if (isDebugFreqCapDisabled || lastFetchTime == 0) {
            LogSink logSink;
            boolean isNotThrottled;
            if (lastDisplayTime != 0) {
                logSink = LogSink.INSTANCE;
                long elapsedRealtime = SystemClock.elapsedRealtime() - lastDisplayTime;
                isNotThrottled = elapsedRealtime / 1000 >= 0;
            } else {
                logSink = LogSink.INSTANCE;
                isNotThrottled = true;
            }
            if (isNotThrottled) {
                isShowingAd = true;
                StateRecord record = new StateRecord();
                record.label = "";

                ad.show(activity, record);

                logSink.log(new AnalyticsEvent("AppOpenAdsDisplay"));
            } else {
                logSink.log(new AnalyticsEvent("AppOpenDisplayThrottled"));
            }
            return;
        }
        Errors.illegalState("No configuration provided");
    }

    /**
     * Returns false whenever the debug menu is off; otherwise reads the Kotlin delegated Boolean
     * property at index 9 of DebugMenu's delegated property array.
     */
    public static boolean isTestAppOpenAdsEnabled() {
        if (!DebugMenu.isEnabled()) {
            return false;
        }

        ReadWriteProperty property = DebugMenu.isTestAppOpenAds$delegate;
        KProperty[] kPropertyArray = DebugMenu.$$delegatedProperties;
        int propertyIndex = 9;
        KProperty kProp = kPropertyArray[propertyIndex];

        DebugMenu debugMenuInstance = DebugMenu.INSTANCE;

        Boolean value = (Boolean) property.getValue(debugMenuInstance, kProp);
        return value;
    }
}
