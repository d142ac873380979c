/*
 * Wraps a ContentInfoAccessor that supplies every part of the payload and adds nothing itself;
 * even toString is the accessor's.
 */
package unnamed;

/**
 * A content payload (clip, source, flags, link, extras) that works below API 31 too; compat gives
 * access to its parts.
 */
public final class CompatContentInfo {
    public final ContentInfoAccessor compat;

    public CompatContentInfo(ContentInfoAccessor compat) {
        this.compat = compat;
    }

    @Override
    public String toString() {
        return compat.toString();
    }
}
