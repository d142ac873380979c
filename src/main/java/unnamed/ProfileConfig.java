package unnamed;

/**
 * The profile configuration; the default one is used as is.
 */
public final class ProfileConfig implements UserProfileManager {
}
