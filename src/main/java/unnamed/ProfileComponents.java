/*
 * Bundles the three parts into the interface-typed fields ProfileState expects: the loader as a
 * TokenUpdater, the storage as a ProfileManager and the configuration as a UserProfileManager.
 */
package unnamed;

/**
 * The three parts ProfileState is built from: the loader, the storage and the configuration.
 */
public final class ProfileComponents {
    public final TokenUpdater tokenUpdater;
    public final ProfileManager profileManager;
    public final UserProfileManager userProfileManager;

    public ProfileComponents(ProfileLoader loader, ProfileStorage storage, ProfileConfig config) {
        this.tokenUpdater = loader;
        this.profileManager = storage;
        this.userProfileManager = config;
    }
}
