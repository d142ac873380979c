// Stands in for androidx.webkit's org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface (androidx.webkit not served).
package org.chromium.support_lib_boundary;

import java.lang.reflect.InvocationHandler;

/**
 * The WebView's store of named profiles.
 */
public interface ProfileStoreBoundaryInterface {
    /**
     * The profile with this name, created if absent, as an object to cast to ProfileBoundaryInterface.
     */
    InvocationHandler getOrCreateProfile(String name);
}
