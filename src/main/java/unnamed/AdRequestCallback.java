/*
 * Contract for ad formats: loadAd reports its outcome through the passed callback object, while
 * createAd returns an AdInstance directly, and onEvent ignores events unless overridden.
 */
package unnamed;

public interface AdRequestCallback {

    default void onEvent(AdEvent event) {}


    void loadAd(
            ads_mobile_sdk.ec3 adRequestParams,
            ads_mobile_sdk.i2 adSignalsHolder,
            AdInteractionListener adInteractionListener,
            ads_mobile_sdk.do3 loadAdCallback);

    AdInstance createAd(
            ads_mobile_sdk.ec3 adRequestParams,
            ads_mobile_sdk.i2 adSignalsHolder,
            AdInteractionListener adInteractionListener);
}
