/*
 * DataStore corruption handler that recovers nothing. onCorruption rethrows the given
 * CorruptionException unchanged, so the failure reaches the caller and no replacement data is
 * returned.
 */
package unnamed;

import androidx.datastore.core.CorruptionException;

public final class RethrowingCorruptionHandler implements DataCorruptionHandler {
   @Override
   public final Object onCorruption(CorruptionException exception) {
      try {
         throw exception;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
