package unnamed;

/**
 * The profile's loading part, as ProfileComponents hands it to ProfileState.
 */
public interface TokenUpdater {
}
