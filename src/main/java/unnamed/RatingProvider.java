package unnamed;

/**
 * Marks the holder of the stored rating state (RatingManager); it declares no members of its own.
 */
public interface RatingProvider {
}
