package unnamed;

/**
 * One entry of the gallery list: an image (ItemState) or the native ad (NativeAdModel).
 * GalleryDiffCallback compares entries with equals.
 */
public interface GalleryEntry {
}
