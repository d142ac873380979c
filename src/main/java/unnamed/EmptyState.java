/*
 * Defines a shared EMPTY instance holding -1 and no marker.
 */
package unnamed;

public final class EmptyState extends BaseState {
   public static final EmptyState EMPTY = new EmptyState(-1, (ConfigSource)null);

   public EmptyState(int value, ConfigSource marker) {
      super(value, marker);
   }
}
