/*
 * Wraps another Cronet UploadDataProvider and forwards close, getLength, read and rewind unchanged
 * to that delegate, so the wrapper can stand in wherever an UploadDataProvider is expected.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;

import org.chromium.net.UploadDataProvider;
import org.chromium.net.UploadDataSink;

public final class DelegatingUploadDataProvider extends UploadDataProvider {
   public final UploadDataProvider delegate;

   public DelegatingUploadDataProvider(UploadDataProvider delegate) {
      this.delegate = delegate;
   }

   @Override
   public final void close() throws IOException {
      this.delegate.close();
   }

   @Override
   public final long getLength() throws IOException {
      return this.delegate.getLength();
   }

   @Override
   public final void read(UploadDataSink sink, ByteBuffer buffer) throws IOException {
      this.delegate.read(sink, buffer);
   }

   @Override
   public final void rewind(UploadDataSink sink) throws IOException {
      this.delegate.rewind(sink);
   }
}
