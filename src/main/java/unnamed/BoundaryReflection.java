/*
 * Wraps a WebView-supplied InvocationHandler in a dynamic proxy, so calls on the interface reach
 * the handler. A null handler gives null, not a proxy.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

/**
 * Turns an object the WebView hands over as an InvocationHandler into the boundary interface the
 * app calls it through.
 */
public final class BoundaryReflection {

    private BoundaryReflection() {
    }

    public static <T> T castTo(Class<T> boundaryInterface, InvocationHandler handler) {
        if (handler == null) {
            return null;
        }
        // The proxy uses the interface's own class loader and implements just that interface, so
        // the cast always succeeds.
        return boundaryInterface.cast(Proxy.newProxyInstance(boundaryInterface.getClassLoader(), new Class<?>[]{boundaryInterface}, handler));
    }
}
