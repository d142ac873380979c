/*
 * Coordinates user consent. requestConsentInfo asks the Google consent SDK whether the request
 * location is in the EEA or unknown and reports the answer through a ConsentCallback.
 * showConsentActivity launches ConsentActivity with the stored status and display options. A
 * dismiss callback given to showConsentActivity is queued as a PendingRequest tied to the
 * activity's lifecycle; ConsentLifecycleObserver drops it when that activity is destroyed, and
 * notifyPendingRequests delivers a boolean to each queued request and then empties the queue. Two
 * fixed lists hold per-network consent info objects.
 */
package com.zenrolio.foundation.android.userconsent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.zenrolio.foundation.analytics.RedistEvent;
import com.zenrolio.foundation.android.userconsent.consentinfo.AdMobConsentInfo;
import com.zenrolio.foundation.android.userconsent.consentinfo.AmazonConsentInfo;
import com.zenrolio.foundation.android.userconsent.consentinfo.AppCenterConsentInfo;
import com.zenrolio.foundation.android.userconsent.consentinfo.AppLovinConsentInfo;
import com.zenrolio.foundation.android.userconsent.consentinfo.FacebookConsentInfo;
import com.zenrolio.foundation.android.userconsent.consentinfo.FirebaseConsentInfo;
import com.zenrolio.foundation.android.userconsent.consentinfo.FyberConsentInfo;
import com.zenrolio.foundation.android.userconsent.consentinfo.InMobiConsentInfo;
import com.zenrolio.foundation.android.userconsent.consentinfo.IronSourceConsentInfo;
import com.zenrolio.foundation.android.userconsent.consentinfo.MintegralConsentInfo;
import com.zenrolio.foundation.android.userconsent.consentinfo.PangleConsentInfo;
import com.zenrolio.foundation.android.userconsent.consentinfo.SmaatoConsentInfo;
import com.zenrolio.foundation.android.userconsent.consentinfo.UnityConsentInfo;
import com.zenrolio.foundation.android.userconsent.consentinfo.VerizonConsentInfo;
import com.zenrolio.foundation.android.userconsent.consentinfo.VungleConsentInfo;
import com.zenrolio.foundation.general.diagnostics.LoggerFactory;
import com.zenrolio.foundation.general.diagnostics.Logs;
import com.zenrolio.foundation.platformmanagement.PlatformSpecific;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.consent.DebugGeography;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Consent {

    public static final Logs LOG = LoggerFactory.create("Consent");
    
    /**
     * Shared instance. ConsentClickListener notifies pending requests through it, so its
     * notification reaches only requests queued on this instance.
     */
    public static final Consent INSTANCE = new Consent();
    
    /**
     * Filled by showConsentActivity, shrunk by ConsentLifecycleObserver on destroy, and emptied by
     * notifyPendingRequests.
     */
    public final List<PendingRequest> pendingRequests = new ArrayList<>();
    /**
     * Its status is sent to ConsentActivity as an extra; ExplicitConsentListener and
     * ImplicitConsentListener write to it.
     */
    public final ConsentManager consentStore = new ConsentManager();
    /**
     * Both lists are wrapped as unmodifiable, so add or remove calls on them throw
     * UnsupportedOperationException. Their order follows the arrays.
     */
    public final List<PolicyInfo> consentInfoProviders;
    public final List<PolicyInfo> secondaryProviders;
    
    /**
     * Takes effect only when testDeviceIds is non-null: true forces the EEA debug geography and
     * false forces non-EEA.
     */
    public boolean debugEeaGeography;
    /**
     * Null skips all debug setup. An empty array still sets the debug geography but registers no
     * device.
     */
    public String[] testDeviceIds;
    
    public Consent() {
        consentInfoProviders = Collections.unmodifiableList(Arrays.asList(new PolicyInfo[]{
            new AdMobConsentInfo(),
            new AppLovinConsentInfo(),
            new AmazonConsentInfo(),
            new FyberConsentInfo(),
            new FacebookConsentInfo(),
            new InMobiConsentInfo(),
            new IronSourceConsentInfo(),
            new MintegralConsentInfo(),
            new PangleConsentInfo(),
            new SmaatoConsentInfo(),
            new UnityConsentInfo(),
            new VerizonConsentInfo(),
            new VungleConsentInfo()
        }));

        secondaryProviders = Collections.unmodifiableList(Arrays.asList(new PolicyInfo[]{
            new FirebaseConsentInfo(),
            new AppCenterConsentInfo()
        }));
    }

    public static class PendingRequest {
        public final Lifecycle lifecycle;
        public final com.google.firebase.inappmessaging.internal.injection.modules.a listener;

        public PendingRequest(Lifecycle lifecycle,
                              com.google.firebase.inappmessaging.internal.injection.modules.a listener) {
            this.lifecycle = lifecycle;
            this.listener = listener;
        }
    }

    /**
     * For each request, an observer is passed to its lifecycle's a. That observer's a callback
     * passes the flag to the listener's b and then passes itself to the lifecycle's c.
     * ConsentClickListener passes true on grant and false on deny.
     */
    public void notifyPendingRequests(boolean isEeaUnknown) {
        for (PendingRequest request : pendingRequests) {
            request.lifecycle.a(new DefaultLifecycleObserver() {
                @Override
                public void a(LifecycleOwner owner) {
                    request.listener.b(isEeaUnknown);
                    request.lifecycle.c(this);
                }
            });
        }
        // Cleared after the loop rather than inside it, which would break the for-each iterator.
        // Later calls do not reach these requests again.
        pendingRequests.clear();
    }

    public final void requestConsentInfo(Context context, ConsentAppInfo appInfo, final ConsentCallback callback) {
        String[] publisherIds = {appInfo.publisherId};
        final ConsentInformation consentInformation = ConsentInformation.getInstance(context);

        // Debug settings apply only when test device ids were set, and they are set before the
        // update request is sent.
        if (testDeviceIds != null) {
            DebugGeography geography = debugEeaGeography ?
                    DebugGeography.DEBUG_GEOGRAPHY_EEA :
                    DebugGeography.DEBUG_GEOGRAPHY_NOT_EEA;
            consentInformation.setDebugGeography(geography);

            for (String deviceId : testDeviceIds) {
                LOG.debug("requestConsentUpdate: test device %s, %s", deviceId, consentInformation.getDebugGeography().toString());
                consentInformation.addTestDevice(deviceId);
            }
        }

        ((PlatformSpecific) PlatformSpecific.getInstance()).getUsageLogger().logEvent(new RedistEvent("ConsentRequest"));
        // The request is asynchronous. On success, onResult gets isRequestLocationInEeaOrUnknown
        // whatever the returned status is. On failure, onError gets the raw description, which may
        // be null or empty, while the log substitutes "unspecified".
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                LOG.info("requestConsentUpdate: consent info status %s", consentStatus.toString());
                
                ((PlatformSpecific) PlatformSpecific.getInstance()).getUsageLogger().log2("Consent update success: " + consentStatus);
                callback.onResult(consentInformation.isRequestLocationInEeaOrUnknown());
            }

            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                ((PlatformSpecific) PlatformSpecific.getInstance()).getUsageLogger().log2("Consent update error: " + (TextUtils.isEmpty(errorDescription) ? "unspecified" : errorDescription));
                callback.onError(errorDescription);
            }
        });
    }

    public final void showConsentActivity(Activity activity,
                                          ConsentAppInfo appInfo,
                                          boolean isCloseable,
                                          boolean darkTheme,
                                          com.google.firebase.inappmessaging.internal.injection.modules.a dismissCallback) {
        // For a destroyed activity the method returns before anything is queued or launched, so
        // the dismiss callback is never invoked for this call.
        if (activity.isDestroyed()) {
            return;
        }

        if (dismissCallback != null) {
            // A LifecycleOwner is required only when a dismiss callback is given; without a
            // callback, any Activity works.
            if (!(activity instanceof LifecycleOwner)) {
                throw new IllegalStateException("Activity should be lifecycle owner");
            }

            Lifecycle lifecycle = ((LifecycleOwner) activity).getLifecycle();
            PendingRequest request = new PendingRequest(lifecycle, dismissCallback);
            pendingRequests.add(request);
            // The observer passed to the lifecycle's a removes this request in onDestroy, so a
            // destroyed activity's callback is not notified later.
            lifecycle.a(new ConsentLifecycleObserver(this, request));
        }

        ConsentStatus2 consentStatus = consentStore.getStatus();
        // Explicit intent to ConsentActivity with no action or data. The status travels as its
        // value field, along with the theme, the closeable flag and the app info.
        Intent intent = new Intent(null, null, activity, ConsentActivity.class);
        intent.putExtra("KEY_DARK_THEME", darkTheme);
        intent.putExtra("KEY_IS_CLOSEABLE", isCloseable);
        intent.putExtra("KEY_CONSENT_STATUS", consentStatus.value);
        intent.putExtra("KEY_APP_INFO", appInfo);
        activity.startActivity(intent);
    }
}
