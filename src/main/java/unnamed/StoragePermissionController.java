/*
 * A single callback that receives whether storage access was granted.
 */
package unnamed;

/**
 * Told the outcome of a storage permission request. TaskDispatcher kind 5 reports a refusal.
 */
public interface StoragePermissionController {
    void onStoragePermissionResult(boolean granted);
}
