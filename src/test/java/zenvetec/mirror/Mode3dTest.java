/*
 * Drives MainActivity through 3D mode under Robolectric: entering it by tap or by swipe, recording
 * preview frames fed through the camera shadow, then playback, scrubbing, saving, deleting,
 * sharing and the how-to dialogs. Nested shadows remember the opened camera, turn each frame into
 * a grey JPEG that can be told apart from the others, and, for the tests that opt in, give
 * MediaCodec a surface input. Recording, loading and saving finish off the main thread, so the
 * helpers poll in rounds of a 10 ms sleep plus an idle, about 3 s at most. The @After resets
 * process-wide statics, because every test builds a new Application in the same process.
 */
package zenvetec.mirror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static zenvetec.mirror.AppLaunch.idle;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

import javax.imageio.ImageIO;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowToast;

import unnamed.AlertDialogController;
import unnamed.FileDescriptorReader;
import unnamed.FreezeController;
import unnamed.MainMenuPopup;
import unnamed.MediaStoreGateway;
import unnamed.MirrorStateManager;
import unnamed.RecordingFileSource;
import unnamed.SaveDialog;
import com.zenrolio.mirror.domain.entity.Image;
import com.zenrolio.zenvetec.feature.gallery.internal.item.ItemState;
import zenvetec.mirror.view.activity.GalleryActivity;
import zenvetec.mirror.view.activity.ImageSetViewerActivity;
import zenvetec.mirror.free.R;
import zenvetec.mirror.view.activity.MainActivity;
import zenvetec.mirror.view.custom.RotatedImageView;

