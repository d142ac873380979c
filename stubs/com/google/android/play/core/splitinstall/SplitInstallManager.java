// Stand-in for Play Feature Delivery's SplitInstallManager (com.google.android.play:feature-delivery, not served): here only the installed-modules query and listener removal.
package com.google.android.play.core.splitinstall;

import java.util.Set;

public interface SplitInstallManager {
    /**
     * The names of the dynamic feature modules installed for the app.
     */
    Set<String> getInstalledModules();

    /**
     * Stops telling listener of install progress.
     */
    void unregisterListener(SplitInstallStateUpdatedListener listener);
}
