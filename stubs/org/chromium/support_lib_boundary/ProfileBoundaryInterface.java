// Stands in for androidx.webkit's org.chromium.support_lib_boundary.ProfileBoundaryInterface (androidx.webkit not served).
package org.chromium.support_lib_boundary;

/**
 * One WebView profile. The app calls none of its members.
 */
public interface ProfileBoundaryInterface {
}
