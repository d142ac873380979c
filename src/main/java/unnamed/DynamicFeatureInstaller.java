/*
 * An abstract base that holds what one split-module install shares with its subclass: the Play
 * manager, the module name, the request in flight and the install state. A new installer starts
 * with no request and the IDLE state. The three abstract methods are the points where a subclass
 * acts.
 */
package unnamed;

import com.google.android.play.core.splitinstall.SplitInstallManager;

/**
 * Installs one dynamic feature module through Play's split install manager. The failure listener
 * (TaggedTask.onFailure) logs the error, resets the request and state, and then either treats the
 * module as installed, when it is there after all, or leaves the failure to handleFailure. What a
 * concrete installer does once the module is installed, how it tells its listeners and how it
 * handles a failure is up to that installer.
 */
public abstract class DynamicFeatureInstaller {
    /**
     * An empty holder whose private constructor leaves this field as its only instance.
     */
    public static final Companion Companion = new Companion();

    public final SplitInstallManager splitInstallManager;
    public final String moduleName;
    /**
     * The install request in flight; null when none is.
     */
    public Object pendingRequest;
    public InstallState state = InstallState.IDLE;

    public DynamicFeatureInstaller(SplitInstallManager splitInstallManager, String moduleName) {
        this.splitInstallManager = splitInstallManager;
        this.moduleName = moduleName;
    }

    public abstract void onModuleInstalled();

    public abstract void notifyListeners();

    public abstract void handleFailure();

    public static final class Companion {
        private Companion() {
        }
    }
}
