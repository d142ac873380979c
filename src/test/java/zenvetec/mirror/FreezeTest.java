/*
 * Drives MainActivity through its camera states in Robolectric. The shutter toggles between the
 * mirror and frozen states, Save and Share act on the frozen frame, the dots menu offers Delete
 * only for the frame just saved, and stateRules feeds events to the states directly. Each test
 * launches the activity with AppLaunch.launchMain and runs queued main-looper work with idle().
 * Work that finishes off the main thread is waited for by polling a flag or the next started
 * activity.
 */
package zenvetec.mirror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static zenvetec.mirror.AppLaunch.idle;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import unnamed.MainMenuPopup;
import unnamed.MediaStoreGateway;
import unnamed.MirrorStateManager;
import zenvetec.mirror.free.R;
import zenvetec.mirror.view.PreviewBorder;
import zenvetec.mirror.view.activity.MainActivity;

/** The shutter freezes the previewing camera's frame and a second click returns to the mirror. */
@RunWith(RobolectricTestRunner.class)
public class FreezeTest {

    @After
    public void oneProfilePerProcess() {
        AppLaunch.reset();
    }

    @Test
    public void shutterFreezesTheFrameAndClickingAgainUnfreezes() throws Exception {
        MainActivity activity = AppLaunch.launchMain();
        MirrorStateManager states = activity.stateManager;
        assertSame(states.mirrorState, states.getCurrentState());
        ImageView frozenImage = activity.findViewById(R.id.preview_image);
        View shutter = activity.findViewById(R.id.freeze_play_pause);
        PreviewBorder border = activity.getPreviewBorder();

        // performClick returns true only when a click listener is attached, so this also checks
        // that the shutter is wired.
        assertTrue(shutter.performClick());
        // idle() runs the main looper's queued tasks before the frame and the views are read.
        idle();

        Bitmap frame = activity.getPreview().getPreviewFrame();
        assertNotNull("the frozen frame is kept", frame);
        // Width and height are swapped: a frame 64 wide by 48 high, turned a quarter, becomes 48
        // wide by 64 high.
        assertEquals("the sensor's 64x48 picture stands upright", 48, frame.getWidth());
        assertEquals(64, frame.getHeight());
        assertEquals(View.VISIBLE, frozenImage.getVisibility());
        assertTrue(frozenImage.getDrawable() instanceof BitmapDrawable);
        assertSame(states.frozenState, states.getCurrentState());
        assertSame(border.freezeStyle, border.currentStyle);

        // A second click on the same view goes back to the mirror, hides the frozen image and
        // restores the idle border.
        assertTrue(shutter.performClick());
        idle();

        assertSame(states.mirrorState, states.getCurrentState());
        assertEquals(View.GONE, frozenImage.getVisibility());
        assertSame("no freeze border on the live mirror", border.idleStyle, border.currentStyle);
    }

    /** Clicks the shutter, then Save, and waits for the JPEG written on the IO dispatcher. */
    private static void freezeAndSave(MainActivity activity) throws InterruptedException {
        activity.findViewById(R.id.freeze_play_pause).performClick();
        idle();
        // Save is ignored in the mirror state (see stateRules), so the frozen state is checked
        // before the click.
        assertSame(activity.stateManager.frozenState, activity.stateManager.getCurrentState());
        save(activity);
    }

