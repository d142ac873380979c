/*
 * Tests an SSLSocket for a match and builds an adapter, which may throw NoSuchMethodException.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

public interface SslSocketAdapterFactory {
    boolean matchesSocket(SSLSocket socket);

    SslSocketAdapter create(SSLSocket socket) throws NoSuchMethodException;
}
