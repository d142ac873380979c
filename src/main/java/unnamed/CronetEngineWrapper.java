/*
 * Base for Cronet engines. Both URL request builder methods return a CronetRequestBuilder that
 * holds this engine, while bidirectional streams use the superclass's builder. Subclasses supply
 * the request objects through the abstract createUrlRequest.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import org.chromium.net.BidirectionalStream;
import org.chromium.net.ExperimentalCronetEngine;
import org.chromium.net.ExperimentalUrlRequest;
import org.chromium.net.RequestFinishedInfo;
import org.chromium.net.UploadDataProvider;
import org.chromium.net.UrlRequest;

public abstract class CronetEngineWrapper extends ExperimentalCronetEngine {
    @Override
    public final ExperimentalUrlRequest.Builder newUrlRequestBuilder_2(String url, UrlRequest.Callback callback, Executor executor) {
        // The engine is passed as the builder's last argument, so one builder type serves both the
        // experimental and the plain entry points.
        return new CronetRequestBuilder(url, callback, executor, this);
    }

    @Override
    public UrlRequest.Builder newUrlRequestBuilder(String url, UrlRequest.Callback callback, Executor executor) {
        return new CronetRequestBuilder(url, callback, executor, this);
    }

    @Override
    public BidirectionalStream.Builder newBidirectionalStreamBuilder(String url, BidirectionalStream.Callback callback, Executor executor) {
        // Unlike URL requests, stream builders are not customized here.
        return super.newBidirectionalStreamBuilder_2(url, callback, executor);
    }

    /**
     * Takes every request option as a positional argument, so an implementation must read them in
     * exactly this order.
     */
    public abstract ExperimentalUrlRequest createUrlRequest(String str, UrlRequest.Callback callback, Executor executor, int i, ArrayList arrayList, boolean z, boolean z2, boolean z3, int i2, boolean z4, int i3, RequestFinishedInfo.Listener listener, long j, String str2, ArrayList arrayList2, UploadDataProvider uploadDataProvider, Executor executor2);
}
