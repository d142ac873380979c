/*
 * Holds one parsed ad and turns a server JSON reply into a list of them. parseAdResponses requires
 * a top-level status of "ok", reads the optional config and fast-lane blocks first, then builds
 * one AdResponse per entry in "ads", filling defaults for missing optional fields and copying the
 * shared settings into each entry whose own status is ok. createJSONString builds the smallest
 * reply that parser accepts, wrapping a single creative, and test_processJSONResponse exposes the
 * protected parser publicly. After parsing, the getters read the fields and the setters let other
 * code replace single values.
 */
package com.syrodex.sdk;

import android.text.TextUtils;

import com.syrodex.sdk.video.VASTConfigInfo;
import com.syrodex.util.RFMLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdResponse {
    private StringBuffer              creativeCode         = null;
    private String                    creativeApi          = null;
    /**
     * parseAdResponses never fills this field; it changes only through setRspValid.
     */
    private String                    rspValid             = null;
    private String                    customTrackingUrl    = null;
    /**
     * Copied from the reply's top-level "dataFormat", or "full" when absent, so every ad from one
     * reply carries the same value.
     */
    private String                    dataFormat           = null;
    private String                    trackingUrl          = null;
    private String                    failTrackingUrl      = null;
    private String                    clickUrl             = null;
    private String                    contentType          = null;
    /**
     * Defaults to "html" and is forced to "link" when a click URL is present or the data format is
     * sjs.
     */
    private String                    type                 = null;
    private String                    status               = null;
    /**
     * Width and height are set only through their setters; the parser leaves both null.
     */
    private String                    adWidth              = null;
    private String                    adHeight             = null;
    private long                      cacheExpiry         = 0;    // ad expiry in milliseconds
    private MediationPartnerInfo      mediationPartnerInfo;
    private String                    forensicsServer         = null;
    private boolean                   forensics               = false;
    private boolean                   forensicsAutoRedirectBlocked        = false;
    /**
     * Both fast-lane values come from the reply's top-level "rfmFl" block and are copied only when
     * non-empty.
     */
    private String                    fastLaneKey         = null;
    private String                    fastLaneValue       = null;
    private boolean                   rewardedVideo       = false;
    /**
     * Holds the whole rewardedVideo config object serialized to text, not just its reward value,
     * and only when that object has a "reward" key.
     */
    private String                    reward              = null;
    /**
     * In milliseconds, kept within 0 to 30000 by the parser, with 10000 as the default.
     */
    private long                      adTimeout;
    /**
     * In milliseconds, 30000 unless the entry gives a non-negative value.
     */
    private long                      responseTimeout;
    
    // vast related
    private VASTConfigInfo vastConfigInfo;

    // native related
    private RFMNativeAdResponse nativeAdResponse;
    private NativeConfigInfo nativeConfigInfo;

    /**
     * Returns the stored buffer itself, so edits made through it change this response.
     */
    public StringBuffer getCreativeCode() {
        return creativeCode;
    }

    public MediationPartnerInfo getMediationPartnerInfo() {
        return mediationPartnerInfo;
    }

    public String getCreativeApi() {
        return creativeApi;
    }


    public String getRspValid() {
        return rspValid;
    }

    public String getCustomTrackingURL(){
        return customTrackingUrl;
    }

    public String getDataFormat(){
        return dataFormat;
    }

    public String getTrackingURL() {
        return trackingUrl;
    }

    public String getFailTrackingURL() {
        return failTrackingUrl;
    }

    public String getClickURL() {
        return clickUrl;
    }

    public String getContentType() {
        return contentType;
    }

    public String getType() {
        return type;
    }
    
    public String getStatus() {
        return status;
    }
    
    public String getForensicsServer() {
        return forensicsServer;
    }
    
    public boolean getForensics() {
    	return forensics;
    }
    
    public boolean getForensicsAutoRedirectBlocked() {
        return forensicsAutoRedirectBlocked;
    }

    public String getFastLaneKey() {
        return fastLaneKey;
    }
    
    public String getFastLaneValue() {
        return fastLaneValue;
    }
    
    public boolean isRewardedVideo() {
    	return rewardedVideo;
    }
    
    public String getReward() {
	    return reward;
    }
    
    public long getAdTimeout() {
	    return adTimeout;
    }
    
    public long getResponseTimeout() {
	    return responseTimeout;
    }

    public VASTConfigInfo getVastConfigInfo() {
        return vastConfigInfo;
    }

    public NativeConfigInfo getNativeConfigInfo() {
        return nativeConfigInfo;
    }

    public void setCreativeCode(StringBuffer creativeCode) {
        this.creativeCode = creativeCode;
    }

    public void setCreativeApi(String creativeApi) {
        this.creativeApi = creativeApi;
    }
    

    public void setRspValid(String rsp) {
        this.rspValid = rsp;
    }

    public void setCustomTrackingURL(String customTrackingUrl) {
        this.customTrackingUrl = customTrackingUrl;
    }

    public void setDataFormat(String dataFormat) {
        this.dataFormat = dataFormat;
    }

    public void setTrackingURL(String trackingUrl) {
        this.trackingUrl = trackingUrl;
    }

    public void setFailTrackingURL(String failTrackingUrl) {
        this.failTrackingUrl = failTrackingUrl;
    }

    public void setClickURL(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setType(String type) {
        this.type = type;
    }
    
    public void setStatus(String status) {
        this.status = status;
    }

    
    public void setVastConfigInfo(VASTConfigInfo vastConfigInfo) {
        this.vastConfigInfo = vastConfigInfo;
    }

    public void setNativeConfigInfo(NativeConfigInfo nativeConfigInfo) {
        this.nativeConfigInfo = nativeConfigInfo;
    }

    public RFMNativeAdResponse getNativeAdResponse() {
        return nativeAdResponse;
    }

    public void setAdHeight(String adHeight) {
        this.adHeight = adHeight;
    }

    public void setAdWidth(String adWidth) {
        this.adWidth = adWidth;
    }

    public String getAdHeight() {
        return adHeight;
    }

    public String getAdWidth() {
        return adWidth;
    }

    public long getCacheExpiry() {
        return cacheExpiry;
    }

    public void setCacheExpiry(long cacheExpiry) {
        this.cacheExpiry = cacheExpiry;
    }

    /**
     * Never returns null: an empty list comes back for null input, a non-ok status, or a JSON
     * error before the first ad. An error in a later entry ends parsing but keeps the ads already
     * added.
     */
    protected static List<AdResponse> parseAdResponses(String data) {

        List<AdResponse> adResponsesList = new ArrayList<AdResponse>(0);
        if(data == null){
            return adResponsesList;
        }
        
        try {
            // Process server response 
            JSONObject jsonresponse = new JSONObject(data);
            
            // getString throws when "status" is missing, which lands in the outer catch and yields
            // an empty list.
            String status = jsonresponse.getString("status");
            // The check ignores case, so "OK" also passes.
            if (status == null || !"ok".equalsIgnoreCase(status)) {
                if (RFMLog.canLogDebug()) {
                    if(jsonresponse.has("error msg")){
                        String errstr = jsonresponse.getString("error msg");
                        RFMLog.d("AdResponse", "adRequestStatus", "Failed to fetch Ad response with " +
                                "status =" + status + " , message= " + errstr);
                    }
                    else{
                        RFMLog.d("AdResponse", "adRequestStatus", "Failed to fetch Ad response with " +
                                "status =" + status);
                    }
                }
                return adResponsesList;
            }

            // first read the config element since the process of parsing ads would need information about it
            String forensicsServer = null;
            String forensicsEnabled = null;
            String forensicsAutoRedirectBlocked = null;
            String rewardedVideoTag = null;
            String rewardString = null;
            VASTConfigInfo vastConfigInfo = null;
            NativeConfigInfo nativeConfigInfo = null;
            // Without a config block the VAST and native configs stay null; a config block without
            // "vast" or "native" produces default-constructed objects instead.
            if (jsonresponse.has("config")) {
                JSONObject configInfo = jsonresponse.getJSONObject("config");
                if (configInfo.has("forensicsServer")) {
                    forensicsServer = configInfo.getString("forensicsServer");
                }

                if (configInfo.has("forensicsEnabled")) {
                    forensicsEnabled = configInfo.getString("forensicsEnabled");
                }

                if (configInfo.has("forensicsAB")) {
                    forensicsAutoRedirectBlocked = configInfo.getString("forensicsAB");
                }

                // The key's presence alone marks every ok ad as rewarded; if its value is not an
                // object, getJSONObject throws and the whole reply parses to an empty list.
                if (configInfo.has("rewardedVideo")) {
                    rewardedVideoTag = "true";
                    JSONObject rewardedVideoObject = configInfo.getJSONObject("rewardedVideo");
                    if (rewardedVideoObject != null && rewardedVideoObject.has("reward")) {
                        rewardString = rewardedVideoObject.toString();
                    }
                }

                // vast configuration
                if (configInfo.has("vast")) {
                    JSONObject vastInfoObject = configInfo.getJSONObject("vast");
                    vastConfigInfo = VASTConfigInfo.createObject(vastInfoObject);
                } else {
				    vastConfigInfo = new VASTConfigInfo();
                }
                
                if (configInfo.has("native")) {
                    JSONObject nativeInfoObject = configInfo.getJSONObject("native");
                    nativeConfigInfo = NativeConfigInfo.createObject(nativeInfoObject);
                } else {
                    nativeConfigInfo = new NativeConfigInfo();
			    }
		    }
            
            String fastLaneKey = null;
            String fastLaneValue = null;
            if (jsonresponse.has("rfmFl")) {
                JSONObject rfmFlInfo = jsonresponse.getJSONObject("rfmFl");
                if (rfmFlInfo.has("rfmFlKey")) {
                    fastLaneKey = rfmFlInfo.getString("rfmFlKey");
                }
                if (rfmFlInfo.has("rfmFlVal")) {
                    fastLaneValue = rfmFlInfo.getString("rfmFlVal");
                }
            }

            // now read the ads
            JSONArray jsonadarray = jsonresponse.getJSONArray("ads");
            if (jsonadarray != null) {
                int length = jsonadarray.length();
                if (length > 0) {
                    if (RFMLog.canLogVerbose()) {
                        String strMsg = "Server responded with  " + jsonadarray.length()
                                + " ads"; 
                        RFMLog.v("AdResponse", "adRequestStatus",strMsg);
                    }

                    // Every entry produces an AdResponse appended to the list, even when its own
                    // status is not ok; such entries carry only dataFormat and contentType.
                    for (int i = 0; i < jsonadarray.length(); i++) {
                        AdResponse newResponse = new AdResponse();
                        JSONObject jsonobj = jsonadarray.getJSONObject(i);
                        // Status and creativeCode are required per entry; if either is missing the
                        // loop stops and only earlier entries are returned.
                        String adStatus = jsonobj.getString("status");
                        String creativeCodeString = jsonobj.getString("creativeCode");
                        String responseDataFormat = null;
                        // The format is read from the top-level reply, not from the entry.
                        if(jsonresponse.has("dataFormat")){
                           responseDataFormat = jsonresponse.getString("dataFormat");
                        }else{
                            responseDataFormat = "full";
                        }
                        newResponse.dataFormat = responseDataFormat;
                        String creativeApiString = null;
                        // A missing or empty creative API becomes "rfm".
                        try {
                            creativeApiString = jsonobj.getString("creativeApi");
                            if (creativeApiString == null || creativeApiString.length() == 0) {
                                creativeApiString = "rfm";
                            }
                        }catch (JSONException exception) {
                            creativeApiString = "rfm";
                        }

                        String contentType = null;
                        // A missing or empty content type becomes "html"; only a read that throws
                        // gives "image", and that case is logged.
                        try {
                            if(jsonobj.has("contentType")){
                                contentType = jsonobj.getString("contentType");
                            }
                            if(contentType == null || contentType.length() == 0){
                                contentType = "html";
                            }
                        }catch (JSONException e1) {
                            // fall back to 'image' when the content type cannot be read
                            contentType = "image";
                            if(RFMLog.canLogErr()){
                                Map<String,String> err=new WeakHashMap<String,String>();
                                err.put("error",e1.toString());
                                err.put("type", "adload");
                                RFMLog.formatLog("AdResponse","error",err,1);
                            }
                        }
                        newResponse.contentType = contentType;

                        String type = "html";
                        try {
                            type = jsonobj.getString("type");
                        }catch (JSONException e1) {
                            type = "html";
                        }

                        String trackingUrl = "";
                        try {
                        	trackingUrl = jsonobj.getString("trackingURL");
                        }catch (JSONException e1) {
                        	trackingUrl = "";
                        }
                        
                        String failTrackingUrl = "";
                        try {
                            failTrackingUrl = jsonobj.getString("failureTrackingURL");
                        }catch (JSONException e1) {
                            failTrackingUrl = "";
                        }

                        String customTrackingURL ="";
                        try{
                            customTrackingURL=jsonobj.getString("customTrackingURL");
                        } catch(JSONException ex){
                            customTrackingURL = "";
                        }
                        String clickUrl = "";
                        try {
                            clickUrl = jsonobj.getString("clickURL");
                            // This reads as non-empty click URL or sjs format, but it runs only
                            // when the "clickURL" key was read. With dataFormat "sjs" and clickURL
                            // "" the entry becomes rfm/link; with sjs and no clickURL key it keeps
                            // its own API and type.
                            if (clickUrl != null && clickUrl.length() > 0 
                                    || responseDataFormat.equalsIgnoreCase("sjs") ) {
                                creativeApiString = "rfm";
                                type="link";
                            }
                        }catch (JSONException e1) {
                            clickUrl = "";
                        }

                        long expiry = 0;
                        try {
                            // For example an expiry of 300 seconds becomes 300000 ms; a missing or
                            // unreadable value leaves 0.
                            expiry = jsonobj.getLong("expiry") * 1000; // expiry is in secs so convert to ms
                        } catch (Exception e) {
                            // 'expiry' is optional, so a failure to read it is not fatal
                        }

                        // A non-ok top-level status already returned earlier, so the entry's own
                        // status decides whether it gets creative code, URLs, config and timeouts.
                        if("ok".equalsIgnoreCase(status) && "ok".equalsIgnoreCase(adStatus)){
                            newResponse.status = adStatus;
                            newResponse.creativeApi = creativeApiString;
                            newResponse.creativeCode = new StringBuffer(creativeCodeString);
                            newResponse.clickUrl = clickUrl;
                            newResponse.customTrackingUrl = customTrackingURL;
                            newResponse.trackingUrl = trackingUrl;
                            newResponse.failTrackingUrl = failTrackingUrl;
                            newResponse.type = type;
                            newResponse.vastConfigInfo = vastConfigInfo;
                            newResponse.nativeConfigInfo = nativeConfigInfo;
                            newResponse.cacheExpiry = expiry;

                            // For "mp" (any case) the creative code is itself parsed as JSON
                            // mediation data; if it is not valid JSON, mediationPartnerInfo stays
                            // null and the failure is only logged.
                            if (creativeApiString != null && creativeApiString.equalsIgnoreCase("mp")) {
                                JSONObject mpJsonObject = null;
                                try {
                                    mpJsonObject = new JSONObject(creativeCodeString);
                                }catch (JSONException ex) {
                                    if (RFMLog.canLogVerbose()) {
                                        ex.printStackTrace();
                                    }
                                }catch (Exception ex) {
                                    if (RFMLog.canLogVerbose()) {
                                        ex.printStackTrace();
                                    }
                                }
                                if (mpJsonObject != null) {
                                    newResponse.mediationPartnerInfo = MediationPartnerInfo.fromJSON(mpJsonObject);
                                    
                                } else {
                                    if (RFMLog.canLogVerbose()) {
                                        RFMLog.v("AdResponse", "adRequestStatus", "Failed to parse mediation info from ad response " );
                                    }
                                }
                            } else if (newResponse.getCreativeApi().equalsIgnoreCase("native")) {
                                newResponse.nativeAdResponse = RFMNativeAdResponse.fromJSON(creativeCodeString);
                                if (nativeConfigInfo != null) {
                                    newResponse.nativeAdResponse.setAdChoicesImage(nativeConfigInfo.getAdChoicesImg());
                                    newResponse.nativeAdResponse.setAdChoicesOptOutURL(nativeConfigInfo.getAdChoicesOptURL());
                                    newResponse.nativeAdResponse.setLayout(nativeConfigInfo.getLayout());
                                }
                            }

                            // apply the config level forensics settings
                            if (forensicsServer != null && !TextUtils.isEmpty(forensicsServer)) {
                            	newResponse.forensicsServer = forensicsServer;
                            }
                            
                            if (forensicsEnabled != null && !TextUtils.isEmpty(forensicsEnabled)) {
                            	// Only the exact lowercase text "true" turns forensics on; "TRUE"
                            	// or "1" leave it off.
                            	newResponse.forensics = forensicsEnabled.equals("true") ? true : false;
                            }
                            
                            if (forensicsAutoRedirectBlocked != null && !TextUtils.isEmpty(forensicsAutoRedirectBlocked)) {
                            	newResponse.forensicsAutoRedirectBlocked = forensicsAutoRedirectBlocked.equals("true") ? true : false; 
                            }
                            
                            if (rewardedVideoTag != null && !TextUtils.isEmpty(rewardedVideoTag)) {
                        	    newResponse.rewardedVideo = true;	
                        	}
                        	
                        	if (rewardString != null) {
                        	    newResponse.reward = rewardString;
                        	}
                            
                            try {
                                // isNull is true for an absent key or a JSON null, giving 30000; a
                                // negative value or a non-numeric one that makes getLong throw
                                // also gives 30000, while 45000 is kept.
                                if (jsonobj.isNull("responseTimeout")) {
                                    newResponse.responseTimeout = 30000; // default value
                                } else {
                                    newResponse.responseTimeout = jsonobj.getLong("responseTimeout");
                                    // negative values fall back to the default
                                    if (newResponse.responseTimeout < 0 ) {
                                        newResponse.responseTimeout = 30000;
                                    }
                                }
                            } catch (JSONException ex) {
                                newResponse.responseTimeout = 30000;
                            }
                            
                            try {
                                // The allowed range is 0 to 30000 inclusive: 5000 is kept, while
                                // 45000 or -1 become 10000.
                                if (jsonobj.isNull("timeout")) {
                            	    newResponse.adTimeout = 10000; // default value
                                    } else {
                                    newResponse.adTimeout = jsonobj.getLong("timeout");
                                    // negative values or values above 30 secs fall back to the default
                                    if (newResponse.adTimeout < 0 || newResponse.adTimeout > 30000) {
                                    	newResponse.adTimeout = 10000;
                                    }
                                }
                            } catch (JSONException ex) {
                        	    newResponse.adTimeout = 10000;
                            }
                            
                            if (fastLaneKey != null && !TextUtils.isEmpty(fastLaneKey)) {
                            	newResponse.fastLaneKey = fastLaneKey;
                            }
                            
                            if (fastLaneValue != null && !TextUtils.isEmpty(fastLaneValue)) {
                            	newResponse.fastLaneValue = fastLaneValue;
                            }
                        }

                        // Verbose logging covers every entry, including those whose status was not
                        // ok.
                        if(RFMLog.canLogVerbose()){
                            Map<String,String> logParams=new WeakHashMap<String,String>();
                            logParams.put("contenttype", type);
                            logParams.put("api", creativeApiString);
                            logParams.put("adtracking", trackingUrl);
                            logParams.put("adCustomTrackingURL", customTrackingURL);
                            logParams.put("adclickthroughurl", clickUrl);
                            logParams.put("type", "adload");
                            RFMLog.formatLog("AdResponse","adRequestStatus",logParams,5);
                        }
                        adResponsesList.add(newResponse);
                    }
                }
            }

        }catch (JSONException e) {
            if(RFMLog.canLogErr()){
                Map<String,String> err=new WeakHashMap<String,String>();
                err.put("error",e.toString());
                err.put("desc","Failed to parse ad response");
                err.put("type", "adload");
                RFMLog.formatLog("AdResponse","error",err,1);
            }
            if (RFMLog.canLogVerbose()) {
                e.printStackTrace();
            }
        }

        return adResponsesList;

    }

    /**
     * Builds a reply with top-level status ok and one ads entry holding the given creative code
     * and API, with null arguments replaced by empty text. Parsed back, it gives one ok ad with
     * dataFormat "full", content type and type "html", creative API "rfm" when empty, and null
     * VAST and native configs because no config block is written.
     */
    public static String createJSONString(String creativeCode, String creativeApi) {
        JSONObject jsonresponse = new JSONObject();
        JSONArray jsonAdsArray = new JSONArray();
        
        try {
            if(creativeCode == null) {
                creativeCode = "";
            }
            
            if(creativeApi == null) {
                creativeApi = "";
            }
            
            JSONObject jsonadObj = new JSONObject();
            jsonresponse.put("status", "ok");
            jsonadObj.put("creativeApi", creativeApi);
            jsonadObj.put("creativeCode", creativeCode);
            jsonadObj.put("status", "ok");
            jsonAdsArray.put(jsonadObj);
            jsonresponse.put("ads", jsonAdsArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonresponse.toString();
    }

    /**
     * Public entry to the protected parser, with identical results.
     */
    public static List<AdResponse> test_processJSONResponse(String data) {
        return parseAdResponses(data);
    }
    
}
