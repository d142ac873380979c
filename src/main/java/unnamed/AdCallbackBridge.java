/*
 * Declares a bridge for ad callbacks: reading ad metadata, binding and attaching ad views,
 * preparing requests and handling responses, each returning an untyped Object.
 */
package unnamed;

import ads_mobile_sdk.AdContent;
import ads_mobile_sdk.AdData;
import ads_mobile_sdk.AdSignal;

import android.view.View;

public interface AdCallbackBridge extends AdEventSource {
   Object getAdMetadata(AdData data);

   Object bindAdView(View view, AdContent ad, ArityLambda triggerVerify);

   Object attachAdView(View adView, ViewAttachParams params);

   Object prepareAdRequest(AdData data);

   Object handleAdResponse(AdSignal signal);
}
