/*
 * Picks the first TLS connection spec from an ordered list that matches a socket, narrows it to
 * what the socket has enabled, and applies it. State carries across calls: nextModeIndex moves
 * past each chosen spec so a later call tries the next one, hasCompatibleSpecs reports whether
 * such a later spec exists, and isFallback adds TLS_FALLBACK_SCSV when the socket supports it.
 */
package unnamed;

import java.net.UnknownServiceException;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLSocket;

public final class ConnectionSpecSelector {

    public final List connectionSpecs;
    /**
     * Index of the first spec that the next configureSocket call tries; it starts at 0.
     */
    public int nextModeIndex;
    public boolean hasCompatibleSpecs;
    public boolean isFallback;

    public ConnectionSpecSelector(List<ConnectionSpec> list) {
        this.connectionSpecs = list;
    }

    public final ConnectionSpec configureSocket(SSLSocket sslSocket) throws UnknownServiceException {
        ConnectionSpec spec = null;

        // Example: specs [A, B, C] with nextModeIndex 0; if only B and C match, B is chosen and
        // nextModeIndex becomes 2.
        for(int index = this.nextModeIndex; index < this.connectionSpecs.size(); ++index) {
            ConnectionSpec candidate = (ConnectionSpec)this.connectionSpecs.get(index);
            if(candidate.matches(sslSocket)) {
                spec = candidate;
                this.nextModeIndex = index + 1;
                break;
            }
        }

        if(spec != null) {
            boolean compatible = false;
            int index = this.nextModeIndex;

            // Scans only past the chosen spec; in the example C matches, so hasCompatibleSpecs
            // becomes true.
            for(int size = this.connectionSpecs.size(); index < size; ++index) {
                if(((ConnectionSpec)this.connectionSpecs.get(index)).matches(sslSocket)) {
                    compatible = true;
                    break;
                }
            }

            this.hasCompatibleSpecs = compatible;
            boolean isFallback = this.isFallback;
            String[] tlsVersions = spec.tlsVersionsAsString;
            String[] cipherSuites = spec.cipherSuitesAsString;
            String[] cipherSuitesIntersection;
            // A null list in the spec keeps the socket's enabled values; otherwise those values
            // are intersected with the spec's list, compared by the ORDER comparator.
            if(cipherSuites != null) {
                String[] enabledCipherSuites = sslSocket.getEnabledCipherSuites();
                cipherSuitesIntersection = ArrayUtils.intersect(enabledCipherSuites, cipherSuites, CipherSuites.ORDER);
            } else {
                cipherSuitesIntersection = sslSocket.getEnabledCipherSuites();
            }

            String[] tlsVersionsIntersection;
            if(tlsVersions != null) {
                String[] enabledProtocols = sslSocket.getEnabledProtocols();
                tlsVersionsIntersection = ArrayUtils.intersect(enabledProtocols, tlsVersions, Protocols.ORDER);
            } else {
                tlsVersionsIntersection = sslSocket.getEnabledProtocols();
            }

            String[] supportedCipherSuites = sslSocket.getSupportedCipherSuites();
            CipherSuiteComparator order = CipherSuites.ORDER;
            byte[] emptyBytes = ArrayUtils.EMPTY_BYTES;
            int indexOfFallbackScsv = -1;
            // Searches the socket's supported suites with the ORDER comparator rather than equals,
            // and appends the socket's own string.
            for(int i = 0; i < supportedCipherSuites.length; i++) {
                if(order.compare(supportedCipherSuites[i], "TLS_FALLBACK_SCSV") == 0) {
                    indexOfFallbackScsv = i;
                    break;
                }
            }
            if(isFallback && indexOfFallbackScsv != -1) {
                String fallbackScsv = supportedCipherSuites[indexOfFallbackScsv];
                // Grows the array by one, e.g. five suites become six with the SCSV last.
                cipherSuitesIntersection = Arrays.copyOf(cipherSuitesIntersection, cipherSuitesIntersection.length + 1);
                cipherSuitesIntersection[cipherSuitesIntersection.length - 1] = fallbackScsv;
            }

            ConnectionSpec.Builder builder = new ConnectionSpec.Builder(spec);
            builder.cipherSuites(Arrays.copyOf(cipherSuitesIntersection, cipherSuitesIntersection.length));
            builder.tlsVersions(Arrays.copyOf(tlsVersionsIntersection, tlsVersionsIntersection.length));
            ConnectionSpec specToApply = builder.build();
            // Protocols and suites are set on the socket only when the built spec has non-null
            // lists.
            if(specToApply.tlsVersions() != null) {
                sslSocket.setEnabledProtocols(specToApply.tlsVersionsAsString);
            }

            if(specToApply.cipherSuites() != null) {
                sslSocket.setEnabledCipherSuites(specToApply.cipherSuitesAsString);
            }

            // Returns the matched spec from the list, not the narrowed copy applied to the socket.
            return spec;
        } else {
            // No spec from nextModeIndex onward matched; the message lists the specs and the
            // socket's enabled protocols.
            boolean isFallback = this.isFallback;
            String modes = String.valueOf(this.connectionSpecs);
            String[] enabledProtocols = sslSocket.getEnabledProtocols();
            String supportedProtocols = Arrays.toString(enabledProtocols);
            throw new UnknownServiceException("Unable to find acceptable protocols. isFallback=" + isFallback + ", modes=" + modes + ", supported protocols=" + supportedProtocols);
        }
    }
}
