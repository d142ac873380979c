package unnamed;

/**
 * The profile's storage part, as ProfileComponents hands it to ProfileState.
 */
public interface ProfileManager {
}
