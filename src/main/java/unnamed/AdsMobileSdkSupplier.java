/*
 * Returns the static field a of xu3 on every get call.
 */
package unnamed;

import ads_mobile_sdk.xu3;

public final class AdsMobileSdkSupplier implements ValueSupplier {
   @Override
   public final Object get() {
      return xu3.a;
   }
}
