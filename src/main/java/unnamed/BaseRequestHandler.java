/*
 * Concrete request handler that passes an ad unit id, signal and identifier helpers, an ad format,
 * parsers, an analytics handler and the originating BaseRequest straight to its superclass after
 * rejecting null arguments.
 */
package unnamed;

import ads_mobile_sdk.fm0;

import com.google.android.libraries.ads.mobile.sdk.common.BaseRequest;

import java.util.Optional;

public final class BaseRequestHandler extends ads_mobile_sdk.as {
   public BaseRequestHandler(String adUnitId, ads_mobile_sdk.i2 adSignalsHandler, ads_mobile_sdk.zy adFormat, ads_mobile_sdk.ks3 signalGenerator, Optional adId, ads_mobile_sdk.v3 errorConverter, fm0 analyticsHandler, PublisherInfo pubUnit, ads_mobile_sdk.bn2 responseParser, ads_mobile_sdk.s93 identifierService, ads_mobile_sdk.eo2 manager, BaseRequest request) {
      // Each getClass call serves only as a null check: any null argument throws
      // NullPointerException here, before the superclass constructor sees it.
      adUnitId.getClass();
      adSignalsHandler.getClass();
      adFormat.getClass();
      signalGenerator.getClass();
      adId.getClass();
      errorConverter.getClass();
      analyticsHandler.getClass();
      pubUnit.getClass();
      responseParser.getClass();
      identifierService.getClass();
      manager.getClass();
      request.getClass();
      // Arguments are forwarded in the same order they were received.
      super(adUnitId, adSignalsHandler, adFormat, signalGenerator, adId, errorConverter, analyticsHandler, pubUnit, responseParser, identifierService, manager, request);
   }
}
