/*
 * Plays the media provider for Robolectric tests. Insert appends a row, query returns every live
 * row, openFile opens the file named by a row's DATA column, and delete blanks a row. A row's id
 * is its list index plus one. The createDeleteRequest round trip is split in two: call records the
 * URIs and returns a PendingIntent, and nothing is removed until a test calls confirmDelete.
 */
package zenvetec.mirror;

import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.content.Intent;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/** The device's media provider: keeps the inserted rows and opens the files they name. */
public final class FakeMediaStore extends ContentProvider {
    /**
     * Deleted rows stay in the list as null, so indexes and ids never shift, and because the list
     * never shrinks, ids are never reused. Example: two inserts give ids 1 and 2; deleting id 1
     * nulls index 0; the next insert gets id 3.
     */
    private final List<ContentValues> rows = new ArrayList<>();

    /** The pictures of the last delete request (Android 11+), deleted once the user agrees (confirmDelete). */
    public final List<Uri> pendingDeletes = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        // The id equals the row's position after the add plus one, so it matches the id appended
        // to the returned URI.
        row.put(MediaStore.MediaColumns._ID, rows.size() + 1);
        rows.add(row);
        return ContentUris.withAppendedId(uri, rows.size());
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The uri, selection, arguments and sort order are ignored: every live row comes back in
        // insertion order, with null for any projected column the row lacks.
        MatrixCursor cursor = new MatrixCursor(projection);
        for (ContentValues row : rows) {
            if (row == null) {
                continue;
            }
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                values[i] = row.get(projection[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Id 1 maps to index 0, and the file path comes from the row's DATA column.
        ContentValues row = rows.get((int) ContentUris.parseId(uri) - 1);
        File file = new File(row.getAsString(MediaStore.MediaColumns.DATA));
        ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        AndroidFds.unowned(descriptor.getFileDescriptor());
        return descriptor;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int index = (int) ContentUris.parseId(uri) - 1;
        // An id out of range or an already deleted row counts as no match, so deleting the same
        // URI twice returns 1 and then 0.
        if (index < 0 || index >= rows.size() || rows.get(index) == null) {
            return 0;
        }
        rows.set(index, null);
        return 1;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    /**
     * MediaStore.createDeleteRequest: remembers the pictures and answers with the system's consent
     * screen as a PendingIntent.
     */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (!"create_delete_request".equals(method)) {
            return null;
        }
        ClipData clip = extras.getParcelable("clip_data");
        // Cleared first, so only the latest request's URIs are pending.
        pendingDeletes.clear();
        for (int i = 0; i < clip.getItemCount(); i++) {
            pendingDeletes.add(clip.getItemAt(i).getUri());
        }
        Bundle result = new Bundle();
        result.putParcelable("result", PendingIntent.getActivity(getContext(), 0,
                new Intent("android.provider.action.DELETE_REQUEST"), PendingIntent.FLAG_IMMUTABLE));
        return result;
    }

    /** The user agrees to the pending delete request: the system deletes the pictures. */
    public void confirmDelete() {
        // Each URI goes through delete, so one that is already gone just returns 0. The list is
        // cleared afterwards, so a second call deletes nothing.
        for (Uri uri : pendingDeletes) {
            delete(uri, null, null);
        }
        pendingDeletes.clear();
    }
}
