/*
 * A one-method listener for the moment the preview freezes.
 */
package unnamed;

/**
 * Told when a frozen frame is shown in place of the live preview.
 */
public interface LayoutCallback {
    void onPreviewFrozen();
}
