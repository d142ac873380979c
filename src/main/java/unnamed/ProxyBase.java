/*
 * Abstract proxy base whose constructor passes null to BaseProxy.
 */
package unnamed;

public abstract class ProxyBase extends BaseProxy implements ProxyMarker {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    protected ProxyBase() {
        super(null);
    }
}
