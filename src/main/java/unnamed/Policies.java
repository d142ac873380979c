package unnamed;

/**
 * The privacy and consent setup a camera screen holds. The privacy menu entry (MainMenuAction kind
 * 4) expects the DefaultPolicies implementation.
 */
public interface Policies {
}
