package com.pelrarel;

/**
 * This interface is used to handle deeplinking received by the SDK.
 */
public interface TuneDeeplinkListener {
    /**
     * Called when a deeplink has been found and received.
     * @param deeplink A deeplink
     */
    void didReceiveDeeplink(String deeplink);

    /**
     * Called when a deeplink has not been found.
     * @param errorCode The error code
     */
    void didFailDeeplink(String errorCode);
}
