/*
 * Runs one ad request off the main thread and hands the result back on the main thread.
 * doInBackground calls sendRequest, which adds advertising or device identifiers to the caller's
 * parameter list, POSTs it and, when asked, parses the reply into AdResponse objects kept in a
 * field. onPostExecute then passes the raw string, the parsed list, a response-time map and any
 * error message to the AdResponseHandler. The running flag and the handler field are shared by the
 * worker, delivery and cancelTask: delivery happens only while running is true, and both delivery
 * and cancellation clear the handler afterwards.
 */
package com.syrodex.sdk;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Pair;

import com.syrodex.network.RFMNetworkConnector;
import com.syrodex.network.RFMUrlConnection;
import com.syrodex.util.GooglePlayServicesTask;
import com.syrodex.util.RFMLog;
import com.syrodex.util.RFMUtils;

import java.lang.ref.WeakReference;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.client.CookieStore;
import org.apache.http.protocol.HttpContext;

public class AdRequestTask extends AsyncTask implements CancelableTask {
    private AdResponseHandler   responseHandler;
    private RFMNetworkConnector connection = null;
    private String              url;

    /**
     * Held weakly so a pending request does not keep the Context alive; get() may yield null once
     * it has been released.
     */
    private WeakReference<Context> contextRef;
    /**
     * Set true when sendRequest starts and set false by deliverResponse or cancelTask;
     * deliverResponse does nothing once it is false.
     */
    private Boolean                running = false;
    /**
     * Either the exception text from a failed network call or INVALID_REQUEST for a too-short URL;
     * passed unchanged to the handler.
     */
    private String                 errorMessage = null;
    private long                   requestId;
    /**
     * Stays null when shouldParse is false; when parsing runs it holds the parser's list, which is
     * empty rather than null on a failed request.
     */
    private List<AdResponse>       responses = null;
    private boolean                shouldParse = false;

    @Override
    protected String doInBackground(Object[] params) {
        return sendRequest(params);
    }

    @Override
    protected void onPostExecute(Object result) {
        deliverResponse((String) result);
    }

    public AdRequestTask(AdResponseHandler responseHandler, String urlVal, WeakReference<Context> context, long requestId, boolean shouldParse) {
        this.responseHandler = responseHandler;
        url = urlVal;
        contextRef = context;
        this.requestId = requestId;
        this.shouldParse = shouldParse;
    }

