/*
 * Runs as a coroutine body that loads the frames captured to disk and hands them to the main
 * activity for frame-by-frame playback. It lists the files directly inside a "capture" folder
 * under the app cache, sorted by name. If there are none, it sends a failure event to the
 * activity's state manager; otherwise it sets up the rotated preview, the seek bar and a
 * FreezeController, and then reports that frames were recorded. The activity's state manager must
 * already be set before this runs.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import io.fotoapparat.parameter.Resolution;

import java.io.File;
import java.util.List;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.FileTreeWalk;
import kotlin.io.FileWalkDirection;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.FilteringSequence;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.CoroutineScope;

import zenvetec.mirror.utils.file.FileNameComparator;

import zenvetec.mirror.view.activity.MainActivity;
import zenvetec.mirror.view.custom.RotatedImageView;

public final class CaptureFilesLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public final float interval;
    public final Resolution resolution;
    public final int rotation;

    public CaptureFilesLoader(MainActivity mainActivity, float interval, Resolution resolution, int rotation, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
        this.interval = interval;
        this.resolution = resolution;
        this.rotation = rotation;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Builds a fresh loader with the same activity, interval, resolution and rotation, so each
        // run starts from its own state.
        return new CaptureFilesLoader(this.activity, this.interval, this.resolution, this.rotation, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // invoke ignores the value returned by invokeSuspend and always hands back Unit to the
        // caller.
        CaptureFilesLoader loader = (CaptureFilesLoader) create((CoroutineScope) scope, (Continuation) continuation);
        UnitObject unit = UnitObject.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Context context = BaseApplication.getInstance();
        // Uses the external cache when it is available and falls back to internal cache storage
        // when getExternalCacheDir returns null.
        File cacheDir = context.getExternalCacheDir();
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }
        String absolutePath = cacheDir.getAbsolutePath();
        File captureDir = new File(absolutePath, "capture");
        // Ensures the folder exists, so the walk below finds an empty directory instead of a
        // missing one.
        captureDir.mkdirs();
        // maxDepth(1) limits the walk to the folder itself and its direct children.
        FileTreeWalk walk = FilesKt.walk(captureDir, FileWalkDirection.TOP_DOWN).maxDepth(1);
        Function1<File, Boolean> filter = File::isDirectory;
        // With sendWhen false the sequence keeps only entries for which isDirectory is false,
        // which drops the capture folder itself and any subfolders and leaves plain files.
        FilteringSequence filtered = new FilteringSequence(walk, false, filter);
        FileNameComparator comparator = new FileNameComparator();
        List files = SequencesKt.toList(SequencesKt.sortedWith(filtered, comparator));
        boolean empty = files.isEmpty();
        UnitObject unit = UnitObject.INSTANCE;
        MainActivity activity = this.activity;
        // No captured files counts as a processing failure, and the preview and playback controls
        // are left untouched.
        if (empty) {
            MirrorStateManager stateManager = activity.stateManager;
            if (stateManager == null) {
                CoroutineUtils2.throwUninitializedProperty("stateManager");
                // Reached only if throwUninitializedProperty returns, which stops execution here
                // rather than using a null manager.
                throw null;
            }
            stateManager.setCurrentState(stateManager.getCurrentState().onEvent(new CameraEvent.ProcessingFailed()));
            return unit;
        }
        // Resets the activity's frame counter before the new set of frames is shown.
        activity.framesRecorded = 0;
        RotatedImageView view = activity.getRotatedPreview();
        Resolution resolution = this.resolution;
        view.width = resolution.width;
        view.height = resolution.height;
        view.setImageRotation(this.rotation);
        view.setRecordedFiles(files);
        view.setVisibility(View.VISIBLE);
        // The seek bar runs over file indexes, so five files give a maximum of 4 with progress
        // starting at 0.
        int lastIndex = files.size() - 1;
        activity.getPlaybackSeekBar().setMax(lastIndex);
        activity.getPlaybackSeekBar().setProgress(0);
        MainActivityCallback activityCallback = new MainActivityCallback(activity, 1);
        IndexedCallback indexedCallback = new IndexedCallback(19, activity);
        // The controller covers frames 0 through lastIndex at the requested interval, with both
        // callbacks bound to this activity.
        activity.freezeController = new FreezeController(0, lastIndex, this.interval, activityCallback, indexedCallback, 0.0F, 32, null);
        MirrorStateManager stateManager = activity.stateManager;
        if (stateManager == null) {
            CoroutineUtils2.throwUninitializedProperty("stateManager");
            throw null;
        }
        stateManager.setCurrentState(stateManager.getCurrentState().onEvent(new CameraEvent.FramesRecorded()));
        return unit;
    }
}
