/*
 * Declares a cancelable handler for ad responses. Implementors must supply loadAdResponse, while
 * handleAdResponse defaults to returning the unit singleton without using its arguments.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.common.ResponseInfo;

public interface AdResponseHandler extends Cancelable {
    default Object handleAdResponse(ads_mobile_sdk.i01 adResponseData, ResponseInfo responseInfo, CoroutineContinuation continuation) {
        return UnitObject.INSTANCE;
    }

    Object loadAdResponse(ads_mobile_sdk.ec3 adRequestParams, ads_mobile_sdk.i2 adSignalsHolder, ResponseInfo responseInfo, CoroutineContinuation continuation);
}
