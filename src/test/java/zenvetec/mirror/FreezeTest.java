package zenvetec.mirror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static zenvetec.mirror.AppLaunch.idle;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import unnamed.MediaStoreGateway;
import unnamed.MirrorStateManager;
import zenvetec.mirror.free.R;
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

        assertTrue(shutter.performClick());
        idle();

        assertNotNull("the frozen frame is kept", activity.getPreview().getPreviewFrame());
        assertEquals(View.VISIBLE, frozenImage.getVisibility());
        assertTrue(frozenImage.getDrawable() instanceof BitmapDrawable);
        assertSame(states.frozenState, states.getCurrentState());

        assertTrue(shutter.performClick());
        idle();

        assertSame(states.mirrorState, states.getCurrentState());
        assertEquals(View.GONE, frozenImage.getVisibility());
    }

    @Test
    public void saveInTheFrozenStateWritesTheFrameToMediaStore() throws Exception {
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
        MainActivity activity = AppLaunch.launchMain();
        Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MirrorStateManager states = activity.stateManager;

        activity.findViewById(R.id.freeze_play_pause).performClick();
        idle();
        assertSame(states.frozenState, states.getCurrentState());

        assertTrue(activity.findViewById(R.id.save_button).performClick());
        // The JPEG is written on the IO dispatcher; the result comes back on the main looper.
        for (int i = 0; i < 200 && !activity.isImageSaved; i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue("the frame was saved", activity.isImageSaved);
        assertSame("saving keeps the frame frozen", states.frozenState, states.getCurrentState());

        try (Cursor images = new MediaStoreGateway(activity.getContentResolver()).queryImages()) {
            assertNotNull(images);
            assertEquals(1, images.getCount());
            images.moveToFirst();
            String name = images.getString(images.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DISPLAY_NAME));
            assertTrue(name, name.startsWith("mir_") && name.endsWith(".jpg"));
            File file = new File(images.getString(images.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA)));
            assertTrue(file + " holds the image", file.length() > 0);
        }
    }

    @Test
    public void shareInTheFrozenStateStartsAChooserWithTheImage() throws Exception {
        MainActivity activity = AppLaunch.launchMain();
        MirrorStateManager states = activity.stateManager;
        activity.findViewById(R.id.freeze_play_pause).performClick();
        idle();
        assertSame(states.frozenState, states.getCurrentState());

        assertTrue(activity.findViewById(R.id.share_button).performClick());
        // The JPEG is written on the Default dispatcher; the chooser starts on the main looper.
        Intent chooser = null;
        for (int i = 0; i < 200 && chooser == null; i++) {
            Thread.sleep(10);
            idle();
            chooser = Shadows.shadowOf(activity).getNextStartedActivity();
        }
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
        try (java.io.InputStream in = activity.getContentResolver().openInputStream(stream)) {
            assertTrue("the shared file holds the frame", in.read() >= 0);
        }
        assertSame("sharing keeps the frame frozen", states.frozenState, states.getCurrentState());
    }

    @Test
    public void dotsMenuDeleteRemovesTheSavedImage() throws Exception {
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
        MainActivity activity = AppLaunch.launchMain();
        Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MirrorStateManager states = activity.stateManager;
        MediaStoreGateway gateway = new MediaStoreGateway(activity.getContentResolver());

        activity.findViewById(R.id.freeze_play_pause).performClick();
        idle();
        activity.findViewById(R.id.save_button).performClick();
        for (int i = 0; i < 200 && !activity.isImageSaved; i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue("the frame was saved", activity.isImageSaved);
        try (Cursor images = gateway.queryImages()) {
            assertEquals(1, images.getCount());
        }

        assertTrue(activity.findViewById(R.id.menu_button).performClick());
        idle();
        unnamed.MainMenuPopup menu = (unnamed.MainMenuPopup) states.dotsMenu.getValue();
        assertTrue("the dots menu is showing", menu.popupWindow.isShowing());
        assertTrue(menu.contentView.findViewById(R.id.delete_item).performClick());
        idle();

        assertFalse(menu.popupWindow.isShowing());
        try (Cursor images = gateway.queryImages()) {
            assertEquals("the saved image is gone", 0, images.getCount());
        }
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
        for (int i = 0; i < 20; i++) {
            Thread.sleep(10);
            idle();
        }
        assertSame(states.mirrorState, states.getCurrentState());
        assertFalse("nothing was saved", activity.isImageSaved);
        assertEquals("nothing was shared", null, Shadows.shadowOf(activity).getNextStartedActivity());

        // Mirror: the light click is taken and lights the screen; a second one turns it off.
        states.setCurrentState(states.getCurrentState().onEvent(new unnamed.CameraEvent.LightClick()));
        assertSame(states.mirrorState, states.getCurrentState());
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
