/*
 * Coroutine body that walks a folder under external storage from the top down, filters and maps
 * the walked files into path strings, and sends each path to MediaScannerConnection as a JPEG.
 * Each scan completion goes to a new ScanCompletedHandler built from the stored requester and
 * callback.
 */
package unnamed;

import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;
import java.util.Iterator;

public final class MediaScanTask extends ArityLambda implements Function2 {
    public final ScanRequester source;
    public final ScanCallback callback;

    public MediaScanTask(ScanRequester source, ScanCallback callback, Continuation completion) {
        // Arity 2 matches invoke, which takes a scope and a continuation.
        super(2, completion);
        this.source = source;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value is ignored; each new task reuses the same requester and callback.
        return new MediaScanTask(source, callback, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds a fresh task and runs its body at once, and the body finishes without suspending.
        MediaScanTask task = (MediaScanTask) create((CoroutineScope) scope, (Continuation) completion);
        UnitObject unit = UnitObject.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown before any file access.
        CoroutineUtils.throwOnFailure(result);
        String root = Environment.getExternalStorageDirectory().getPath();
        // The walk starts at the shared folder name inside the external storage root.
        FileTreeWalk walk = FileWalker.walk(new File(root, StorageDirs.FOLDER_NAME), FileWalkDirection.TOP_DOWN).prepare();
        IndexedLambda firstFilter = new IndexedLambda(11);
        FilteringSequence filtered = new FilteringSequence(walk, false, firstFilter);
        IndexedLambda mapper = new IndexedLambda(12);
        TransformingSequence mapped = new TransformingSequence(filtered, mapper);
        IndexedPredicate secondFilter = new IndexedPredicate(11);
        // toList drains the whole filtered sequence, so the directory walk completes before the
        // first scan request.
        Iterator iterator = ((Iterable) SequenceUtils.toList(new FilteringSequence(mapped, false, secondFilter))).iterator();
        // Hands each collected path to the media scanner as a JPEG.
        while (iterator.hasNext()) {
            String[] paths = {(String) iterator.next()};
            String[] mimeTypes = {"image/jpeg"};
            ScanCompletedHandler handler = new ScanCompletedHandler(source, callback);
            // scanFile returns before scanning ends, so the loop does not wait for earlier paths.
            MediaScannerConnection.scanFile(AppContextProvider.getContext(), paths, mimeTypes, handler::invoke);
        }
        return UnitObject.INSTANCE;
    }
}
