/*
 * Callback receiving an ad request's raw reply, parsed ads, extra parameters, request id and error
 * text.
 */
package com.syrodex.sdk;

import java.util.List;
import java.util.Map;

public interface AdResponseHandler {
	public void processAdResponse(String responseString,List<AdResponse> responses, Map<String,String> blobParams, long requestId, String errorString);
}
