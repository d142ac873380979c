/*
 * Holds one shared InstanceHolder, created when the class loads.
 */
package unnamed;

public abstract class DefaultInstances {
  public static final InstanceHolder INSTANCE = new InstanceHolder();
}
