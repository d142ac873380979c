/*
 * Produces a Base64 string from provider.d, passed to provider.b together with a message built
 * through fh.D() or taken from provider.e; mode picks the path. Mode 0 makes one call with a
 * message carrying PSN_INITIALIZATION_FAIL. Any other mode wraps the work in a qr3 trace, first
 * using provider.e's message and, on IllegalArgumentException, retrying with a message carrying
 * PSN_ENCODE_SIZE_FAIL.
 */
package unnamed;

import ads_mobile_sdk.bi;
import ads_mobile_sdk.hi;
import ads_mobile_sdk.lh3;
import ads_mobile_sdk.ug;

import android.util.Base64;

import java.util.concurrent.Callable;

public final class EncryptionCallable implements Callable {
   public final int mode;
   public final lh3 provider;

   public EncryptionCallable(lh3 provider, int mode) {
      this.mode = mode;
      this.provider = provider;
   }

   @Override
   public final Object call() {
      int mode = this.mode;
      lh3 provider = this.provider;
      switch (mode) {
         case 0: {
            ads_mobile_sdk.a crypto = provider.b;
            ug status = ug.PSN_INITIALIZATION_FAIL;
            String content = provider.d;
            hi builder = ads_mobile_sdk.fh.D();
            builder.c(status.a);
            return Base64.encodeToString(crypto.a(content, ((ads_mobile_sdk.fh) builder.b()).c(), true), 11);
         }
         default: {
            ads_mobile_sdk.ts3 config = provider.g;
            ads_mobile_sdk.lq0 eventId = ads_mobile_sdk.lq0.EVENT_ID_ENCRYPTION;
            // Traces the encryption and reports any failure before rethrowing it.
            ads_mobile_sdk.qr3 trace = new ads_mobile_sdk.qr3(eventId, config.b, config.a);
            String content;
            try {
               trace.b();
               ads_mobile_sdk.a crypto = provider.b;
               ads_mobile_sdk.f settings = (ads_mobile_sdk.fh) provider.e.b();
               content = provider.d;
               try {
                  content = Base64.encodeToString(((bi) crypto.a(content, settings.c()).b()).c(), 11);
               } catch (IllegalArgumentException e) {
                  ug status = ug.PSN_ENCODE_SIZE_FAIL;
                  hi builder = ads_mobile_sdk.fh.D();
                  builder.c(status.a);
                  content = Base64.encodeToString(crypto.a(content, ((ads_mobile_sdk.fh) builder.b()).c(), true), 11);
               }
            } catch (Throwable e) {
               try {
                  trace.a(e);
                  throw e;
               } finally {
                  trace.a();
               }
            }
            trace.a();
            return content;
         }
      }
   }
}
