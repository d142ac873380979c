/*
 * Implements TaskMetrics by returning null from all four accessors, so counts, times and UI-thread
 * durations read as absent.
 */
package unnamed;

import java.util.List;

public final class NullTaskMetrics implements TaskMetrics {
   @Override
   public final List getCounts() {
      return null;
   }

   @Override
   public final List getTimes() {
      return null;
   }

   @Override
   public final Long getMaxTimePerTaskInUiThreadMillis() {
      return null;
   }

   @Override
   public final Long getTotalTimeInUiThreadMillis() {
      return null;
   }
}
