package unnamed;

/**
 * The profile's configuration part, as ProfileComponents hands it to ProfileState.
 */
public interface UserProfileManager {
}
