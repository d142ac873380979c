package unnamed;

/**
 * The outcome of a load, handed to the callback that waited for it; each kind of load has its
 * own result type.
 */
public interface LoadResult {
}
