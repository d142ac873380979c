/*
 * Returns whatever set SetFactory.newSet produces, typed as a set of int arrays.
 */
package unnamed;

import java.util.Set;

public abstract class IntArraySets {
   public static Set<int[]> empty() {
      return SetFactory.newSet();
   }
}
