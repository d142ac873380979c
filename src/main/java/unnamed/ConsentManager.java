/*
 * Drives the consent flow for one activity. requestConsentInfo asks ConsentInformation for a
 * status update, loadConsentForm loads a form, showForm shows it once the activity is resumed, and
 * finishConsentFlow logs the outcome and passes it to the callback. Each step logs an analytics
 * event through LogSink that carries the application launch count and the sessionCounter value.
 * startHandler holds the timer posted by requestConsentInfo, and showForm clears it before it
 * shows a form or ends the flow. registerConnectivityCallback and unregister are paired through
 * networkCallbackRegistered, and handler moves onNetworkAvailable work to the main thread.
 */
package unnamed;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.ComponentActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.zenrolio.foundation.analytics.DurationBuckets;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class ConsentManager {
  /**
   * Set by showForm just before a form is shown; while it is true, later showForm calls only log
   * an already_showing skip. showForm never clears it.
   */
  public boolean formShowing;

  /**
   * Time of the latest show, read from MonotonicClock in showForm.
   */
  public MonotonicTimeMark lastShowTime;

  /**
   * Set by requestConsentInfo when immediate is false, in place of posting a timer.
   */
  public boolean pendingRequest;

  /**
   * Counts requestConsentInfo calls; it is incremented before logging, so the first request logs
   * action "1".
   */
  public int requestCount;

  /**
   * Receives every result that finishConsentFlow reports; it is cast to ConsentFlowController
   * there, so it must be one.
   */
  public final ConsentCallback callback;

  /**
   * Form waiting to be shown; showForm drops it for a dead activity or the test-environment
   * shortcut, and onConsentReset drops it too, but starting a show keeps it.
   */
  public ConsentForm consentForm;

  public final ConsentInformation consentInformation;
  public final Activity activity;
  public final Lifecycle lifecycle;

  public boolean loaded;
  /**
   * Separate from startHandler, so clearing the start timer never removes a retry posted by
   * onNetworkAvailable.
   */
  public final Handler handler;
  public final ConnectivityCallback networkCallback;
  /**
   * True only between a successful registerNetworkCallback and the next unregister call.
   */
  public boolean networkCallbackRegistered;

  /**
   * Holds the DelayedRequest posted by requestConsentInfo; showForm removes every message on it
   * with removeCallbacksAndMessages(null).
   */
  public final Handler startHandler;

  /**
   * Incremented only when showForm actually starts a form.
   */
  public int showCount;

  public final SessionCounter sessionCounter;

  public int unusedCounter;

  public MonotonicTimeMark lastRequestTime;

  /**
   * Static, so it is shared by all instances; showForm reads it only when
   * Environment.isTestEnvironment() is true.
   */
  public static boolean isShowing;

  static {
    new Companion(null);
  }

  public ConsentManager(ComponentActivity bundle2, ConsentCallback callback) {
    // Uses the activity's own lifecycle.
    this(bundle2, bundle2.getLifecycle(), callback);
  }

  public ConsentManager(Activity activity, Lifecycle lifecycle, ConsentCallback callback) {
    this.activity = activity;
    this.lifecycle = lifecycle;
    this.callback = callback;

    this.consentInformation = UserMessagingPlatform.getConsentInformation(
        BaseApplication.getInstance());

    // Both handlers use the main looper, so everything posted to them runs on the main thread.
    Looper looper = Looper.getMainLooper();

    this.startHandler = new Handler(looper);

    this.sessionCounter = new SessionCounter(null, null, 3, null);

    this.handler = new Handler(looper);

    // ConsentAction kinds 0 and 1 are attached to the lifecycle at construction, before any
    // request is made.
    lifecycle.addObserver(new ConsentAction(this, 0));
    lifecycle.addObserver(new ConsentAction(this, 1));

    this.networkCallback = new ConnectivityCallback(this, 0);
  }

  /**
   * Logs GoogleConsentFlowFinish and then notifies the callback; isDelayed selects status
   * after_timeout or in_time. timeRange is null when lastRequestTime was never set, that is, when
   * no requestConsentInfo call came first.
   */
  public final void finishConsentFlow(ConsentResult result, boolean isDelayed) {
    MonotonicTimeMark lastRequestTime = this.lastRequestTime;
    TimeInstant timeInstant =
    lastRequestTime != null ? new TimeInstant(
        MonotonicClock.elapsedSince(lastRequestTime.nanos)) : null;

    int startScopeCount = BaseApplication.getInstance().mainScope.getLaunchCount();

    int type = this.sessionCounter.getValue();
    AnalyticsParam.Companion factory = AnalyticsParam.FACTORY;

    String resultString;
    // Labels follow ConsentResult's declaration order through ordinal(), so reordering the enum
    // relabels events. An unmatched ordinal logs a warning and returns before the event is logged
    // and before the callback is told.
    switch (result.ordinal()) {
      case 0 -> 
        resultString = "already_requested";
      case 1 -> 
        resultString = "timeout";
      case 2 -> 
        resultString = "not_required";
      case 3 -> 
        resultString = "required";
      case 4 -> 
        resultString = "failed_to_load";
      case 5 -> 
        resultString = "failed_to_show";
      case 6 -> 
        resultString = "consent_granted";
      case 7 -> 
        resultString = "consent_denied";
      case 8 -> 
        resultString = "already_obtained";
      default -> {
        Logger2.logWarning("Unknown consent result: " + result);
        return;
      }
    };

    factory.getClass();
    AnalyticsEvent event = new AnalyticsEvent(
        "GoogleConsentFlowFinish",
        new AnalyticsParam[] {
            AnalyticsParam.Companion.of(
                "result", resultString),
            AnalyticsParam.Companion.of("status",
                isDelayed ? "after_timeout" : "in_time"),
            AnalyticsParam.Companion.of(
                "timeRange",
                timeInstant != null ? DurationBuckets.getBucketLabel(TimeInstant.convert(timeInstant.timestamp)) : null),
            AnalyticsParam.Companion.of(
                "session", String.valueOf(startScopeCount)),
            AnalyticsParam.Companion.of(
                "type", String.valueOf(type)) });
    LogSink.INSTANCE.log(event);

    ((ConsentFlowController) this.callback).onConsentFlowFinished(result, isDelayed);
  }

  /**
   * Logs why showForm skipped a show and changes no state, so each caller decides whether the flow
   * also ends.
   */
  public final void logFormShowSkip(String error, String str2) {

    int count = BaseApplication.getInstance().mainScope.getLaunchCount();
    int type = this.sessionCounter.getValue();

    AnalyticsParam.FACTORY.getClass();
    AnalyticsEvent event = new AnalyticsEvent(
        "GoogleConsentFormShowSkip",
        new AnalyticsParam[] {
          AnalyticsParam.Companion.of("result", error),
          AnalyticsParam.Companion.of("placement", str2),
          AnalyticsParam.Companion.of("session", String.valueOf(count)),
          AnalyticsParam.Companion.of("type", String.valueOf(type))
        }
    );

    LogSink.INSTANCE.log(event);
  }

  /**
   * Checks run in order. Only the missing-form, test-environment and dead-activity cases end the
   * flow. already_showing and not_resumed only log, and the form stays for a later call.
   */
  public final void showForm(String placementId) {
    ConsentForm consentForm = this.consentForm;

    if (consentForm == null) {
      this.startHandler.removeCallbacksAndMessages(null);
      finishConsentFlow(
          ConsentResult.FAILED_TO_SHOW, false);
      return;
    }

    if (this.formShowing) {
      logFormShowSkip("already_showing", placementId);
      return;
    }

    if (isShowing && Environment.isTestEnvironment()) {
      this.consentForm = null;
      logFormShowSkip("already_shown", placementId);

      this.startHandler.removeCallbacksAndMessages(null);

      finishConsentFlow(
          ConsentResult.CONSENT_GRANTED, false);

      return;
    }

    Activity activity = this.activity;

    if (activity.isFinishing() || activity.isDestroyed()) {
      this.consentForm = null;
      logFormShowSkip("dead_activity", placementId);
      this.startHandler.removeCallbacksAndMessages(null);

      finishConsentFlow(
          ConsentResult.FAILED_TO_SHOW,
          false);
      return;
    }

    // Lifecycle states are ordered DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED, so any state
    // below RESUMED skips the show, for example STARTED during onStart.
    if (this.lifecycle.getCurrentState().compareTo(Lifecycle.State.RESUMED) < 0) {
      logFormShowSkip("not_resumed", placementId);
      return;
    }

    // Clearing the pending start timer first means it cannot fire while the form is up.
    this.startHandler.removeCallbacksAndMessages(null);

    // Read before the show and passed to FormShowCallback, so the callback gets the same type
    // value that is logged here.
    int sessionCount = this.sessionCounter.getValue();

    this.formShowing = true;
    this.showCount++;

    long formShowTime = MonotonicClock.read();

    this.lastShowTime = new MonotonicTimeMark(formShowTime);

    int count = BaseApplication.getInstance().mainScope.getLaunchCount();

    AnalyticsParam.Companion factory = AnalyticsParam.FACTORY;
    factory.getClass();
    String sessionString = String.valueOf(count);
    String typeString = String.valueOf(sessionCount);

    AnalyticsEvent event = new AnalyticsEvent(
        "GoogleConsentFormShow",
        new AnalyticsParam[] {
          AnalyticsParam.Companion.of("placement", placementId),
          AnalyticsParam.Companion.of("session", sessionString),
          AnalyticsParam.Companion.of("type", typeString)
        }
    );

    LogSink.INSTANCE.log(event);

    ConsentFormShower.show(
        consentForm,
        activity,
        new FormShowCallback(this, placementId, sessionCount));
  }

  /**
   * Uses a default NetworkRequest. Any exception during registration is swallowed and leaves
   * networkCallbackRegistered false.
   */
  public final void registerConnectivityCallback() {

    Object obj = ContextCompat.getSystemService(this.activity, ConnectivityManager.class);

    ConnectivityManager manager;

    if (obj == null) {
      Logger2.logWarning(
          "The service ConnectivityManager could not be retrieved.");
      return;
    }

    try {
      manager = (ConnectivityManager) obj;

      NetworkRequest request = new NetworkRequest.Builder().build();

      manager.registerNetworkCallback(request, this.networkCallback);
      this.networkCallbackRegistered = true;
    } catch (Exception e) {
      return;
    }
  }

  /**
   * The flag is cleared before the service lookup, so a missing service or a throwing
   * unregisterNetworkCallback still leaves it false, and no second unregister is attempted.
   */
  public final void unregister() {
    if (!this.networkCallbackRegistered) {
      return;
    }

    this.networkCallbackRegistered = false;

    Object obj2 = ContextCompat.getSystemService(this.activity, ConnectivityManager.class);

    ConnectivityManager connectivityManager2;

    if (obj2 == null) {
      Logger2.logWarning(
          "The service ConnectivityManager could not be retrieved.");
      return;
    }

    try {
      connectivityManager2 = (ConnectivityManager) obj2;
      ConnectivityCallback callback = this.networkCallback;
      connectivityManager2.unregisterNetworkCallback(callback);
    } catch (Exception e) {
      return;
    }
  }

  /**
   * When immediate is true, a DelayedRequest is posted on startHandler to run after delayValue
   * milliseconds. When it is false, only pendingRequest is set; for example, onNetworkAvailable
   * passes (0, false) and no timer is posted.
   */
  public final void requestConsentInfo(long delayValue, boolean immediate) {
    long nowMillis = MonotonicClock.read();

    // Set first, so finishConsentFlow measures elapsed time from this request.
    this.lastRequestTime = new MonotonicTimeMark(nowMillis);

    if (immediate) {
      DelayedRequest runnable = new DelayedRequest(this);

      this.startHandler.postDelayed(runnable, delayValue);
    } else {
      this.pendingRequest = true;
    }

    int action = ++this.requestCount;
    int type = this.sessionCounter.getValue();

    AnalyticsParam.Companion factory = AnalyticsParam.FACTORY;

    String strA = String.valueOf(action);
    factory.getClass();
    String strB = String.valueOf(type);

    AnalyticsEvent event = new AnalyticsEvent(
        "GoogleConsentRequest",
        new AnalyticsParam[] {
            AnalyticsParam.Companion.of(
                "action", strA),
            AnalyticsParam.Companion.of(
                "type", strB) });

    LogSink.INSTANCE.log(event);

    // A second clock read, taken after logging; this is the start time handed to
    // ConsentStatusTask.
    long currentTimestamp = MonotonicClock.read();

    ConsentRequestParameters params;
    ConsentStatusTask consentStatusTask;
    FunctionDispatcher failureTask;

    // Short-circuits, so the preference store is read only when the debug menu is enabled.
    boolean debugForEea = DebugMenu.isEnabled()
        && new DefaultPreferencesStore().getBoolean("DEBUG_CONSENT_FOR_EEA", false);

    ConsentDebugSettings debugSettings;

    ConsentRequestParameters.Builder builder = new ConsentRequestParameters.Builder()
        .setTagForUnderAgeOfConsent(false);

    Activity activity = this.activity;

    if (debugForEea) {
      ConsentDebugSettings.Builder builder2 = new ConsentDebugSettings.Builder(activity);

      DebugMenu.INSTANCE.getClass();
      // Adds this device's hashed id so the debug settings apply to it.
      debugSettings = builder2.addTestDeviceHashedId(DebugMenu.getDeviceIdHash())
          .setDebugGeography(1).build();

      ConsentDebugSettings settings = debugSettings;

      builder.setConsentDebugSettings(settings);
    }

    params = builder.build();
    consentStatusTask = new ConsentStatusTask(currentTimestamp, this);

    failureTask = new FunctionDispatcher(
        this,
        4);

    // A successful update goes to ConsentStatusTask through CallbackDispatcher kind 4; a failure
    // goes to FunctionDispatcher kind 4 through CallbackDispatcher kind 5.
    this.consentInformation.requestConsentInfoUpdate(
        activity,
        params,
        new CallbackDispatcher(consentStatusTask, 4),
        new CallbackDispatcher(failureTask, 5));
  }

  /**
   * The start time is read before the event is logged and passed to FormLoadTask. A failed load
   * goes to ConsentAction kind 2 through CallbackDispatcher kind 3.
   */
  public final void loadConsentForm() {
    int type;
    long start = MonotonicClock.read();

    type = this.sessionCounter.getValue();

    AnalyticsParam.Companion factory = AnalyticsParam.FACTORY;

    String strB = String.valueOf(type);
    factory.getClass();

    AnalyticsEvent event = new AnalyticsEvent(
        "GoogleConsentFormRequest",
        new AnalyticsParam[] {
            AnalyticsParam.Companion.of("type", strB)
        }
    );

    LogSink.INSTANCE.log(event);

    Activity activity = this.activity;
    FormLoadTask successTask = new FormLoadTask(start, this);

    ConsentAction failureHandler = new ConsentAction(this, 2);

    CallbackDispatcher onSuccess = new CallbackDispatcher(successTask, 2);
    CallbackDispatcher onFailure = new CallbackDispatcher(failureHandler, 3);

    UserMessagingPlatform.loadConsentForm(
        activity,
        onSuccess,
        onFailure);
  }

  /**
   * Called by ConsentStatusTask when the status is obtained but ads consent is missing: a form
   * kept from an earlier load is dropped, so it cannot be shown after that result.
   */
  public final void onConsentReset() {
    this.consentForm = null;
    this.loaded = false;
  }

  /**
   * Retries made by onNetworkAvailable; at most MAX_RETRIES for this screen.
   */
  public int retryCount;

  public static final int MAX_RETRIES = 3;

  /**
   * Whether a status request is also retried on a timer with growing delays (TaskDispatcher kind
   * 9, which counts in retryCount too); off unless set.
   */
  public boolean retryEnabled;

  /**
   * Called by networkCallback (ConnectivityCallback kind 0) on a connectivity thread when a network
   * is available after a failed status request (registerConnectivityCallback() is called on that failure; a network
   * that is already up is reported at once). On the main thread the callback is unregistered, so
   * one failure gives one retry, and the consent info is requested again without a timeout: its
   * result is reported as delayed. After MAX_RETRIES retries a failure is left as it is.
   */
  public final void onNetworkAvailable() {
    this.handler.post(() -> {
      unregister();
      // With MAX_RETRIES at 3, retryCount goes 0, 1, 2, 3; from the fourth run on, the callback is
      // only unregistered.
      if (this.retryCount >= MAX_RETRIES) {
        return;
      }
      this.retryCount++;
      requestConsentInfo(0L, false);
    });
  }

  public void extensionHook() {
    return;
  }

  public static final class Companion {
    public Companion(DefaultConstructorMarker instanceConfig) {
    }
  }
}
