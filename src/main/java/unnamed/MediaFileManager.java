/*
 * The shared state is one static volatile field, written by whoever saves and read and cleared by
 * deleteLastSaved.
 */
package unnamed;

import android.net.Uri;

/**
 * Remembers the last picture or 3D recording the main screen saved, so the dots menu can delete
 * it again. Whoever saves sets lastSavedUri to the new MediaStore row.
 */
public final class MediaFileManager {
    public static volatile Uri lastSavedUri;

    private MediaFileManager() {
    }

    /**
     * Deletes the last saved row and forgets it. Returns true when a row was removed; false when
     * nothing was saved or the row is already gone.
     */
    public static boolean deleteLastSaved() {
        // The field is read once into a local, so the null check and the delete use the same URI
        // even if another thread writes the field in between. It is cleared before deleting, so a
        // failed delete is not tried again on the next call.
        Uri uri = lastSavedUri;
        if (uri == null) {
            return false;
        }
        lastSavedUri = null;
        return BaseApplication.getInstance().getContentResolver().delete(uri, null, null) > 0;
    }
}
