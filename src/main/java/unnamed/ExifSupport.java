/*
 * One immutable set of four mime types; a lookup is an exact, case-sensitive string match.
 */
package unnamed;

import java.util.Set;

/**
 * The image types whose EXIF orientation is read under ExifPolicy.RESPECT_PERFORMANCE.
 */
public final class ExifSupport {
    public static final Set<String> supportedMimeTypes = Set.of("image/jpeg", "image/webp", "image/heic", "image/heif");

    private ExifSupport() {
    }
}
