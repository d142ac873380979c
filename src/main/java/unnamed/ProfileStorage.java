package unnamed;

/**
 * Where the profile is kept between launches.
 */
public final class ProfileStorage implements ProfileManager {
}
