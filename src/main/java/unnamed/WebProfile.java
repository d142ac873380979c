/*
 * Holds only the boundary object, exposed as a public final field for callers to call through.
 */
package unnamed;

import org.chromium.support_lib_boundary.ProfileBoundaryInterface;

/**
 * A WebView profile (its own cookies, storage and cache), reached through the WebView's
 * support-library boundary.
 */
public final class WebProfile {
    public final ProfileBoundaryInterface boundary;

    public WebProfile(ProfileBoundaryInterface boundary) {
        this.boundary = boundary;
    }
}
