/*
 * A single-method callback through which Preview reports camera availability as a boolean.
 */
package unnamed;

/**
 * Told by Preview whether the camera can be used: false when the camera cannot be built or reports
 * no capabilities, true once its capabilities have arrived.
 */
public interface PreviewListener {
    void setPreviewEnabled(boolean enabled);
}
