/*
 * A single Runnable whose kind chooses among unrelated jobs, each casting payload to the type its
 * case needs, so a payload of the wrong type fails with ClassCastException only when run. The jobs
 * include recreating an activity, with a reflective relaunch on older API levels; syncing app
 * locales on API 33 and later; retrying a consent request with growing delays; draining a
 * serializing queue; tracing a fallback callback; and registering system-service listeners.
 * Instances hold no mutable state: everything that changes lives in the payload objects.
 */
package unnamed;

import ads_mobile_sdk.p32;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.LocaleManager;
import android.content.ComponentName;
import android.content.Context;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.os.LocaleList;
import android.os.Trace;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.collection.ArraySet;
import androidx.core.os.LocaleListCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.webkit.WebViewCompat;

import com.zenrolio.foundation.android.quicksettings.BaseTileService;
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackActivity;
import com.google.common.base.Preconditions;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.RejectedExecutionException;

import zenvetec.mirror.view.custom.Preview;

public final class TaskDispatcher implements Runnable {
    public final Object payload;
    /**
     * Set once at construction. Values 0 to 27 have their own branches, and cases 9 and 23 post
     * new dispatchers of kinds 9 and 28.
     */
    public final int kind;

    public TaskDispatcher(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override public final void run() {
        // Filled only in case 3, from the first live helper that has a context.
        Object localeService = null;
        switch (this.kind) {
            case 0: {
                Activity activity = (Activity) payload;
                // A finishing activity is left alone on every API level.
                if (!activity.isFinishing()) {
                    Handler handler = ActivityRecreator.mainHandler;
                    Method method = ActivityRecreator.requestRelaunchMethod;
                    int sdkInt = Build.VERSION.SDK_INT;
                    // From API 28 on, a plain recreate is used with no reflection.
                    if (sdkInt >= 28) {
                        activity.recreate();
                    } else {
                        // The reflective route needs the relaunch method on API 26 and 27 and one
                        // of the two performStop methods on every level; if those are missing,
                        // control falls to the plain recreate below.
                        if ((sdkInt != 26 && sdkInt != 27 || method != null)
                                && (ActivityRecreator.performStopMethod != null || ActivityRecreator.performStopLegacyMethod != null)) {
                            try {
                                Object token = ActivityRecreator.tokenField.get(activity);
                                if (token != null) {
                                    Object mainThread = ActivityRecreator.mainThreadField.get(activity);
                                    if (mainThread != null) {
                                        Application application = activity.getApplication();
                                        // The callbacks are registered and the first task posted
                                        // before the relaunch; the second task is posted in
                                        // finally so it is queued even if the relaunch call
                                        // throws.
                                        RecreationLifecycleCallbacks callbacks = new RecreationLifecycleCallbacks(activity);
                                        application.registerActivityLifecycleCallbacks(callbacks);
                                        handler.post(new RecreationTask(0, callbacks, token));
                                        try {
                                            if (sdkInt == 26 || sdkInt == 27) {
                                                // API 26/27 relaunch goes through the main thread object
                                                method.invoke(mainThread, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                            } else {
                                                activity.recreate();
                                            }
                                        } finally {
                                            handler.post(new RecreationTask(application, callbacks, 1));
                                        }
                                        // Returning here keeps the plain recreate below from
                                        // running a second time.
                                        return;
                                    }
                                }
                            } catch (Throwable ignored) {
                            }
                        }
                        // Reached when the reflective prerequisites are missing, when token or
                        // main thread is null, or when anything in the attempt threw, possibly
                        // after the callbacks were already registered.
                        activity.recreate();
                    }
                }
                return;
            }
            case 1: {
                DeferredActionOwner owner = (DeferredActionOwner) payload;
                owner.runDeferredAction();
                return;
            }
            case 2: {
                DeferredWorkOwner owner = (DeferredWorkOwner) payload;
                owner.doDeferredWork();
                return;
            }
            case 3: {
                Context context = (Context) payload;
                int sdkInt = Build.VERSION.SDK_INT;
                // Below API 33 the case only sets the synced flag.
                if (sdkInt >= 33) {
                    ComponentName componentName = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    // The sync runs only while the holder component is not in state 1 (enabled).
                    // It is enabled at the end with flag 1 (do not kill the app), so later runs
                    // skip it.
                    if (context.getPackageManager().getComponentEnabledSetting(componentName) != 1) {
                        LocaleListCompat locales;
                        if (sdkInt >= 33) {
                            ArraySet instances = SupportActionBarHelper.activeInstances;
                            Iterator iterator = instances.iterator();
                            // Helpers whose weak references were cleared, or that have no context,
                            // are skipped; the first usable context supplies the locale service.
                            while (iterator.hasNext()) {
                                SupportActionBarHelper helper = (SupportActionBarHelper) ((WeakReference) iterator.next()).get();
                                if (helper == null) {
                                    continue;
                                }
                                Context helperContext = ((SupportActionBarHelperImpl) helper).context;
                                if (helperContext != null) {
                                    localeService = helperContext.getSystemService("locale");
                                    break;
                                }
                            }
                            if (localeService != null) {
                                LocaleList localeList = ((LocaleManager) localeService).getApplicationLocales();
                                locales = LocaleListCompat.wrap(localeList);
                            } else {
                                locales = LocaleListCompat.getEmptyLocaleList();
                            }
                        } else {
                            locales = SupportActionBarHelper.requestedLocales;
                            if (locales == null) {
                                locales = LocaleListCompat.getEmptyLocaleList();
                            }
                        }
                        // Stored language tags are pushed to the system only when it reports no
                        // app locales, so locales set at the system level are not overwritten.
                        if (locales.isEmpty()) {
                            String languageTags = AppLocaleStorage.readLanguageTags(context);
                            Object systemService = context.getSystemService("locale");
                            if (systemService != null) {
                                ((LocaleManager) systemService).setApplicationLocales(LocaleList.forLanguageTags(languageTags));
                            }
                        }
                        context.getPackageManager().setComponentEnabledSetting(componentName, 1, 1);
                    }
                }
                // Set on every path, including below API 33 and when the component was already
                // enabled.
                SupportActionBarHelper.localesSynced = true;
                return;
            }
            case 4:
                ((BannerAdView) payload).observeLifecycle();
                return;
            case 5: {
                StoragePermissionController controller = (StoragePermissionController) payload;
                controller.onStoragePermissionResult(false);
                return;
            }
            case 6: {
                BaseTileService refresher = (BaseTileService) payload;
                refresher.onButtonClick();
                // Below API 31 a kind-3 follow-up is posted 500 ms later on a Handler bound to the
                // current thread's looper.
                if (Build.VERSION.SDK_INT < 31) {
                    new Handler().postDelayed(new DispatchRunnable2(refresher, 3), 500L);
                }
                return;
            }
            case 7: {
                PendingRunnableHolder holder = (PendingRunnableHolder) payload;
                Runnable runnable = holder.pendingRunnable;
                // The holder is cleared only after the runnable returns normally, so a runnable
                // that throws stays pending.
                if (runnable != null) {
                    runnable.run();
                    holder.pendingRunnable = null;
                }
                return;
            }
            case 8:
                DeferredInitializer.initialize((DeferredInitializer) payload);
                return;
            case 9: {
                ConsentManager consentManager = (ConsentManager) payload;
                // With retries disabled, the run does nothing at all.
                if (consentManager.retryEnabled) {
                    consentManager.requestConsentInfo(0L, false);
                    int retryCount = consentManager.retryCount;
                    // The count is raised before the check. Runs with retryCount 0, 1 and 2
                    // schedule the next attempt after 1000, 2000 and 4000 ms; the run with
                    // retryCount 3 raises it to 4 and logs exhaustion with action "3", and every
                    // run still sends one request first.
                    if ((consentManager.retryCount = retryCount + 1) <= 3) {
                        // exponential backoff between retries
                        consentManager.handler.postDelayed(new TaskDispatcher(consentManager, 9), 1000L << retryCount);
                    } else {
                        LogSink logSink = LogSink.INSTANCE;
                        int consentStatus = consentManager.consentInformation.getConsentStatus();
                        AnalyticsParam[] analyticsParams = new AnalyticsParam[2];
                        analyticsParams[0] = AnalyticsParam.Companion.of("action", String.valueOf(retryCount));
                        analyticsParams[1] = new AnalyticsParam("type", String.valueOf(consentStatus), null);
                        logSink.log(new AnalyticsEvent("GoogleConsentRetryExhausted", analyticsParams));
                    }
                }
                return;
            }
            case 10:
                ((ScheduledAction) payload).execute();
                return;
            case 11: {
                ArrayList views = (ArrayList) payload;
                // 4 is View.INVISIBLE.
                FragmentTransitionUtils.setViewsVisibility(4, views);
                return;
            }
            case 12: {
                FeedbackActivity feedbackActivity = (FeedbackActivity) payload;
                CoroutineUtils2.launch(LifecycleOwnerKt.getLifecycleScope(feedbackActivity), null, new RecordingSuspendLambda(feedbackActivity, null, null, 7), 3);
                return;
            }
            case 13:
                ((TickCounter) payload).ticks++;
                return;
            case 14: {
                Runnable task = (Runnable) payload;
                // The section is ended on success and on failure. If ending it fails while the
                // task is failing, that error is attached as suppressed so the task's own
                // throwable still propagates.
                Trace.beginSection("Cronet JavaUrlRequest.AsyncUrlRequestCallback#executeOnFallbackExecutor  onFailed running callback");
                try {
                    task.run();
                } catch (Throwable t) {
                    try {
                        Trace.endSection();
                    } catch (Throwable endError) {
                        t.addSuppressed(endError);
                    }
                    throw t;
                }
                Trace.endSection();
                return;
            }
            case 15: {
                TrafficInfoLogTask task = (TrafficInfoLogTask) payload;
                try {
                    ConnectionController request = task.request;
                    // A RuntimeException from building or logging the traffic info is logged at
                    // info level and swallowed; Errors still propagate.
                    request.trafficLogger.logTrafficInfo(request.requestId, task.buildTrafficInfo());
                } catch (RuntimeException e) {
                    Log.i("mj1", "Error while trying to log CronetTrafficInfo: ", e);
                }
                return;
            }
            case 16: {
                SerializingExecutor taskQueue = (SerializingExecutor) payload;
                ArrayDeque queue = taskQueue.queue;
                Runnable next;
                // The draining flag, read and written under the queue lock, lets only one drain
                // loop run; a second drain that finds it set returns at once.
                synchronized (queue) {
                    if (taskQueue.draining) {
                        return;
                    }
                    next = (Runnable) taskQueue.queue.pollFirst();
                    taskQueue.draining = next != null;
                }
                while (next != null) {
                    try {
                        next.run();
                    } catch (Throwable t) {
                        // hand the rest of the queue to a fresh drain before failing
                        synchronized (taskQueue.queue) {
                            taskQueue.draining = false;
                            try {
                                taskQueue.executor.execute(taskQueue.drainTask);
                            } catch (RejectedExecutionException ignored) {
                            }
                        }
                        throw t;
                    }
                    // Polling and updating the flag in one locked step means draining drops to
                    // false only once the queue has been seen empty.
                    synchronized (taskQueue.queue) {
                        next = (Runnable) taskQueue.queue.pollFirst();
                        taskQueue.draining = next != null;
                    }
                }
                return;
            }
            case 17:
                ((PendingFlagHolder) payload).pending = false;
                return;
            case 18: {
                AdListener adListener = (AdListener) payload;
                try {
                    // Any failure in the service lookup or cast is reported, and musicActive keeps
                    // its previous value.
                    adListener.musicActive = ((AudioManager) adListener.context.getSystemService("audio")).isMusicActive();
                } catch (Exception e) {
                    adListener.errorReporter.report(e);
                }
                return;
            }
            case 19: {
                Preview preview = (Preview) payload;
                ConfigManager configManager = preview.configManager;
                if (configManager != null) {
                    // The newly built configuration is stored in the manager and passed to the
                    // camera as the same object; nothing happens when there is no manager.
                    preview.getFotoapparat().updateConfiguration(configManager.configuration = configManager.configurationBuilder().build());
                }
                return;
            }
            case 20: {
                Signal starter = (Signal) payload;
                // A null payload is tolerated and simply skipped.
                if (starter != null) {
                    starter.signal();
                }
                return;
            }
            case 21: {
                // The soft keyboard is requested with flags 0 through the view's own context.
                View view = (View) payload;
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                return;
            }
            case 22: {
                WebViewCompat.WebViewStartUpCallback webViewStartUpCallback = (WebViewCompat.WebViewStartUpCallback) payload;
                // Success is reported at once with an empty result.
                webViewStartUpCallback.onSuccess(new EmptyStartUpResult());
                return;
            }
            case 23: {
                ads_mobile_sdk.ju2 scheduledTask = (ads_mobile_sdk.ju2) payload;
                ads_mobile_sdk.rw3 target = (ads_mobile_sdk.rw3) scheduledTask.a.get();
                long delay = scheduledTask.e;
                // A positive delay reschedules through kind 28, which reaches the default branch
                // and calls a() on the target; a zero or negative delay calls a() right away.
                if (delay > 0L) {
                    target.e.a(new TaskDispatcher(target, 28), delay);
                } else {
                    target.a();
                }
                return;
            }
            case 24: {
                p32 overlay = (p32) payload;
                // All work happens under the overlay's lock and is skipped when d.get() returns
                // true.
                synchronized (overlay) {
                    if (!overlay.d.get()) {
                        View container = overlay.b;
                        if (container != null) {
                            Context context = container.getContext();
                            if (context != null) {
                                View spacer = overlay.e;
                                if (spacer == null) {
                                    spacer = new View(context);
                                    // The spacer is created once and reused: full parent width
                                    // (-1) and zero height.
                                    spacer.setLayoutParams(new FrameLayout.LayoutParams(-1, 0));
                                    overlay.e = spacer;
                                }
                                // The spacer is added only when its parent is not b, so repeated
                                // runs do not add it twice.
                                if (!CoroutineUtils2.areEqual(overlay.b, spacer.getParent())) {
                                    ViewGroup viewGroup = overlay.b;
                                    if (viewGroup != null) {
                                        viewGroup.addView(overlay.e);
                                    }
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 25:
                ((HttpURLConnection) payload).disconnect();
                return;
            case 26: {
                ads_mobile_sdk.qy3 activeOpsWatcher = (ads_mobile_sdk.qy3) payload;
                ads_mobile_sdk.py3 listener = new ads_mobile_sdk.py3(activeOpsWatcher);
                // Any failure, including the NullPointerException checkNotNull throws for a
                // missing service, is swallowed, and watching simply does not start.
                try {
                    ((AppOpsManager) Preconditions.checkNotNull(activeOpsWatcher.b.getSystemService("appops")))
                            .startWatchingActive(ads_mobile_sdk.qy3.h, activeOpsWatcher.c, listener);
                } catch (Throwable ignored) {
                }
                return;
            }
            case 27: {
                ads_mobile_sdk.ra2 networkMonitor = (ads_mobile_sdk.ra2) payload;
                ads_mobile_sdk.qa2 networkCallback = new ads_mobile_sdk.qa2(networkMonitor);
                // As with the app-ops case, any failure is swallowed and no network callback is
                // left registered.
                try {
                    ((ConnectivityManager) Preconditions.checkNotNull(networkMonitor.a.getSystemService("connectivity")))
                            .registerDefaultNetworkCallback(networkCallback);
                } catch (Throwable ignored) {
                }
                return;
            }
            default:
                ((ads_mobile_sdk.rw3) payload).a();
                return;
        }
    }
}
