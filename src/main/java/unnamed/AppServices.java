package unnamed;

/**
 * The app-wide services object that AppApplication.Companion.getServices creates on first use.
 */
public interface AppServices {
}
