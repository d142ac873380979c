/*
 * Concrete ClosableChannelPair that adds no state or behavior of its own.
 */
package unnamed;

public final class DefaultLifecycleBinding extends ClosableChannelPair {
    public DefaultLifecycleBinding() {
        super();
    }
}
