/*
 * Adapts an AdMob NativeAd to NativeAdInfo. It writes the headline, body and call to action into
 * an inflated layout and destroys the ad on close.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;
import com.zenrolio.foundation.advertising.provider.content.INativeAdViewWrapper;
import com.zenrolio.foundation.advertising.provider.content.NativeAdInfo;

import zenvetec.mirror.free.R;

/**
 * A loaded AdMob native ad for the gallery list, rendered into the row layout the list asks for.
 */
public final class GalleryNativeAd implements NativeAdInfo {
    public final NativeAd ad;

    public GalleryNativeAd(NativeAd ad) {
        this.ad = ad;
    }

    /**
     * Null once the user's purchases have turned ads off.
     */
    @Override
    public INativeAdViewWrapper getNativeAdViewWrapper(int layoutRes) {
        if (!AdFeatures.current().isAdsEnabled()) {
            return null;
        }
        // The view is inflated without a parent, so the root's layout parameters are dropped.
        // layoutRes must contain ad_headline, ad_body and ad_call_to_action, or a lookup returns
        // null.
        View view = LayoutInflater.from(BaseApplication.getInstance()).inflate(layoutRes, null);
        ((TextView) view.findViewById(R.id.ad_headline)).setText(ad.getHeadline());
        ((TextView) view.findViewById(R.id.ad_body)).setText(ad.getBody());
        ((Button) view.findViewById(R.id.ad_call_to_action)).setText(ad.getCallToAction());
        // The wrapper returns this same inflated view on every call.
        return () -> view;
    }

    @Override
    public void onAdClosed() {
        // After destroy, the ad must not be shown again.
        ad.destroy();
    }
}