    private static void save(MainActivity activity) throws InterruptedException {
        assertTrue(activity.findViewById(R.id.save_button).performClick());
        // Polls up to 200 times with 10 ms sleeps, about two seconds. Each pass runs the main
        // looper so that anything the save posts back to the main thread can set isImageSaved.
        for (int i = 0; i < 200 && !activity.isImageSaved; i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue("the frame was saved", activity.isImageSaved);
    }

    /** The dots menu as it opens now. */
    private static MainMenuPopup openDotsMenu(MainActivity activity) {
        assertTrue(activity.findViewById(R.id.menu_button).performClick());
        idle();
        // The popup is read from the state manager's dotsMenu after the click, and it must be
        // showing so callers can check its items' visibility.
        MainMenuPopup menu = (MainMenuPopup) activity.stateManager.dotsMenu.getValue();
        assertTrue("the dots menu is showing", menu.popupWindow.isShowing());
        return menu;
    }

    @Test
    public void saveInTheFrozenStateWritesTheFrameToMediaStore() throws Exception {
        // Registered before launch, so the app's insert and MediaStoreGateway's query both reach
        // the same in-memory rows.
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
        MainActivity activity = AppLaunch.launchMain();

        freezeAndSave(activity);
        // Saving through MediaStore asks for no runtime permission, so the last requested
        // permission stays null.
        assertNull("MediaStore needs no permission", Shadows.shadowOf(activity).getLastRequestedPermission());
        assertSame("saving keeps the frame frozen", activity.stateManager.frozenState, activity.stateManager.getCurrentState());

        try (Cursor images = new MediaStoreGateway(activity.getContentResolver()).queryImages()) {
            assertNotNull(images);
            // Exactly one row, because the fake holds only what this test inserted.
            assertEquals(1, images.getCount());
            images.moveToFirst();
            String name = images.getString(images.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DISPLAY_NAME));
            assertTrue(name, name.startsWith("mir_") && name.endsWith(".jpg"));
            // The DATA column holds a file path, so ImageIO reads the written JPEG straight from
            // disk; a size of 48 by 64 shows the saved picture is upright like the preview.
            BufferedImage jpeg = ImageIO.read(new File(images.getString(images.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA))));
            assertEquals("an upright JPEG", 48, jpeg.getWidth());
            assertEquals(64, jpeg.getHeight());
        }
    }

    @Test
    public void shareInTheFrozenStateStartsAChooserWithTheImage() throws Exception {
        // No fake media store is registered here: the shared image goes through the app's file
        // provider, whose authority is checked below.
        MainActivity activity = AppLaunch.launchMain();
        MirrorStateManager states = activity.stateManager;
        activity.findViewById(R.id.freeze_play_pause).performClick();
        idle();
        assertSame(states.frozenState, states.getCurrentState());

        assertTrue(activity.findViewById(R.id.share_button).performClick());
        // The JPEG is written on the Default dispatcher; the chooser starts on the main looper.
        Intent chooser = AppLaunch.nextStarted(activity);
        assertNotNull("a chooser was started", chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertNotNull(send);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull("the image is attached", stream);
        assertEquals("content", stream.getScheme());
        assertEquals("zenvetec.mirror.free.fileprovider", stream.getAuthority());
        // Opening the stream through the content resolver reads back the written file, and its
        // size shows the shared copy is upright too.
        try (java.io.InputStream in = activity.getContentResolver().openInputStream(stream)) {
            BufferedImage jpeg = ImageIO.read(in);
            assertEquals("the shared frame stands upright", 48, jpeg.getWidth());
            assertEquals(64, jpeg.getHeight());
        }
        assertSame("sharing keeps the frame frozen", states.frozenState, states.getCurrentState());
    }

    @Test
    public void dotsMenuOffersDeleteForTheSavedFrameOnlyAndDeletesIt() throws Exception {
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
        MainActivity activity = AppLaunch.launchMain();
        MediaStoreGateway gateway = new MediaStoreGateway(activity.getContentResolver());
        View shutter = activity.findViewById(R.id.freeze_play_pause);

        // An earlier picture, then a fresh frame that is not saved: no Delete.
        freezeAndSave(activity);
        // The first click unfreezes and the second freezes a new frame, so the frame on screen is
        // not the one that was saved.
        shutter.performClick();
        idle();
        shutter.performClick();
        idle();
        MainMenuPopup menu = openDotsMenu(activity);
        assertEquals(View.GONE, menu.deleteItem.getVisibility());
        // Dismissed before the next openDotsMenu, which asserts that the popup is showing.
        menu.popupWindow.dismiss();

        // Saved now, and Delete is offered at once.
        save(activity);
        menu = openDotsMenu(activity);
        assertEquals(View.VISIBLE, menu.deleteItem.getVisibility());
        // Clicking Delete closes the popup and removes one of the two saved rows.
        assertTrue(menu.deleteItem.performClick());
        idle();

        assertFalse(menu.popupWindow.isShowing());
        try (Cursor images = gateway.queryImages()) {
            // Two rows were inserted, one by each save. A count of 1 shows that only the second,
            // the frame on screen, was removed.
            assertEquals("only the frame on screen is gone", 1, images.getCount());
        }
        // With its picture gone, the current frame no longer offers Delete.
        assertEquals(View.GONE, menu.deleteItem.getVisibility());
    }

    @Test
    public void stateRules() throws Exception {
        MainActivity activity = AppLaunch.launchMain();
        MirrorStateManager states = activity.stateManager;
        assertSame(states.mirrorState, states.getCurrentState());
        android.view.Window window = activity.getWindow();
        float systemBrightness = window.getAttributes().screenBrightness;

        // Mirror: Save and Share do nothing and keep the mirror.
        states.setCurrentState(states.getCurrentState().onEvent(new unnamed.CameraEvent.SaveClick()));
        states.setCurrentState(states.getCurrentState().onEvent(new unnamed.CameraEvent.ShareClick()));
        // Twenty passes of 10 ms, about 200 ms, give any save or share work time to finish before
        // the checks that nothing happened.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(10);
            idle();
        }
        assertSame(states.mirrorState, states.getCurrentState());
        assertFalse("nothing was saved", activity.isImageSaved);
        // getNextStartedActivity returns null when no activity was started, so no chooser was
        // opened.
        assertEquals("nothing was shared", null, Shadows.shadowOf(activity).getNextStartedActivity());

        // Mirror: the light click is taken and lights the screen; a second one turns it off.
        states.setCurrentState(states.getCurrentState().onEvent(new unnamed.CameraEvent.LightClick()));
        assertSame(states.mirrorState, states.getCurrentState());
        // The delta of 0 requires the exact constant: BRIGHTNESS_OVERRIDE_FULL is 1.0 and
        // BRIGHTNESS_OVERRIDE_NONE is -1.0 in WindowManager.LayoutParams.
        assertEquals(android.view.WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL,
                window.getAttributes().screenBrightness, 0f);
        states.setCurrentState(states.getCurrentState().onEvent(new unnamed.CameraEvent.LightClick()));
        assertEquals(android.view.WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE,
                window.getAttributes().screenBrightness, 0f);

        // Recording: the light click is ignored.
        assertSame(states.recordingState, states.recordingState.onEvent(new unnamed.CameraEvent.LightClick()));
        assertEquals(android.view.WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE,
                window.getAttributes().screenBrightness, 0f);

        // Frozen: back returns to the live mirror.
        ImageView frozenImage = activity.findViewById(R.id.preview_image);
        activity.findViewById(R.id.freeze_play_pause).performClick();
        idle();
        assertSame(states.frozenState, states.getCurrentState());
        assertEquals(View.VISIBLE, frozenImage.getVisibility());
        // BackPressed is sent as an event, not through the activity's back dispatcher.
        states.setCurrentState(states.getCurrentState().onEvent(new unnamed.CameraEvent.BackPressed()));
        idle();
        assertSame(states.mirrorState, states.getCurrentState());
        assertEquals(View.GONE, frozenImage.getVisibility());

        // Mirror: the 3D mode click moves to the 3D mirror.
        states.setCurrentState(states.getCurrentState().onEvent(new unnamed.CameraEvent.Mode3dClick(false)));
        idle();
        assertSame(states.mirror3dState, states.getCurrentState());
    }
}
