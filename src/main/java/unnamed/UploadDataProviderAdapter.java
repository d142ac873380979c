/*
 * Adapts an org.chromium.net UploadDataProvider to the platform android.net.http
 * UploadDataProvider. close and getLength forward straight to the delegate. read and rewind wrap
 * the platform sink in a new UploadDataSinkAdapter on each call, so the delegate reports back
 * through its own sink type.
 */
package unnamed;

import android.net.http.UploadDataProvider;
import android.net.http.UploadDataSink;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Objects;

public class UploadDataProviderAdapter extends UploadDataProvider {
    public final org.chromium.net.UploadDataProvider delegate;

    public UploadDataProviderAdapter(org.chromium.net.UploadDataProvider delegate) {
        // A null delegate fails here with a NullPointerException carrying "Invalid
        // UploadDataProvider.", so later calls can use the delegate without a check.
        this.delegate = (org.chromium.net.UploadDataProvider) Objects.requireNonNull(delegate, "Invalid UploadDataProvider.");
    }

    @Override // android.net.http.UploadDataProvider
    public final void close() throws IOException {
        this.delegate.close();
    }

    @Override // android.net.http.UploadDataProvider
    public final long getLength() throws IOException {
        long length = this.delegate.getLength();
        return length;
    }

    @Override // android.net.http.UploadDataProvider
    public final void read(UploadDataSink uploadDataSink, ByteBuffer byteBuffer) throws IOException {
        // No adapter is kept between calls; each read or rewind builds its own adapter around the
        // sink it is given.
        UploadDataSinkAdapter uploadDataSinkAdapter2 = new UploadDataSinkAdapter(uploadDataSink);
        this.delegate.read(uploadDataSinkAdapter2, byteBuffer);
    }

    @Override // android.net.http.UploadDataProvider
    public final void rewind(UploadDataSink uploadDataSink) throws IOException {
        UploadDataSinkAdapter uploadDataSinkAdapter2 = new UploadDataSinkAdapter(uploadDataSink);
        this.delegate.rewind(uploadDataSinkAdapter2);
    }
}
