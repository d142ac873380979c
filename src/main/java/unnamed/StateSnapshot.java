/*
 * Mutable holder of a value plus an index, an enabled flag, an offset and a scale.
 */
package unnamed;

public final class StateSnapshot {
   public Object value;
   public int index;
   public boolean enabled;
   public float offset;
   public float scale;
}
