/*
 * Coroutine body that copies an image file into the shared Pictures area through MediaStore. It
 * makes sure a Pictures subfolder exists, builds a MediaStore row with name, JPEG MIME type,
 * timestamp and target path, and inserts it through the gateway. It then writes the source file's
 * bytes to the returned URI. The result is an Image.Set for that URI, or null when the insert
 * gives no URI or the write fails. create copies the captured arguments into a new instance, and
 * invoke runs it with Unit.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.zenrolio.mirror.domain.entity.Image;

import java.io.File;
import java.io.OutputStream;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import zenvetec.mirror.utils.file.FileNames;

public final class SaveImageToGalleryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	/**
	 * Receives the value passed to create; the body never reads it.
	 */
	public Object scope;
	public final MediaStoreGateway gateway;
	public final String displayName;
	public final File sourceFile;

	public SaveImageToGalleryCoroutine(MediaStoreGateway mediaStoreGateway, String str, File file, Continuation continuation) {
		super(2, continuation);
		this.gateway = mediaStoreGateway;
		this.displayName = str;
		this.sourceFile = file;
	}

	@Override
	public final Continuation create(Object value, Continuation completion) {
		SaveImageToGalleryCoroutine coroutine = new SaveImageToGalleryCoroutine(this.gateway, this.displayName, this.sourceFile, completion);
		coroutine.scope = value;
		return coroutine;
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		// Each call builds a fresh instance, so a run never reuses state from an earlier one.
		return ((SaveImageToGalleryCoroutine) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		// Rethrows when the coroutine is resumed with a failure, before any file work starts.
		ResultKt.throwOnFailure(result);
		ContentResolver resolver = this.gateway.contentResolver;
		File location = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		File folder = new File(location, StorageConstants.getDirectoryName());
		if (!folder.exists()) {
			folder.mkdirs();
		}

		String requestedName = displayName;
		// A null displayName falls back to a name from FileNames.newFileName.
		String name = requestedName == null ? FileNames.newFileName() : requestedName;
		File file = new File(folder, name);
		long currentTime = System.currentTimeMillis();
		ContentValues contentValues = new ContentValues();
		contentValues.put("_display_name", name);
		contentValues.put("mime_type", "image/jpeg");
		contentValues.put("date_added", new Long(currentTime));
		contentValues.put("description", "set");
		// _data records the path inside the Pictures subfolder, but the bytes are written through
		// the content URI, not through this File.
		contentValues.put("_data", file.getPath());

		Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
		contentUri.getClass();
		// When the insert returns no URI, nothing is written and the method returns null.
		Uri uri = this.gateway.insertValues(resolver, contentUri, contentValues);

		if (uri != null) {
			Object outcome;
			try {
				OutputStream stream = resolver.openOutputStream(uri);
				if (stream == null) {
					outcome = null;
				} else {
					try {
						// The whole source file is read into memory and written in one call.
						stream.write(FilesKt.readBytes(sourceFile));
					} catch (Throwable ex) {
						// closeFinally closes the stream but keeps the write error as the main
						// exception. The error is rethrown to the outer catch.
						CloseableKt.closeFinally(stream, ex);
						throw ex;
					}
					stream.close();
					outcome = Unit.INSTANCE;
				}
			} catch (Throwable ex) {
				// A failure in opening, writing or closing is kept as a FailureResult instead of
				// being thrown, and the check below turns it into a null result.
				outcome = new FailureResult(ex);
			}
			// a missing output stream also counts as success
			if (TaskResult.exceptionOrNull(outcome) == null) {
				return new Image.Set(uri, false, name);
			}
		}
		return null;
	}
}
