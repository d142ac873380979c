package app.ads3;

import com.zenrolio.foundation.advertising.admob.interstitial.AdMobInterstitialAdConfiguration;
import com.zenrolio.foundation.advertising.provider.content.AdInfo;

import adlisteners.AdListenerBase;

import actions.Action;

// Runs the exit callback once the exit interstitial is dismissed, shown or fails.
public final class ExitAppAdListener extends AdListenerBase {
    /**
     * Invoked from each of the three event handlers below, every time one of them fires.
     */
    public final Action exitCallback;

    public ExitAppAdListener(AdMobInterstitialAdConfiguration adMobInterstitialAdConfiguration, Action action) {
        super("ExitApp", adMobInterstitialAdConfiguration);
        this.exitCallback = action;
    }

    @Override
    public final void onDismiss(AdInfo adInfo) {
        // Base handling runs first in each handler, so it finishes before the exit callback can
        // end the app.
        super.onDismiss(adInfo);
        this.exitCallback.invoke();
    }

    @Override
    public final void onDisplay(AdInfo adInfo) {
        super.onDisplay(adInfo);
        this.exitCallback.invoke();
    }

    @Override
    public final void onError(String str, AdInfo adInfo) {
        super.onError(str, adInfo);
        this.exitCallback.invoke();
    }
}