/** Picking "3D" in the mode picker arms 3D mode; the shutter records and stopping shows playback. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = {Mode3dTest.OpenedCamera.class, Mode3dTest.JpegFrames.class})
public class Mode3dTest {

    /** Robolectric's camera, remembering the instance the app opened. */
    @Implements(Camera.class)
    public static class OpenedCamera extends ShadowCamera {
        /**
         * Static, so it outlives a test; oneProfilePerProcess nulls it so that no test reads a
         * camera opened by an earlier one.
         */
        static Camera lastOpened;

        @Implementation
        protected static Camera open(int cameraId) {
            // Delegates to ShadowCamera.open, so the app still gets Robolectric's camera; this
            // only keeps a reference to it.
            lastOpened = ShadowCamera.open(cameraId);
            return lastOpened;
        }
    }

    /**
     * The device's JPEG encoder of preview frames (Robolectric's writes nothing): a grey picture
     * of the frame's first luma byte, so the frames can be told apart.
     */
    @Implements(YuvImage.class)
    public static class JpegFrames {
        @RealObject YuvImage image;

        @Implementation
        protected boolean compressToJpeg(Rect rectangle, int quality, OutputStream stream) throws IOException {
            // The picture has the size of the requested rectangle and one 8-bit grey band.
            BufferedImage frame = new BufferedImage(rectangle.width(), rectangle.height(), BufferedImage.TYPE_BYTE_GRAY);
            // Every pixel gets the frame's first byte, its first luma sample. The raster reads
            // bytes as unsigned, so a frame[0] of (byte) 200 (-56 in Java) reads back as 200
            // through getSample.
            Arrays.fill(((DataBufferByte) frame.getRaster().getDataBuffer()).getData(), image.getYuvData()[0]);
            // Returns ImageIO's result, which is false when no JPEG writer is found.
            return ImageIO.write(frame, "jpg", stream);
        }
    }

    /**
     * Robolectric's codec with a stand-in for the device's surface input, so the recording's
     * frames can be encoded to an MP4 (end of stream included) for sharing.
     */
    @Implements(MediaCodec.class)
    public static class SurfaceEncoder extends ShadowMediaCodec {
        @RealObject MediaCodec codec;

        @Implementation
        protected Surface createInputSurface() {
            // Per shareAfterAFailedEncodingStartsNothing, Robolectric's own codec has no surface
            // input; this returns a new Surface instead, so encoding from a surface can go ahead.
            return new Surface(new SurfaceTexture(0));
        }

        @Implementation
        protected void signalEndOfInputStream() {
            // End of stream is sent as an empty input buffer (offset 0, size 0, time 0) carrying
            // BUFFER_FLAG_END_OF_STREAM. dequeueInputBuffer(0) does not wait, so it takes a buffer
            // only if one is free at that moment.
            codec.queueInputBuffer(codec.dequeueInputBuffer(0), 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
        }
    }

    @After
    public void oneProfilePerProcess() throws Exception {
        AppLaunch.reset();
        OpenedCamera.lastOpened = null;
        // Clearing here as well as in launch() covers tests that start through
        // AppLaunch.launchMain directly, such as
        // aFailedSaveStillAsksAndDeleteIsOfferedOnlyForTheSavedSet.
        forgetFileProviderRoots();
    }

    /** FileProvider keeps the folders of the first test that shares; each test has its own. */
    private static void forgetFileProviderRoots() throws Exception {
        // sCache is a private static field of FileProvider, so it is read by reflection with a
        // null receiver and its map is emptied in place.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    private static MainActivity launch() throws Exception {
        forgetFileProviderRoots();
        return AppLaunch.launchMain();
    }

    @Test
    public void clicking3dThenShutterTwiceRecordsAndShowsPlayback() throws Exception {
        MainActivity activity = launch();
        MirrorStateManager states = activity.stateManager;
        // A fresh launch starts in mirror state, so the switch checked in enter3d really is a
        // change.
        assertSame(states.mirrorState, states.getCurrentState());
        enter3d(activity);

        View shutter = activity.findViewById(R.id.freeze_play_pause);
        // performClick returns true only when a click listener ran, so this also proves the
        // shutter is wired.
        assertTrue(shutter.performClick());
        idle();
        assertSame(states.recordingState, states.getCurrentState());

        // The camera hands the recorder three NV21 preview frames, more than 50 ms apart.
        Camera camera = OpenedCamera.lastOpened;
        assertNotNull("the preview camera is open", camera);
        assertTrue("the preview runs", Shadows.shadowOf(camera).isPreviewing());
        // NV21 is a full-size luma plane followed by a half-size interleaved chroma plane, so each
        // frame is width × height × 3 / 2 bytes; a 640×480 preview gives 460800.
        Camera.Size size = camera.getParameters().getPreviewSize();
        for (int i = 0; i < 3; i++) {
            Shadows.shadowOf(camera).invokePreviewCallback(new byte[size.width * size.height * 3 / 2]);
            Thread.sleep(60);
        }

        assertTrue(shutter.performClick());
        idle();
        assertSame(states.postRecordingState, states.getCurrentState());
        // The recorder finishes on its own thread; the loaded frames come back on the main looper.
        for (int i = 0; i < 300 && activity.freezeController == null; i++) {
            // Up to 300 rounds of 10 ms, about 3 s; each round idles the main looper, and the loop
            // ends as soon as freezeController is set.
            Thread.sleep(10);
            idle();
        }
        assertNotNull("the recorded frames are loaded for playback", activity.freezeController);
        // The three frames fed in give three recorded files.
        assertEquals(3, activity.getRotatedPreview().getRecordedFiles().size());
        assertEquals("turned upright as a saved set is: the front sensor lies at 270°", 90, activity.getRotatedPreview().getImageRotation());
        // The seek bar's maximum is the last frame index, count minus one, so 3 frames give 2.
        assertEquals(2, activity.getPlaybackSeekBar().getMax());
        assertSame(states.postRecordingState, states.getCurrentState());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.seek_bar_playback).getVisibility());
    }

    /** Taps the picker's "3D" item. */
    private static void enter3d(MainActivity activity) {
        RecyclerView picker = activity.findViewById(R.id.mode_picker).findViewById(R.id.pickerRV);
        // Position 0 is the mirror item and position 1 the 3D item.
        // findViewHolderForAdapterPosition returns null when that item is not laid out, hence the
        // assert.
        RecyclerView.ViewHolder item3d = picker.findViewHolderForAdapterPosition(1);
        assertNotNull("the picker shows its 3D item", item3d);
        android.widget.TextView label = item3d.itemView.findViewById(R.id.textView);
        // The label check confirms that position 1 really is 3D before it is tapped.
        assertEquals(activity.getString(R.string.mode_3d), label.getText().toString());
        assertTrue(label.performClick());
        idle();
        assertSame(activity.stateManager.mirror3dState, activity.stateManager.getCurrentState());
    }

    /** From the app's start: 3D mode, three recorded frames, stopped; waits for the playback. */
    private static MainActivity recordThreeFrames() throws Exception {
        return recordThreeFrames(launch());
    }

    private static MainActivity recordThreeFrames(MainActivity activity) throws Exception {
        enter3d(activity);
        View shutter = activity.findViewById(R.id.freeze_play_pause);
        shutter.performClick();
        idle();
        Camera camera = OpenedCamera.lastOpened;
        Camera.Size size = camera.getParameters().getPreviewSize();
        for (int i = 0; i < 3; i++) {
            byte[] frame = new byte[size.width * size.height * 3 / 2];
            // Each frame's first luma byte differs: 40, 120 and 200 for i = 0, 1 and 2. JpegFrames
            // therefore writes three different greys, and the save test can check their order.
            frame[0] = (byte) (40 + 80 * i);
            Shadows.shadowOf(camera).invokePreviewCallback(frame);
            Thread.sleep(60);
        }
        // No idle follows this stop click; the poll loop below does the idling.
        shutter.performClick();
        for (int i = 0; i < 300 && activity.freezeController == null; i++) {
            Thread.sleep(10);
            idle();
        }
        assertNotNull("the recorded frames are loaded for playback", activity.freezeController);
        return activity;
    }

    private static void drag(View view, float fromX, float toX) {
        // The touch runs along the view's vertical middle: down at fromX, one move to toX 10 ms
        // later, and up there 20 ms after down. The idle then runs whatever the listeners posted.
        float y = view.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, toX, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, y, 0));
        idle();
    }

    /** Drags the picker's list by dx in small slow steps and lets it snap. */
    private static void swipe(RecyclerView list, float dx) {
        float x = list.getWidth() / 2f;
        float y = list.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves 100 ms apart, each adding dx/10. For dx = -400 the finger passes x-40,
            // x-80, …, x-400 over one second, a 400 px/s drag.
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100 * i, MotionEvent.ACTION_MOVE, x + dx * i / 10, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_UP, x + dx, y, 0));
        // idleFor advances the paused main looper's clock by 2 s, so the snap scroll and the mode
        // switch it sets off both finish.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    }

    @Test
    public void swipingThePickerSwitchesTo3dAndBack() throws Exception {
        MainActivity activity = launch();
        MirrorStateManager states = activity.stateManager;
        RecyclerView picker = activity.findViewById(R.id.mode_picker).findViewById(R.id.pickerRV);
        View mirror = picker.findViewHolderForAdapterPosition(0).itemView;
        View mode3d = picker.findViewHolderForAdapterPosition(1).itemView;
        // step is the distance between the two items' centres; for example, mirror spanning 0–200
        // px and 3D spanning 200–400 px give 300 − 100 = 200.
        float step = (mode3d.getLeft() + mode3d.getRight()) / 2f - (mirror.getLeft() + mirror.getRight()) / 2f;
        assertTrue("the 3D item lies right of the mirror item", step > 0);

        // A negative dx drags the list left, moving the 3D item toward where the mirror item was;
        // a positive dx brings it back.
        swipe(picker, -2 * step);
        assertSame(states.mirror3dState, states.getCurrentState());

        swipe(picker, 2 * step);
        assertSame(states.mirrorState, states.getCurrentState());
    }

    @Test
    public void playShowsEachFrameInTurnAndEndsOnPlay() throws Exception {
        MainActivity activity = recordThreeFrames();
        RotatedImageView frames = activity.getRotatedPreview();
        zenvetec.mirror.view.custom.ShutterButton shutter = activity.getShutterButton();
        assertTrue(shutter.performClick());
        // Once playing, the shutter shows the pause icon.
        assertEquals(R.drawable.ic_pause_drawable, shutter.iconResId);
        // The seen list starts with the frame shown before play, which the final assert expects to
        // be 0.
        java.util.List<Integer> shown = new java.util.ArrayList<>(java.util.List.of(frames.currentIndex));
        // One task at a time, so every frame the playback draws is seen.
        for (int i = 0; i < 1000 && activity.freezeController.isPlaying(); i++) {
            // The 1000-task cap ends the loop even if playback never stops; the loop also ends as
            // soon as isPlaying turns false.
            Shadows.shadowOf(Looper.getMainLooper()).runOneTask();
            // Only changes are appended, so a frame held over several tasks counts once.
            if (frames.currentIndex != shown.get(shown.size() - 1)) {
                shown.add(frames.currentIndex);
            }
        }
        assertEquals(java.util.List.of(0, 1, 2), shown);
        // Playback stops on the last frame and leaves the seek bar at 2.
        assertEquals(2, activity.getPlaybackSeekBar().getProgress());
        assertEquals("the shutter offers play again", R.drawable.ic_play_drawable, shutter.iconResId);
    }

    @Test
    public void scrubbingTheSeekBarPausesAndShowsThatFrame() throws Exception {
        MainActivity activity = recordThreeFrames();
        RotatedImageView frames = activity.getRotatedPreview();
        SeekBar seekBar = activity.getPlaybackSeekBar();
        // With zero width the drag coordinates below would mean nothing, so layout is checked
        // first.
        assertTrue("the seek bar is laid out", seekBar.getWidth() > 0);

        // The looper is not stepped after this click, so playback is still running when the drag
        // starts.
        activity.findViewById(R.id.freeze_play_pause).performClick();
        assertTrue("the shutter plays the recording", activity.freezeController.isPlaying());

        // The drag runs from the track's start, at the left padding, to the view's last pixel,
        // which maps to the maximum progress of 2.
        drag(seekBar, seekBar.getPaddingLeft(), seekBar.getWidth() - 1);
        assertFalse("scrubbing pauses the playback", activity.freezeController.isPlaying());
        assertEquals(2, seekBar.getProgress());
        assertEquals("the last frame is shown", 2, frames.currentIndex);
        assertNotNull(frames.bitmap);
        // freezeController.current is the frame that play resumes from.
        assertEquals("playing goes on from there", 2, activity.freezeController.current);

        drag(seekBar, seekBar.getWidth() - 1, seekBar.getPaddingLeft());
        assertEquals(0, seekBar.getProgress());
        assertEquals("the first frame is shown", 0, frames.currentIndex);
    }

    @Test
    public void backWithoutSavingAsksAndDiscardReturnsToRecording() throws Exception {
        MainActivity activity = recordThreeFrames();
        MirrorStateManager states = activity.stateManager;

        assertTrue(activity.findViewById(R.id.back_button).performClick());
        idle();
        assertSame("the playback stays while asking", states.postRecordingState, states.getCurrentState());
        // saveDialog's value is cast to SaveDialog to reach the AlertDialog it shows.
        AlertDialog dialog = ((SaveDialog) states.saveDialog.getValue()).dialog;
        assertTrue("the save-or-discard dialog shows", dialog.isShowing());

        // The negative button discards the recording: the state returns to 3D and the playback
        // view is hidden.
        assertTrue(dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick());
        idle();
        assertSame(states.mirror3dState, states.getCurrentState());
        assertEquals(View.GONE, activity.getRotatedPreview().getVisibility());

        // The shutter records again.
        activity.findViewById(R.id.freeze_play_pause).performClick();
        idle();
        assertSame(states.recordingState, states.getCurrentState());
    }

    /** Taps Save and waits until the set is written (or the save failed). */
    private static void save(MainActivity activity) throws Exception {
        assertTrue(activity.findViewById(R.id.save_button).performClick());
        // Polls while getLoadJob() is non-null, about 3 s at most. If the job never clears, save
        // still returns, and the caller's asserts show the outcome.
        for (int i = 0; i < 300 && activity.getLoadJob() != null; i++) {
            Thread.sleep(10);
            idle();
        }
    }

    private static Cursor rows(MainActivity activity) {
        // Uses the app's own MediaStoreGateway query, so the rows counted are the ones the app
        // itself lists.
        return new MediaStoreGateway(activity.getContentResolver()).queryImages();
    }

    @Test
    @Config(shadows = SurfaceEncoder.class)
    public void saveWritesOneSetThatTheGalleryListsAndTheViewerPlays() throws Exception {
        // Registers an AVC encoder whose function copies each input buffer to the output
        // unchanged; both CodecConfig buffer sizes are 1024 bytes.
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_VIDEO_AVC,
                new ShadowMediaCodec.CodecConfig(1024, 1024, (in, out) -> out.put(in)));
        // FakeMediaStore is registered under MediaStore.AUTHORITY, so the app's inserts, queries
        // and opens of media URIs reach it.
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
        MainActivity activity = recordThreeFrames();
        MirrorStateManager states = activity.stateManager;
        // From Android 10 on, save needs no storage permission and asks for none.
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        // Keeping the latest dialog from before the save lets the next assert show that save
        // opened none.
        save(activity);
        assertSame("no storage prompt", before, ShadowDialog.getLatestDialog());
        // saveRequested is also what lets back leave without the dialog, as checked below.
        assertTrue("a written set counts as saved", states.postRecordingState.saveRequested);
        try (Cursor rows = rows(activity)) {
            assertEquals(1, rows.getCount());
            rows.moveToFirst();
            assertEquals("set", rows.getString(rows.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DESCRIPTION)));
        }
        try (ParcelFileDescriptor set = activity.getContentResolver().openFileDescriptor(states.postRecordingState.savedUri, "r")) {
            // FileDescriptorReader splits the saved set back into its frame files.
            java.util.List<File> frames = new FileDescriptorReader().readFiles(set.getFileDescriptor());
            assertEquals("the set holds the three frames", 3, frames.size());
            for (int i = 0; i < 3; i++) {
                // getSample(0, 0, 0) reads band 0 at the top-left pixel. JPEG is lossy, so each
                // grey may differ by up to 9 from 40, 120 or 200.
                int grey = ImageIO.read(frames.get(i)).getRaster().getSample(0, 0, 0);
                assertTrue("frame " + i + " in its place: " + grey, Math.abs(grey - (40 + 80 * i)) < 10);
            }
        }
        assertTrue(activity.findViewById(R.id.back_button).performClick());
        idle();
        assertSame("a saved recording is left without the dialog", states.mirror3dState, states.getCurrentState());

        // The gallery reads images, so READ_MEDIA_IMAGES is granted before it opens.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        ads_mobile_sdk.zz0.failLoads = true;
        assertTrue(activity.getGalleryButtonContainer().performClick());
        // The gallery is built from the intent MainActivity started, so it gets exactly the extras
        // the app sends.
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class,
                Shadows.shadowOf(activity).getNextStartedActivityForResult().intent).setup().get();
        RecyclerView grid = gallery.findViewById(R.id.recycler_view);
        ItemState item = null;
        for (int i = 0; i < 300 && item == null; i++) {
            Thread.sleep(10);
            idle();
            // Each round measures and lays out the grid at 900×1600 px, so items get bound and the
            // view holder tapped below exists.
            grid.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
            grid.layout(0, 0, 900, 1600);
            // Keeps the last ItemState in the current list and skips entries of other types.
            for (Object entry : ((unnamed.GalleryAdapter) grid.getAdapter()).getCurrentList()) {
                item = entry instanceof ItemState ? (ItemState) entry : item;
            }
        }
        assertNotNull("the gallery lists the set", item);
        assertTrue(item.image instanceof Image.Set);
        assertFalse(item.image.isCorrupted());

        assertTrue(grid.findViewHolderForAdapterPosition(0).itemView.performClick());
        idle();
        ImageSetViewerActivity viewer = Robolectric.buildActivity(ImageSetViewerActivity.class,
                Shadows.shadowOf(gallery).getNextStartedActivityForResult().intent).setup().get();
        // The viewer's state becomes non-null once the set has loaded; this waits about 3 s at
        // most.
        for (int i = 0; i < 300 && viewer.getViewModel().state.getValue() == null; i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue("the viewer shows the set's page", viewer.getCurrentPreviewItem() instanceof RecordingFileSource);
        RecordingFileSource page = (RecordingFileSource) viewer.getCurrentPreviewItem();
        assertEquals(item.image.getUri(), page.getUri());
        ads_mobile_sdk.zz0.failLoads = false;
        playsOnItsPage(page);

        // The starts of the gallery and the viewer are on record too.
        while (Shadows.shadowOf(viewer).getNextStartedActivity() != null) {
        }
        // The drain loop above empties the record of started activities, so the only start after
        // the share tap is the chooser.
        assertTrue(viewer.findViewById(R.id.menu_button).performClick());
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.share_item).performClick();
        Intent chooser = AppLaunch.nextStarted(viewer);
        assertNotNull("the set is shared", chooser);
        // The chooser carries the SEND intent in EXTRA_INTENT, and the shared stream is an extra
        // of that inner intent.
        Uri stream = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue("as a video: " + stream, stream.getPath().endsWith(".mp4"));
    }

    /** The set page reads the saved frames, shows the first, and plays, pauses and scrubs them. */
    private static void playsOnItsPage(RecordingFileSource page) throws Exception {
        // page.files fills off the main thread; this waits until it is non-empty, about 3 s at
        // most.
        for (int i = 0; i < 300 && page.files.isEmpty(); i++) {
            Thread.sleep(10);
            idle();
        }
        RotatedImageView frames = page.getPreviewView();
        assertEquals("the saved set's three frames", 3, frames.getRecordedFiles().size());
        assertEquals("the first frame is shown", 0, frames.currentIndex);
        SeekBar seekBar = page.seekBar.getValue();
        assertEquals("the thumb's right end is the last frame", 2, seekBar.getMax());

        View play = page.playButton.getValue();
        java.util.List<Integer> shown = new java.util.ArrayList<>(java.util.List.of(frames.currentIndex));
        AppLaunch.tap(play);
        // Once play has been tapped, page.state holds the FreezeController.
        FreezeController playback = (FreezeController) page.state.getValue();
        assertTrue(playback.isPlaying());
        // getCreatedFromResId gives the resource a drawable was made from, so the icon can be
        // compared by its id.
        assertEquals(R.drawable.ic_pause_drawable, Shadows.shadowOf(page.playButton.getValue().getDrawable()).getCreatedFromResId());
        // One task at a time, so every frame the playback draws is seen.
        for (int i = 0; i < 1000 && (i == 0 || playback.isPlaying()); i++) {
            // Iteration 0 runs no task and only records the index, so the check runs once even if
            // playback has already stopped.
            if (i > 0) {
                Shadows.shadowOf(Looper.getMainLooper()).runOneTask();
            }
            if (frames.currentIndex != shown.get(shown.size() - 1)) {
                shown.add(frames.currentIndex);
            }
        }
        assertEquals(java.util.List.of(0, 1, 2), shown);
        assertEquals("play is offered again", R.drawable.ic_play_drawable, Shadows.shadowOf(page.playButton.getValue().getDrawable()).getCreatedFromResId());

        // The first tap plays again from the end, and the second pauses.
        AppLaunch.tap(play);
        assertTrue(playback.isPlaying());
        AppLaunch.tap(play);
        assertFalse("a tap while playing pauses", playback.isPlaying());
        assertEquals(R.drawable.ic_play_drawable, Shadows.shadowOf(page.playButton.getValue().getDrawable()).getCreatedFromResId());

        // track is the seek bar's usable width between its left and right padding.
        float track = seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight();
        for (int frame = 0; frame < 3; frame++) {
            // Each drag starts at the track's right end and ends at paddingLeft + track × frame /
            // max. With max 2, frame 0 ends at the left edge, frame 1 at the middle and frame 2 at
            // the right end.
            drag(seekBar, seekBar.getPaddingLeft() + track, seekBar.getPaddingLeft() + track * frame / seekBar.getMax());
            assertEquals(frame, seekBar.getProgress());
            assertEquals("dragging shows frame " + frame, frame, frames.currentIndex);
        }

        // A one-element array lets the lambda change a counter from a captured, effectively final
        // variable.
        int[] taps = new int[1];
        page.onDismiss = () -> taps[0]++;
        AppLaunch.tap(frames);
        assertEquals("a tap on the picture runs onDismiss", 1, taps[0]);
    }

    @Test
    public void aFailedSaveStillAsksAndDeleteIsOfferedOnlyForTheSavedSet() throws Exception {
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
        MainActivity activity = AppLaunch.launchMain();
        MirrorStateManager states = activity.stateManager;
        // A frozen picture saved first stays through the 3D Delete.
        activity.findViewById(R.id.freeze_play_pause).performClick();
        // In mirror state the shutter freezes the picture, and Save stores it.
        idle();
        activity.findViewById(R.id.save_button).performClick();
        // Waits up to 200 rounds, about 2 s, for isImageSaved.
        for (int i = 0; i < 200 && !activity.isImageSaved; i++) {
            Thread.sleep(10);
            idle();
        }
        // The frozen picture is expected to be row 1 of the newly registered FakeMediaStore.
        Uri picture = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1");
        assertTrue(exists(activity, picture));
        // A second shutter tap leaves the frozen picture before the 3D recording starts.
        activity.findViewById(R.id.freeze_play_pause).performClick();
        idle();
        recordThreeFrames(activity);
        MainMenuPopup menu = (MainMenuPopup) states.dotsMenu.getValue();

        // The app's folder is taken by a file, so the set cannot be written.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "MirrorPlus");
        // The Pictures/MirrorPlus folder is moved aside to MirrorPlus.kept, and a plain file takes
        // its name.
        File aside = new File(folder.getPath() + ".kept");
        assertTrue(folder.renameTo(aside));
        assertTrue(folder.createNewFile());
        save(activity);
        // A failed save leaves saveRequested false.
        assertFalse(states.postRecordingState.saveRequested);
        assertTrue(activity.findViewById(R.id.menu_button).performClick());
        assertEquals("nothing saved, nothing to delete", View.GONE, menu.deleteItem.getVisibility());
        // The menu is closed before back is tapped.
        menu.popupWindow.dismiss();
        assertTrue(activity.findViewById(R.id.back_button).performClick());
        idle();
        assertTrue("back still asks", ((SaveDialog) states.saveDialog.getValue()).dialog.isShowing());
        ((SaveDialog) states.saveDialog.getValue()).dialog.dismiss();

        // Removing the file and moving the folder back lets the second save succeed.
        assertTrue(folder.delete());
        assertTrue(aside.renameTo(folder));
        save(activity);
        assertTrue(states.postRecordingState.saveRequested);
        assertTrue(activity.findViewById(R.id.menu_button).performClick());
        assertEquals(View.VISIBLE, menu.deleteItem.getVisibility());
        Uri set = states.postRecordingState.savedUri;
        assertTrue(exists(activity, set));
        assertTrue(menu.contentView.findViewById(R.id.delete_item).performClick());
        idle();
        assertFalse("the saved set is deleted", exists(activity, set));
        assertTrue("the frozen picture stays", exists(activity, picture));
        // Deleting the set resets saveRequested, so leaving asks again.
        assertFalse("leaving asks again", states.postRecordingState.saveRequested);
    }

    /** Whether the gallery query still finds the row. */
    private static boolean exists(MainActivity activity, Uri row) {
        try (Cursor rows = rows(activity)) {
            while (rows.moveToNext()) {
                // The _ID column is read as a long and compared, as a decimal string, with the
                // URI's last path segment; for example, id 1 matches a URI ending in /1.
                if (String.valueOf(rows.getLong(rows.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID))).equals(row.getLastPathSegment())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    @Config(shadows = SurfaceEncoder.class)
    public void shareOffersTheRecordingAsAVideo() throws Exception {
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_VIDEO_AVC,
                new ShadowMediaCodec.CodecConfig(1024, 1024, (in, out) -> out.put(in)));
        MainActivity activity = recordThreeFrames();
        MirrorStateManager states = activity.stateManager;

        assertTrue(activity.findViewById(R.id.share_button).performClick());
        Intent chooser = AppLaunch.nextStarted(activity);
        assertNotNull("a chooser was started", chooser);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/mp4", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The authority is the app's FileProvider, so the video is offered as a content URI.
        assertEquals("zenvetec.mirror.free.fileprovider", stream.getAuthority());
        assertTrue(stream.getPath(), stream.getPath().endsWith(".mp4"));
        // Opening and closing the stream shows that the provider resolves the URI to a readable
        // file.
        activity.getContentResolver().openInputStream(stream).close();
        // requireDialog gives the share's progress dialog; it must be closed once the chooser is
        // started.
        assertFalse("the progress dialog is closed", states.postRecordingState.shareIntent.requireDialog().isShowing());
        assertSame(states.postRecordingState, states.getCurrentState());
    }

    @Test
    public void shareAfterAFailedEncodingStartsNothing() throws Exception {
        // Robolectric's codec has no surface input, so the encoding fails.
        MainActivity activity = recordThreeFrames();
        // The wait lasts until saveJob is no longer active, about 3 s at most, so the failed
        // encoding has ended before share is tapped.
        MirrorStateManager states = activity.stateManager;
        for (int i = 0; i < 300 && states.postRecordingState.saveJob.isActive(); i++) {
            Thread.sleep(10);
            idle();
        }
        // filePath stays null when the encoding failed.
        assertEquals(null, states.postRecordingState.shareFile.filePath);

        assertTrue(activity.findViewById(R.id.share_button).performClick());
        idle();
        // A null next start means no chooser or other activity was launched.
        assertEquals(null, Shadows.shadowOf(activity).getNextStartedActivity());
        assertSame(states.postRecordingState, states.getCurrentState());
    }

    @Test
    public void stoppingWithoutFramesReportsTheFailureAndReturnsTo3d() throws Exception {
        MainActivity activity = launch();
        MirrorStateManager states = activity.stateManager;
        enter3d(activity);
        View shutter = activity.findViewById(R.id.freeze_play_pause);
        shutter.performClick();
        idle();
        assertSame(states.recordingState, states.getCurrentState());

        // No preview frames were fed between the two clicks, so the recording is empty.
        shutter.performClick();
        for (int i = 0; i < 300 && states.getCurrentState() != states.mirror3dState; i++) {
            Thread.sleep(10);
            idle();
        }
        assertSame(states.mirror3dState, states.getCurrentState());
        // One more idle lets the posted toast show before its text is read.
        idle();
        assertEquals(activity.getString(R.string.appearance_processing_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void howToButtonTogglesTheHowToDialogOf3dAndOfPlayback() throws Exception {
        MainActivity activity = recordThreeFrames();
        MirrorStateManager states = activity.stateManager;
        View howTo = activity.findViewById(R.id.how_to_button);

        // In playback the how-to button opens howTo3d2Dialog.
        howTo.performClick();
        idle();
        AlertDialogController playbackHelp = (AlertDialogController) states.howTo3d2Dialog.getValue();
        assertTrue(playbackHelp.dialog.isShowing());
        AppLaunch.tap(playbackHelp.view.findViewById(R.id.close_text_view));
        assertFalse("Close closes the how-to", playbackHelp.dialog.isShowing());

        // Back followed by the negative button discards the recording and returns to 3D record
        // mode, where the same button opens howTo3d1Dialog.
        assertTrue(activity.findViewById(R.id.back_button).performClick());
        idle();
        ((SaveDialog) states.saveDialog.getValue()).dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        howTo.performClick();
        idle();
        AlertDialogController recordHelp = (AlertDialogController) states.howTo3d1Dialog.getValue();
        assertTrue(recordHelp.dialog.isShowing());
        // The two modes show different dialog objects.
        assertNotSame(recordHelp.dialog, playbackHelp.dialog);
        AppLaunch.tap(recordHelp.view.findViewById(R.id.close_text_view));
        assertFalse(recordHelp.dialog.isShowing());
    }
}
