/*
 * Records camera preview frames to numbered files using the camera's callback buffers and a thread
 * pool. startPreviewRecording allocates buffers and registers this object as the buffered preview
 * callback. onPreviewFrame throttles frames, names each kept one and queues a PreviewFrameTask,
 * which calls the subclass's savePreviewFrame on a pool thread, notifies the frame callback and
 * hands the buffer back while recording lasts. stopPreviewRecording clears the isRecording flag
 * shared with those tasks and unregisters the callback, then on a separate thread drains the pool
 * and reports frame statistics.
 */
package io.fotoapparat.recorder;

import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.util.Log;

import io.fotoapparat.Fotoapparat;
import io.fotoapparat.hardware.CameraDeviceKt;
import io.fotoapparat.parameter.Resolution;

import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.StringCompanionObject;

import org.jetbrains.annotations.NotNull;

public abstract class PreviewRecorder implements Camera.PreviewCallback {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        public final int getNUM_THREADS() {
            return PreviewRecorder.NUM_THREADS;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }

    /**
     * Gives one pool thread and one callback buffer per available processor; since the camera
     * fills only buffers it has been given, at most this many kept frames are being saved at once.
     */
    private static final int NUM_THREADS = Runtime.getRuntime().availableProcessors();

    public static final int SKIP_THRESHOLD = 50;

    private final ExecutorService executor;

    private final Camera camera;

    private final int rotation;

    private final Resolution previewSize;

    private String destFolder;

    private Fotoapparat.FrameCapturedCallback callback;

    private long recordingStartTime;

    protected final Resolution getPreviewSize() {
        return this.previewSize;
    }

    public final void startPreviewRecording(@NotNull String destFolder, @NotNull Fotoapparat.FrameCapturedCallback callback) {
        Intrinsics.checkParameterIsNotNull(destFolder, "destFolder");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        this.destFolder = destFolder;
        this.callback = callback;
        this.allocateResources();
        this.recordingStartTime = System.currentTimeMillis();
        this.isRecording.set(true);
        Camera camera = this.camera;
        // Registered last, after the buffers exist and the flag is set, so the first delivered
        // frame already finds destFolder, callback and recording state in place.
        camera.setPreviewCallbackWithBuffer((Camera.PreviewCallback) this);
    }

    private long lastFrameTime;

    private int framesRecorded;

    private final AtomicBoolean isRecording;

