/*
 * Callback interface for a finished ad parse, carrying request id, raw reply, parsed ads and error
 * text.
 */
package com.syrodex.sdk;

import java.util.List;

public interface AdParseTaskHandler {
    public void onParseComplete(long requestId,String responseString, List<AdResponse> adResponses, String errorString);
}
