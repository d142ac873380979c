/*
 * A SourceFinder that finds nothing: find rejects a null name and otherwise returns null.
 */
package unnamed;

public final class NoOpProvider implements SourceFinder {
    @Override
    public final DataSource find(String str) {
        str.getClass();
        return null;
    }
}