    public final void stopPreviewRecording(@NotNull final Fotoapparat.StopPreviewRecordingCallback stopCallback) {
        Intrinsics.checkParameterIsNotNull(stopCallback, "stopCallback");
        // Cleared first so tasks still running stop handing buffers back and stop re-registering
        // the callback.
        this.isRecording.set(false);
        this.camera.setPreviewCallbackWithBuffer((Camera.PreviewCallback) null);
        (new Thread((Runnable) (new Runnable() {
            public final void run() {
                PreviewRecorder.this.executor.shutdown();
                try {
                    PreviewRecorder.this.executor.awaitTermination(5L, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                long recorderTime = System.currentTimeMillis() - recordingStartTime;
                StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                String format = "Captured %d frames in %d second (average fps: %.02f)";
                // Average fps is frames divided by elapsed seconds: 100 frames over 5000 ms gives
                // 100 / 5.0 = 20.0; it is boxed as a Float so args[2] can be passed on below.
                Object[] args = new Object[]{framesRecorded, recorderTime, (float) framesRecorded / (recorderTime / 1000.0F)};
                String message = String.format(format, Arrays.copyOf(args, args.length));
                Intrinsics.checkExpressionValueIsNotNull(message, "java.lang.String.format(format, *args)");
                Log.d("Camera", message);
                stopCallback.onRecordingStopped(PreviewRecorder.this.getPreviewSize(), PreviewRecorder.this.rotation, (Float) args[2]);
            }
        }))).start();
    }

    protected void allocateResources() {
        // Bytes for one NV21 frame, which uses 12 bits per pixel: a 640x480 preview needs 640 *
        // 480 * 12 / 8 = 460800 bytes.
        final int bufferSize = this.previewSize.width * this.previewSize.height * ImageFormat.getBitsPerPixel(ImageFormat.NV21) / 8;
        int numThreads = Companion.getNUM_THREADS();
        for (int counter = 0; counter < numThreads; ++counter) {
            Camera camera = this.camera;
            byte[] callbackBuffer = new byte[bufferSize];
            camera.addCallbackBuffer(callbackBuffer);
        }

    }

    public void onPreviewFrame(@NotNull final byte[] data, @NotNull final Camera camera) {
        Intrinsics.checkParameterIsNotNull(camera, "camera");
        long currentTime;
        // A lastFrameTime of zero means no frame has been kept yet, so the first one is never
        // throttled.
        if (this.lastFrameTime == 0L) {
            currentTime = System.currentTimeMillis();
        } else {
            currentTime = System.currentTimeMillis();
            // Drop frames arriving sooner than 50 ms after the last recorded one
            if (currentTime - this.lastFrameTime < 50) {
                // The skipped frame's buffer goes straight back to the camera so it can be
                // refilled.
                camera.addCallbackBuffer(data);
                return;
            }
        }

        this.lastFrameTime = currentTime;
        // The number is taken before incrementing, so frames start at 0; with destFolder "out",
        // frame 7 becomes "out/00007.jpg".
        int version = this.framesRecorded;
        ++this.framesRecorded;
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        String format = "%s/%05d.jpg";
        Object[] args = new Object[]{this.destFolder, version};
        final String fileName = String.format(format, Arrays.copyOf(args, args.length));
        Intrinsics.checkExpressionValueIsNotNull(fileName, "java.lang.String.format(format, *args)");
        ExecutorService executor = this.executor;
        Intrinsics.checkExpressionValueIsNotNull(executor, "executor");
        PreviewFrameTask task = new PreviewFrameTask(camera, data, version, fileName);
        // The buffer in data stays with the task until it is saved; once the pool is shut down the
        // task is not submitted.
        PreviewRecorderKt.executeIfNotShutdown(executor, (Function0) task);
    }

    /**
     * Called from pool threads, possibly several at once, with an NV21 buffer sized for the
     * preview resolution.
     */
    public abstract void savePreviewFrame(@NotNull byte[] data, int frameNumber, @NotNull String fileName);

    public PreviewRecorder(@NotNull Camera camera, int rotation, @NotNull Resolution previewSize) {
        Intrinsics.checkParameterIsNotNull(camera, "camera");
        Intrinsics.checkParameterIsNotNull(previewSize, "previewSize");
        this.camera = camera;
        this.rotation = rotation;
        this.previewSize = previewSize;
        this.executor = Executors.newFixedThreadPool(Companion.getNUM_THREADS());
        this.isRecording = new AtomicBoolean(false);
    }

    /**
     * Saving work for one kept frame, run on a pool thread; it holds the frame's buffer until it
     * hands it back.
     */
    final class PreviewFrameTask extends Lambda<Unit> implements Function0<Unit> {

        final String fileName;

        final int frameNumber;

        final byte[] data;

        final Camera camera;


        public final void saveAndNotify() {
            // Nothing is saved or handed back once the camera is released.
            if (CameraDeviceKt.isReleased(this.camera)) {
                return;
            }

            PreviewRecorder.this.savePreviewFrame(this.data, this.frameNumber, this.fileName);
            Fotoapparat.FrameCapturedCallback frameCallback = PreviewRecorder.this.callback;
            if (frameCallback != null) {
                frameCallback.onFrameCaptured();
            }

            // Only while recording is the buffer handed back and this recorder re-registered as
            // the callback; after stop the buffer is left unused.
            if (PreviewRecorder.this.isRecording.get()) {
                this.camera.addCallbackBuffer(this.data);
                this.camera.setPreviewCallbackWithBuffer((Camera.PreviewCallback) PreviewRecorder.this);
            }

        }

        @NotNull
        public Unit invoke() {
            this.saveAndNotify();
            return Unit.INSTANCE;
        }

        PreviewFrameTask(Camera camera, byte[] data, int frameNumber, String fileName) {
            super(0);
            this.camera = camera;
            this.data = data;
            this.frameNumber = frameNumber;
            this.fileName = fileName;
        }
    }
}
