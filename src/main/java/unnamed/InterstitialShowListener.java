/*
 * Decorates an interstitial ad's show listener: each callback first goes to the delegate, then
 * updates state on the owning InterstitialAdHost. A display records the show time per ad unit,
 * both in memory and in the timestamp store. A dismissal or an error clears the host's interrupted
 * flag and unregisters its lifecycle callbacks, and only a dismissal may go on to the follow-up
 * ad.
 */
package unnamed;

import android.app.Activity;
import android.os.SystemClock;

import com.zenrolio.foundation.advertising.admob.interstitial.AdMobRemoteConfigInterstitialAdConfiguration;
import com.zenrolio.foundation.advertising.provider.content.AdInfo;
import com.zenrolio.foundation.advertising.provider.content.OnAdShowListener;

public final class InterstitialShowListener implements OnAdShowListener {
    public final OnAdShowListener delegate;
    public final AdMobRemoteConfigInterstitialAdConfiguration config;
    public final Activity activity;
    public final String placement;
    public final InterstitialAdHost owner;

    public InterstitialShowListener(InterstitialAdHost interstitialAdHost, OnAdShowListener adListener, AdMobRemoteConfigInterstitialAdConfiguration adMobRemoteConfigInterstitialAdConfiguration, Activity activity, String str) {
        this.delegate = adListener;
        this.config = adMobRemoteConfigInterstitialAdConfiguration;
        this.activity = activity;
        this.placement = str;
        this.owner = interstitialAdHost;
    }

    @Override
    public final void onDismiss(AdInfo adInfo) {
        this.delegate.onDismiss(adInfo);
        AdEvents.logDismiss(this.placement, adInfo.getName(), AdType.INTERSTITIAL);
        FollowUpAdController followUp = this.owner.followUp;
        InterstitialAdHost interstitialAdHost = this.owner;
        // The flag is read before it is reset, so this dismissal still honours an interruption
        // while the next show starts clear.
        boolean interrupted = interstitialAdHost.interrupted;
        interstitialAdHost.interrupted = false;
        BaseApplication.getInstance().unregisterActivityLifecycleCallbacks(this.owner.lifecycleCallbacks);
        // The follow-up is shown only for a non-poststitial configuration with a non-null activity
        // and a follow-up that reports ready.
        if (!interrupted && !this.config.isPoststitial()) {
            Activity activity = this.activity;
            String str = this.placement;
            if (activity != null && followUp != null && followUp.isReady()) {
                followUp.show(activity, str);
            }
        }
    }

    @Override
    public final void onDisplay(AdInfo adInfo) {
        this.delegate.onDisplay(adInfo);
        // elapsedRealtime counts from device boot and ignores wall-clock changes; the same value
        // goes to the map and to the store key built from the ad unit id.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        this.owner.showTimes.put(this.config.getAdUnitId(), elapsedRealtime);
        this.owner.timestampStore.putLong(elapsedRealtime, "inter-show-timestamp-" + this.config.getAdUnitId());
        if (!this.config.isPoststitial() && this.activity != null && this.owner.followUp != null) {
            this.owner.followUp.onAdShown();
        }
    }

    @Override
    public final void onError(String str, AdInfo adInfo) {
        this.delegate.onError(str, adInfo);
        this.owner.interrupted = false;
        BaseApplication.getInstance().unregisterActivityLifecycleCallbacks(this.owner.lifecycleCallbacks);
    }
}
