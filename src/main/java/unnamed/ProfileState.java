package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The process-wide profile: one instance, set once in BaseApplication.onCreate.
 */
public final class ProfileState {
    public static final Companion Companion = new Companion();
    public static ProfileState instance;

    public final TokenUpdater tokenUpdater;
    public final ProfileManager profileManager;
    public final UserProfileManager userProfileManager;

    public ProfileState(TokenUpdater tokenUpdater, ProfileManager profileManager, UserProfileManager userProfileManager,
                        DefaultConstructorMarker marker) {
        this.tokenUpdater = tokenUpdater;
        this.profileManager = profileManager;
        this.userProfileManager = userProfileManager;
    }

    public static final class Companion {
    }
}
