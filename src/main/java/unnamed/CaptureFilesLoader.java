package unnamed;

import android.content.Context;

import io.fotoapparat.parameter.Resolution;

import java.io.File;
import java.util.List;

import zenvetec.mirror.view.activity.MainActivity;
import zenvetec.mirror.view.custom.RotatedImageView;

/**
 * Coroutine body that loads captured frames from the cache and switches MainActivity into
 * playback, or into the empty-capture state.
 */
public final class CaptureFilesLoader extends ArityLambda implements TwoArgFunction {
    public final MainActivity activity;
    public final float interval;
    public final Resolution resolution;
    public final int rotation;

    public CaptureFilesLoader(MainActivity mainActivity, float interval, Resolution resolution, int rotation, Continuation2 continuation) {
        super(2, continuation);
        this.activity = mainActivity;
        this.interval = interval;
        this.resolution = resolution;
        this.rotation = rotation;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new CaptureFilesLoader(this.activity, this.interval, this.resolution, this.rotation, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CaptureFilesLoader loader = (CaptureFilesLoader) create((ScopeHandle) scope, (Continuation2) continuation);
        UnitObject unit = UnitObject.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineUtils.checkResult(result);
        Context context = BaseApplication.getInstance();
        // getExternalCacheDir returns null when shared storage is unavailable, so the internal
        // cache is the fallback.
        File cacheDir = context.getExternalCacheDir();
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }
        String absolutePath = cacheDir.getAbsolutePath();
        File captureDir = new File(absolutePath, "capture");
        // Creating the directory first means the walk always has a root, even before any capture.
        captureDir.mkdirs();
        FileWalker walk = FileWalks.walk(captureDir, WalkDirection.TOP_DOWN).withDefaults();
        IndexedLambda filter = new IndexedLambda(4);
        FilteredSequence filtered = new FilteredSequence(walk, false, filter);
        EntryComparator comparator = new EntryComparator();
        List files = SequenceUtils.toList(new SortedSequence(filtered, comparator));
        boolean empty = files.isEmpty();
        UnitObject unit = UnitObject.INSTANCE;
        MainActivity activity = this.activity;
        // No frames means no preview. The state machine gets EmptyCapture, and the views are left
        // untouched.
        if (empty) {
            MirrorStateManager stateManager = activity.stateManager;
            // The stateManager property can be uninitialised, so reading it before set-up throws
            // here.
            if (stateManager == null) {
                CoroutineUtils2.throwUninitializedProperty("stateManager");
                throw null;
            }
            stateManager.setCurrentState(stateManager.getCurrentState().transition(new MirrorEvent.EmptyCapture()));
            return unit;
        }
        activity.counter = 0;
        RotatedImageView view = activity.getRotatedPreview();
        Resolution resolution = this.resolution;
        view.photoWidth = resolution.width;
        view.photoHeight = resolution.height;
        view.setImageRotation(this.rotation);
        view.setRecordedFiles(files);
        view.setVisibility(0);
        // Frames are indexed 0..n-1, so five files give a seek bar max of 4. The freeze controller
        // spans the same range.
        int lastIndex = files.size() - 1;
        activity.getPlaybackSeekBar().setMax(lastIndex);
        activity.getPlaybackSeekBar().setProgress(0);
        MainActivityCallback activityCallback = new MainActivityCallback(activity, 1);
        IndexedCallback indexedCallback = new IndexedCallback(19);
        activity.freezeController = new FreezeController(0, lastIndex, this.interval, activityCallback, indexedCallback, 0.0F, 32, null);
        MirrorStateManager stateManager = activity.stateManager;
        if (stateManager == null) {
            CoroutineUtils2.throwUninitializedProperty("stateManager");
            throw null;
        }
        stateManager.setCurrentState(stateManager.getCurrentState().transition(new MirrorEvent.CaptureLoaded()));
        return unit;
    }
}
