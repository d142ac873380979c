/*
 * A three-way setting for EXIF reading, ordered from least reading to most.
 */
package unnamed;

/**
 * When the decoder reads an image's EXIF orientation: never, only for the mime types that carry
 * it (ExifSupport), or always.
 */
public enum ExifPolicy {
    IGNORE,
    RESPECT_PERFORMANCE,
    RESPECT_ALL
}
