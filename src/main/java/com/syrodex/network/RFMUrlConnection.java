/*
 * Sends blocking HTTP requests through HttpURLConnection and returns the reply as a string, an
 * input stream or a decoded bitmap; it also offers a JSON POST helper and a connectivity check.
 * The request methods first store the target URL and parameters in instance fields, then call
 * openStream, which opens the shared connection field and keeps the response stream in inputStream
 * for readResponse and callers to read. A requesting flag makes a second string or bitmap request
 * on the same instance return null while one is running. The user agent and test mode are static,
 * so every instance shares them.
 */
package com.syrodex.network;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Pair;

import com.syrodex.util.RFMLog;
import com.syrodex.util.RFMUtils;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONObject;

 public class RFMUrlConnection implements RFMNetworkConnector {
	
	/**
	 * Holds the validated address of the latest request, or the raw string if validation threw;
	 * openStream reads this field instead of taking the URL as an argument, so it must be set
	 * first.
	 */
	private String url = null;
	/**
	 * Set by openStream and read by readResponse, getContentLength and close; it always refers to
	 * the most recent request only.
	 */
	private HttpURLConnection connection = null;
	private InputStream inputStream = null;
	private List<Pair> params = null;
	/**
	 * Shared by getHttpResponseForURL and getBitmapFromURL, so a bitmap load returns null while a
	 * string request on the same instance is running, and the reverse.
	 */
	private boolean requesting = false;
	private static String userAgent = null;
	/**
	 * Once setTestMode sets this, no method here clears it.
	 */
	private static boolean testMode = false;
	
	/**
	 * Constructor for the request object 
	 * @param userAgent - User agent string to be used in subsequent requests
	 */
	public RFMUrlConnection(String userAgent) {
		// Writes the static field, so creating a new instance changes the user agent seen by every
		// existing instance.
		RFMUrlConnection.userAgent = userAgent;
	}
	
	/**
	 * Gets the user agent string associated with the connection
	 * @return user agent string to be used in subsequent requests
	 */
	public static String getUserAgent() {
		return userAgent;
	}
	
   /**
    * Send a request to an HTTP address and get the response, blocking.
    * @param urlStr Target URL
    * @param method HTTP method to use. Must be a supported request.
	* @param parameters Parameters to send with the data request
	* @param userAgent String representing user-agent
	* @return a string response from the server
	* @throws IOException if there are errors while the request is processed
    */
	@Override
	public String getHttpResponseForURL(final String urlStr, final RFMNetworkConnector.HTTPMETHOD method,
			final List<Pair> parameters, final String userAgent) throws IOException {
	    String result = null;
	    try {
	    	// If validation throws, the raw string is still used; a malformed address then fails
	    	// inside openStream.
	    	url = RFMUtils.validateURL(urlStr);
	    } catch (Exception e) {
	    	if(RFMLog.canLogVerbose())
	    		e.printStackTrace();
	    	url = urlStr;
	    }
        this.params = parameters;

        if(requesting == true) {
            return result;
        }

        // Builds a readable URL for the debug log only, with values not URL-encoded. Example:
        // pairs (a,1),(b,2) give "url?a=1&b=2&", and the substring drops the trailing "&"; with no
        // pairs it drops the "?".
        if(RFMLog.canLogDebug()) { //print the url being used.
        	String tmpUrl = "";
        	tmpUrl += url + "?";
        	if(this.params != null) {
				for(Pair nvp: this.params) {
					tmpUrl += nvp.first + "=" + nvp.second + "&";
				}
        	}
			tmpUrl = tmpUrl.substring(0, tmpUrl.length()-1);
			if(RFMLog.canLogDebug()) {
				RFMLog.d("RFMUrlConnection","networkrequest","url:"+tmpUrl);
			}
        }

	    try {
	        requesting = true;
	        // The stream openStream returns is ignored here; readResponse reads the inputStream
	        // field it stored.
	        openStream(method);
	        result = readResponse();
	    } catch (Exception e) {
	    	if(RFMLog.canLogVerbose())
	    		e.printStackTrace();
	    	if(RFMLog.canLogErr() ) {
	    		Map<String,String> attrs = new WeakHashMap<String,String>();
	    		attrs.put("desc","Failed to request data from network, check network connectivity / url validity ");
				attrs.put("url", url);
				attrs.put("error", e.toString());
				RFMLog.formatLog("RFMUrlConnection","networkerror",attrs,1);
	    	}
	    	// After logging, the exception goes to the caller; the finally block still disconnects
	    	// and clears the flag.
	    	throw e;
	    } finally {
	    	if(connection != null)
	    		connection.disconnect();
	    	requesting = false;
	    }
        requesting = false;
	    return result;
	}

	/**
	 * Shortcut method to fetch a remote URL and decode it as a bitmap.
	 * @param url Target URL
	 * @param userAgent String representing user-agent (not used)
	 * @return bitmap decoded from the contents of the data
	 * @throws IOException
	 */
	@Override	
	public synchronized Bitmap getBitmapFromURL(final String url, final String userAgent) throws IOException {
		// The userAgent argument is ignored; the static user agent is passed on, and
		// getResponseAsStream writes it back to the same field.
		Bitmap bitmap = null;
		if(url == null)
			return bitmap;

        if(requesting == true) {
			return bitmap;
        }
        try {
			requesting = true;
			InputStream inStream = getResponseAsStream(url, RFMNetworkConnector.HTTPMETHOD.GET, null, getUserAgent());
			// BitmapFactory returns null when the bytes cannot be decoded, so a null result can
			// also mean the content was not an image.
			bitmap = BitmapFactory.decodeStream(inStream);			
		} catch(Exception e) {
			if(RFMLog.canLogVerbose())
				e.printStackTrace();
			bitmap = null;
			requesting = false;
			throw e;
		} finally {
        	// Disconnecting only after decoding lets the whole body be read first; clearing the
        	// field makes a later close or getContentLength see no connection.
        	if(connection != null)
        		connection.disconnect();
        	connection = null;
		}
		requesting = false;
		return bitmap;
	}
	
	
	/**
	 * Method to return the contents of the data downloaded from URL. 
	 * @param urlStr Target URL
	 * @param method HTTP method to use. Must be a supported request.
	 * @param parameters Parameters to send with the data url
	 * @param userAgent String representing user agent
	 * @return InputStream containing contents of the data
	 * @throws IOException
	 */
	@Override
	public InputStream getResponseAsStream(final String urlStr, final RFMNetworkConnector.HTTPMETHOD method,
			final List<Pair> parameters, final String userAgent) throws IOException {
	    try {
	    	url = RFMUtils.validateURL(urlStr);
	    } catch (Exception e) {
	    	if(RFMLog.canLogVerbose())
	    		e.printStackTrace();
	    	url = urlStr;
	    }
		// Overwrites the user agent shared by all instances.
		RFMUrlConnection.userAgent = userAgent;
		this.params = parameters;
		
		try {
	    	// The connection stays open so the caller can read the stream; close disconnects it.
	    	// Null comes back when the URL cannot be parsed or opened, because openStream logs
	    	// that case and returns null.
	    	return openStream(method);
	    } catch (Exception e) {
	    	if(RFMLog.canLogVerbose())
	    		e.printStackTrace();
	    	if(RFMLog.canLogErr() ) {
	    		RFMLog.e("RFMUrlConnection","networkerror","Errors while trying to retrieve data from URL, "+urlStr+".");
	    	}
	    	throw e;
	    }
	}


	/**
	 * Joins pairs as UTF-8 form encoding, for example (q,"a b") and (n,1) give "q=a+b&n=1"; a null
	 * or empty list gives "", and a null key or value throws NullPointerException.
	 */
	private String encodeParams(List<Pair> parms) throws UnsupportedEncodingException
	{
		StringBuilder params = new StringBuilder();

		if (parms == null || parms.size() == 0) {
			return params.toString();
		}

		boolean first = true;
		for (Pair pVals : parms) {
			if (first) {
				first = false;
			} else {
				params.append("&");
			}
			params.append(URLEncoder.encode(pVals.first.toString(), "UTF-8"));
			params.append("=");
			params.append(URLEncoder.encode(pVals.second.toString(), "UTF-8"));
		}

		return params.toString();
	}
	
	private InputStream openStream(final HTTPMETHOD method) throws IOException {
		OutputStream outstr = null;
		BufferedWriter writer = null;
        URL requestUrl = null;
		try {
			// Failure here is logged regardless of log level and yields null instead of an
			// exception.
			requestUrl = new URL(url);
			connection = (HttpURLConnection) requestUrl.openConnection();
		} catch (Exception e) {
	    	Map<String,String> attrs = new WeakHashMap<String,String>();
			attrs.put("url", url);
			attrs.put("error", e.toString());
			RFMLog.formatLog("RFMUrlConnection","networkerror",attrs,1);
			return null;	
		}
		
		try {
			// Output is enabled here on pre-Honeycomb devices or in test mode, and below whenever parameters are sent
			if (Build.VERSION.SDK_INT<Build.VERSION_CODES.HONEYCOMB || RFMUrlConnection.testMode) {
				connection.setDoOutput(true);
			}
			// Connect and read each time out after 30,000 ms.
			connection.setConnectTimeout(30*1000);
	  		connection.setReadTimeout(30*1000);
			if(userAgent != null && userAgent.length() > 0 ) 
				connection.setRequestProperty("User-Agent", userAgent);
			
			// Any method other than POST is sent as GET.
			if(method.toString().equalsIgnoreCase(HTTPMETHOD.POST.toString()) ){
				connection.setRequestMethod("POST");
			} else if (method.toString().equalsIgnoreCase(HTTPMETHOD.GET.toString()) ){       
				connection.setRequestMethod("GET");
			} else {
				connection.setRequestMethod("GET");
			}

			// Parameters are written as the request body for both methods, never appended to the
			// URL; all headers must already be set, since writing starts the request.
			if (params != null && params.size() > 0 ) {
				connection.setDoOutput(true);
				outstr =
						new BufferedOutputStream(connection.getOutputStream());
				writer = new BufferedWriter(new OutputStreamWriter(outstr, "UTF-8"));
				writer.write(encodeParams(params));
				writer.flush();
			}

			connection.connect();
			// HttpURLConnection throws IOException here for error statuses such as 404, so those
			// requests never reach readResponse.
			inputStream = connection.getInputStream();
	    } finally {
			if(writer != null) {
				writer.close();
			}
			if(outstr != null) {
				outstr.close();
			}
	    }
		return inputStream;
	}

	public int getContentLength() {
		
		// Stays -1 without a connection; HttpURLConnection also returns -1 when the header is
		// missing or not a number. The raw header is only logged.
		int len = -1;
		if(connection!=null) {
			String length = connection.getHeaderField("content-length");
			if(RFMLog.canLogDebug())
				RFMLog.d("RFMUrlConnection","URLConnection","Content-Length :" +length);
			len = connection.getContentLength();
		}	
		return len;
		
	}

	/**
	 * Only status 200 or 201 produces text; any other status returns null. Each line gets "\n", so
	 * the result always ends with a newline, and the reader uses the platform default charset.
	 */
	private String readResponse() throws IOException {
		if(connection == null) {
			return null;
		}
		StringBuilder string = new StringBuilder();
		String response = null;
		BufferedReader stream = null;
		String line = null;
		
		try {
			int statusCode = connection.getResponseCode();
			switch (statusCode) {
			case HttpURLConnection.HTTP_OK:
			case HttpURLConnection.HTTP_CREATED: {
				if (inputStream != null) {
					stream = new BufferedReader(new InputStreamReader(inputStream));
				}
				else {
					// Used when openStream did not keep a stream for this connection.
					stream = new BufferedReader(new InputStreamReader(
						connection.getInputStream()));
				}
				while ((line = stream.readLine()) != null) {
					string.append(line + "\n");
				}
				stream.close();
				response = string.toString();
				break;
			}
			}
		} catch (Exception e) {
			if(RFMLog.canLogVerbose())
				e.toString();
			throw e;
		} finally {
			if(stream != null)
				stream.close();
		}
		return response;
	}

	/**
	 * Returns true as soon as any network reports CONNECTED, and false when the service or its
	 * network list is missing.
	 */
	public static boolean isNetworkAvailable(final Context context) {
		ConnectivityManager conman = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (conman != null) {
			NetworkInfo[] networkInfo = conman.getAllNetworkInfo();
			if (networkInfo != null) {
				for (NetworkInfo nwinfo : networkInfo) {
					// Just NEED ONE to be in the connected state
					if (nwinfo.getState() == NetworkInfo.State.CONNECTED) {
						return true;
					}
				}
			}
		}
		return false;
	}
		
	 public String postDataToServer(String urlStr, Object postObject) {

		 // Uses its own local connection, not the shared field, so the requesting flag and close
		 // do not affect it.
		 HttpURLConnection conn = null;
		 BufferedWriter writer = null;
		 OutputStream out = null;
		 URL requestUrl = null;
		 try {

			 if(RFMLog.canLogVerbose()) {
				 RFMLog.v("RFMUrlConnection", "network", "Into postDataToServer - for URL =  "+urlStr);
			 }

			 requestUrl = new URL(urlStr);
			 conn = (HttpURLConnection) requestUrl.openConnection();
			 conn.setDoOutput(true);
			 conn.setDoInput(true);

			 conn.setRequestProperty("Content-Type", "application/json;");
			 conn.setRequestProperty("Accept", "application/json");
			 conn.setRequestProperty("Method", "POST");
			 conn.setRequestMethod("POST");
			 conn.setConnectTimeout(30 * 1000);
			 conn.setReadTimeout(30 * 1000);

			 out = conn.getOutputStream();
			 writer = new BufferedWriter(new OutputStreamWriter(out));

			 String response = "";
			 if (postObject != null) {

				 if(RFMLog.canLogVerbose()) {
					 RFMLog.v("RFMUrlConnection", "network", "Writing postObject to OutputStreamWriter");
				 }

				 // The body is the object's string form; the writer uses the platform default
				 // charset.
				 if (postObject instanceof JSONObject) {
					 writer.write(((JSONObject) postObject).toString());
				 } else {
					 writer.write(postObject.toString());
				 }
				 writer.flush();

			 } else {
				 // A null object still sends an empty POST; this text is returned only when the
				 // status is not 200.
				 response = "INVALID REQUEST, EMPTY REQUEST";
			 }

			 // Get the response
			 int responseCode = conn.getResponseCode();

			 StringBuilder builder = new StringBuilder();

			 if (responseCode == HttpURLConnection.HTTP_OK) {
				 BufferedReader reader = new BufferedReader(
						 new InputStreamReader(conn.getInputStream(), "utf-8"));
				 String line = null;
				 while ((line = reader.readLine()) != null) {
					 builder.append(line);
					 builder.append("\n");
				 }
				 reader.close();
				 return builder.toString();
			 } else {
				 if (RFMLog.canLogVerbose()) {
					 RFMLog.v("RFMUrlConnection", "network", "Response Code is = " + responseCode + " Message = " + conn.getResponseMessage());
				 }

				 // For a non-200 status with a body sent, this is the empty string.
				 return response;
			 }

		 } catch (Exception e) {
			 // Rethrows the checked exception unchanged even though the method declares none; the
			 // throw keyword only satisfies flow rules, as the call never returns.
			 throw sneakyThrow(e);
		 }
	 }

	@Override
	public synchronized void close() {
		// Calling this again does nothing, since the field is cleared.
		if(connection != null) {
			connection.disconnect();
			connection = null;
		}
	}

	/**
	 * Makes openStream enable output on every later request from any instance.
	 */
	public static void setTestMode() {
		RFMUrlConnection.testMode = true;
	}

	public String test_getHttpResponseForURL(final String urlStr, final RFMNetworkConnector.HTTPMETHOD method,
			final List<Pair> parameters, final String userAgent) throws IOException {
		setTestMode();
		return getHttpResponseForURL(urlStr, method, parameters, userAgent);
	}

	// Rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased at runtime, so the original throwable propagates as it is.
		throw (T) thrown;
	}

}
