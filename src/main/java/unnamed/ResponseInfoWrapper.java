package unnamed;

import java.util.List;
import java.util.Map;

import org.chromium.net.UrlResponseInfo;

/**
 * Shows a response of the platform's HTTP engine (android.net.http, API 34 and up) as a Cronet
 * UrlResponseInfo; every value is read from the wrapped response.
 */
public final class ResponseInfoWrapper extends UrlResponseInfo {
    public final android.net.http.UrlResponseInfo info;

    public ResponseInfoWrapper(android.net.http.UrlResponseInfo info) {
        this.info = info;
    }

    public static ResponseInfoWrapper from(android.net.http.UrlResponseInfo info) {
        return new ResponseInfoWrapper(info);
    }

    @Override
    public String getUrl() {
        return info.getUrl();
    }

    @Override
    public List<String> getUrlChain() {
        return info.getUrlChain();
    }

    @Override
    public int getHttpStatusCode() {
        return info.getHttpStatusCode();
    }

    @Override
    public String getHttpStatusText() {
        return info.getHttpStatusText();
    }

    @Override
    public List<Map.Entry<String, String>> getAllHeadersAsList() {
        return info.getHeaders().getAsList();
    }

    @Override
    public Map<String, List<String>> getAllHeaders() {
        return info.getHeaders().getAsMap();
    }

    @Override
    public boolean wasCached() {
        return info.wasCached();
    }

    @Override
    public String getNegotiatedProtocol() {
        return info.getNegotiatedProtocol();
    }

    /**
     * The platform's response does not tell the proxy, so this is null.
     */
    @Override
    public String getProxyServer() {
        return null;
    }

    @Override
    public long getReceivedByteCount() {
        return info.getReceivedByteCount();
    }
}
