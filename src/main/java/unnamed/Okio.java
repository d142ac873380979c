/*
 * Wraps an InputStream as an InputStreamSource with a new Timeout each call.
 */
package unnamed;

import java.io.InputStream;
import java.util.logging.Logger;

public abstract class Okio {
   public static final Logger logger = Logger.getLogger("okio.Okio");

   public static final InputStreamSource source(InputStream stream) {
      return new InputStreamSource(stream, new Timeout());
   }
}
