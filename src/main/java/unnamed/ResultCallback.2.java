package unnamed;

/**
 * Single-method callback that is handed a LoadResult, usable as a lambda target.
 */
public interface ResultCallback {
    void onResult(LoadResult loadResult);
}
