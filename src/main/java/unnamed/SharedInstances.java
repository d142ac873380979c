/*
 * Holds one DefaultSink, created when the class loads and shared through the static instance
 * field.
 */
package unnamed;

public abstract class SharedInstances {
    public static final DefaultSink instance = new DefaultSink();
}
