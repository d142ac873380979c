package unnamed;

/**
 * Declares an empty type that only implements MarkerInterface and has no state or behaviour.
 */
public final class ProgressBarDrawable implements MarkerInterface {
}
