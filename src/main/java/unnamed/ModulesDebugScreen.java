/*
 * It only holds the SplitInstallManager it was built with, which is Play Core's client for dynamic
 * feature modules. The companion has no members.
 */
package unnamed;

import com.google.android.play.core.splitinstall.SplitInstallManager;

/**
 * The debug-menu entry that lists the installed dynamic feature modules (DispatchingCallback's
 * preference action).
 */
public final class ModulesDebugScreen {
    public static final Companion companion = new Companion();

    public final SplitInstallManager splitInstallManager;

    public ModulesDebugScreen(SplitInstallManager splitInstallManager) {
        this.splitInstallManager = splitInstallManager;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