    /**
     * Expects args[0] to be the URL string to decode and request, and args[1] an optional list of
     * key-value pairs that is extended in place rather than copied. A URL shorter than two
     * characters skips the network and parsing and returns an empty string, but running is already
     * true, so the handler still receives the INVALID_REQUEST error.
     */
    protected String sendRequest(Object... args) {
        String responseStr = null;

        this.running = true;

        // Set CookieManager as default cookie handler
        CookieHandler.setDefault(new CookieManager());

        // attach the shared cookie store to the shared HTTP context
        CookieStore cookieStore = RFMUtils.getCookieStoreInstance();
        HttpContext localContext = RFMUtils.getHttpContextInstance();
        localContext.setAttribute("http.cookie-store", cookieStore);

        String urlString = (String) args[0];
        if (urlString != null && urlString.length() >= 2) {
            List<Pair<String, String>> kvp = new ArrayList<Pair<String, String>>();
            if (args[1] != null) {
                kvp = (List<Pair<String, String>>) args[1];
            }

            this.connection = null;
            List<Pair<String, String>> additionalAdReqParams = null;
            try {
                // fetch advertising parameters if available on the device
                // and add them to the existing ad request parameters
                additionalAdReqParams = RFMAdRequest.getAdvertisingParams(GooglePlayServicesTask.fetchAdvertisingInfo(contextRef.get()));
                // Advertising parameters are appended to the caller's own list, so that list grows
                // with each request that reuses it.
                if (additionalAdReqParams != null && additionalAdReqParams.size() > 0) {
                    kvp.addAll(additionalAdReqParams);
                    if (RFMLog.canLogDebug()) {
                        RFMLog.d("AdRequestTask", "adRequestStatus", "Advertizing Info will be sent with Ad request");
                    }
                }
            }catch (Exception googleplayexception) {
                RFMLog.e("AdRequestTask", "error", "Error while trying to get google advertisizing info" +
                        "," + googleplayexception.getMessage());
            }

            // The device id is the fallback whenever advertising parameters are missing, empty, or
            // their lookup threw.
            if (additionalAdReqParams == null || additionalAdReqParams.size() == 0) {
                // if advertising params are not added to the ad request,
                // add the deviceId to the ad request instead
                try {
                    if (RFMLog.canLogInfo()) {
                        RFMLog.i("AdRequestTask", "googleplayservices", "Google Advertizing Id not found, adding Device Id to AdRequest");
                    }
                    String additionalInfo = RFMUtils.fetchDeviceId(contextRef.get());
                    kvp.add(new Pair<String, String>("udid", additionalInfo));
                }catch (Exception deviceidexception) {
                    RFMLog.e("AdRequestTask", "error", "Error occurred while trying to get deviceId info, " +
                            deviceidexception.getMessage() + deviceidexception.getCause());
                }
            }

            try {
                // The url field builds the connection and is passed again as the last argument,
                // while the decoded args[0] is the address actually requested.
                this.connection = new RFMUrlConnection(url);
                String decodedUrlString = RFMUtils.decodeUrl(urlString);
                responseStr = this.connection.getHttpResponseForURL(decodedUrlString, RFMNetworkConnector.HTTPMETHOD.POST,
                        kvp, url);
            }catch (Exception exp) {
                if (RFMLog.canLogVerbose()) {
                    exp.printStackTrace();
                }
                RFMLog.e("AdRequestTask", "error", "Failed to request ad, could not establish network connection: " + exp.getMessage());
                errorMessage = exp.getLocalizedMessage();
            }finally {
                // Closing runs in finally so the connection is released after both success and
                // failure; on failure responseStr stays null.
                if(this.connection != null) {
                    this.connection.close();  
                }
                this.connection = null;
            }
        } else {
            errorMessage = "INVALID_REQUEST";
            return "";
        }

        // process responses
        parseResponses(responseStr);
        return responseStr;
    }

    /**
     * Delivers through the handler and stamps NWRESPTIME with the wall-clock milliseconds at
     * delivery time; returns early when the task was cancelled, since cancelTask clears running.
     */
    protected void deliverResponse(String result) {
        if (this.running == false) {
            return;
        }
        Map<String,String> params = new HashMap<String,String>();
        params.put("NWRESPTIME", new Long(System.currentTimeMillis()).toString());
        if (this.responseHandler != null) {
            this.responseHandler.processAdResponse(result, responses, params, requestId, errorMessage);
        }else {
            if (RFMLog.canLogDebug()) {
                RFMLog.d("AdRequestTask", "adRequest", "Failed to read response from RFM Server");
            }
        }
        this.responseHandler = null;
        this.running = false;
    }

    @Override
    public void cancelTask() {
        synchronized (this.running) {
            this.running = false;
            this.responseHandler = null;
            try {
                if (!this.isCancelled()) {
                    cancel(false);
                }
            } catch (Exception ex) {
                RFMLog.e("AdRequestTask", "error", "Failed to clean up Ad request tasks");
            }
        }
    }

    /**
     * Parsing is skipped unless shouldParse is set; an exception here leaves responses at its
     * previous value, null for a fresh task.
     */
    private void parseResponses(String responseString){
        try {
            if(shouldParse){
                responses = AdResponse.parseAdResponses(responseString);
            }
        }catch (Exception e) {
            if(RFMLog.canLogVerbose()){
                e.printStackTrace();
            }
        }
    }

}
