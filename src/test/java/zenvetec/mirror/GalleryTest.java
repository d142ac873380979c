/*
 * Drives the gallery screen and the full-screen viewer under Robolectric against a FakeMediaStore
 * registered as the MediaStore provider. Each test inserts picture rows, with or without a file
 * behind them, through putImage, and builds GalleryActivity. It then pumps the main looper with
 * await, until or layout, since the picture list only reaches the grid once posted work runs.
 * Helpers read the adapter's current list and lay the grid out at a fixed 900 by 1600 so view
 * holders exist. They also hand delete answers and viewer results straight to the activity result
 * registry. setUp and the @After method set and undo static process state shared by every test.
 */
package zenvetec.mirror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.exifinterface.media.ExifInterface;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import com.zenrolio.zenvetec.feature.gallery.internal.item.ItemState;

import unnamed.GalleryViewModel;
import zenvetec.mirror.free.R;
import zenvetec.mirror.view.activity.GalleryActivity;
import zenvetec.mirror.view.activity.ImageSetViewerActivity;
import zenvetec.mirror.view.fragment.GalleryFragment;

/** The gallery lists the app's pictures from MediaStore, and shows its empty picture when there are none. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = AndroidFds.class)
public class GalleryTest {

    /**
     * The application every insert, permission grant and resource lookup goes through.
     */
    private Application app;
    /**
     * Kept so tests can read pendingDeletes and call confirmDelete on the very provider the app
     * talks to.
     */
    private FakeMediaStore store;

    @Before
    public void setUp() throws Exception {
        MainLoopGuard.drop();
        ads_mobile_sdk.zz0.failLoads = true; // no ad is served in these tests (AdsTest covers the ads)
        app = RuntimeEnvironment.getApplication();
        // Registers FakeMediaStore under MediaStore.AUTHORITY so the app's resolver calls reach
        // it; this must happen before any putImage insert.
        store = Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
        // Both read permissions are granted so the gallery may query images whichever permission
        // the runner's API level checks.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void oneProfilePerProcess() {
        // Runs after every test; AppLaunch.reset and the ad flag are static, so leaving them set
        // would leak into later tests in the same process.
        AppLaunch.reset();
        ads_mobile_sdk.zz0.failLoads = false;
    }

    private void putImage(String name) throws Exception {
        // The default form writes the file too, so the row lists as a normal, readable picture.
        putImage(name, true);
    }

    /** A row of MediaStore; without its file the gallery shows it as corrupted. */
    private void putImage(String name, boolean withFile) throws Exception {
        // Files go under Pictures/MirrorPlus; the rotation test reads mir_2.jpg back from this
        // same path.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "MirrorPlus");
        // mkdirs returns false once the directory exists from an earlier call, which is harmless
        // here.
        dir.mkdirs();
        File file = new File(dir, name);
        // With withFile false nothing is written, yet DATA below still names the path, giving a
        // row whose file is absent.
        if (withFile) try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes four fixed bytes so the file exists with content.
            out.write(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, name);
        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
        // DATA holds the file's absolute path, which ties the MediaStore row to the file on disk.
        values.put(MediaStore.Images.ImageColumns.DATA, file.getPath());
        // insert returns null if the provider rejects the row, so the assertion fails here rather
        // than as a later count mismatch.
        assertNotNull(app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values));
    }

    /** Runs the main looper until the grid holds the expected count (the load runs on the IO dispatcher). */
    private static void await(RecyclerView grid, int count) throws InterruptedException {
        // At most 300 rounds of 10 ms, about three seconds; on timeout it returns quietly and the
        // caller's own assertion reports the mismatch.
        for (int i = 0; i < 300; i++) {
            // Idling the main looper delivers results the background load has posted so far.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            // The adapter may still be null before the fragment attaches it, and imageCount would
            // throw on null.
            if (grid.getAdapter() != null && imageCount(grid) == count) {
                return;
            }
            // The pause gives the background thread time to progress between looper runs.
            Thread.sleep(10);
        }
    }

    /** The entries of the grid that are pictures (the ads issue may add an ad entry). */
    private static int imageCount(RecyclerView grid) {
        // Only ItemState entries count, so a non-picture entry in getCurrentList leaves the total
        // unchanged.
        int count = 0;
        for (Object entry : ((unnamed.GalleryAdapter) grid.getAdapter()).getCurrentList()) {
            if (entry instanceof ItemState) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void listsTheImagesInMediaStore() throws Exception {
        putImage("mir_1.jpg");
        putImage("mir_2.jpg");
        GalleryActivity activity = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        await(grid, 2);

        assertNotNull(grid.getAdapter());
        assertEquals(2, imageCount(grid));
        // A RecyclerView creates no view holders before a measure and layout pass, so the grid is
        // sized explicitly here.
        grid.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 900, 1600);
        int cells = 0;
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Counts child views bound as picture cells, not adapter entries, to show both
            // pictures are actually drawn.
            if (grid.getChildViewHolder(grid.getChildAt(i)) instanceof com.zenrolio.zenvetec.feature.gallery.internal.item.ItemViewHolder) {
                cells++;
            }
        }
        assertEquals("both images are shown as cells", 2, cells);
        // With pictures listed, the empty picture stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.empty_view).getVisibility());
    }

    private static GalleryViewModel model(GalleryActivity activity) {
        // Returns the GalleryFragment's view model; null when no such fragment is attached, which
        // would make the caller throw.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof GalleryFragment) {
                return ((GalleryFragment) fragment).getViewModel();
            }
        }
        return null;
    }

    /** Reloads and runs the main looper only until the first picture is listed again, the rest still being checked. */
    private static void reloadUntilTheFirstIsListed(GalleryViewModel model) throws InterruptedException {
        // Starts a fresh load, then steps the main looper one task at a time so the loop stops as
        // soon as getImageItems is non-empty, with later pictures still in flight.
        model.reload();
        ShadowLooper main = Shadows.shadowOf(Looper.getMainLooper());
        // Up to 3000 rounds; the loop ends early once any item is listed.
        for (int i = 0; i < 3000 && model.getImageItems().isEmpty(); i++) {
            if (main.isIdle()) {
                // The looper is idle, so the 5 ms pause lets the background load post its next
                // result.
                Thread.sleep(5);
            } else {
                // runOneTask instead of idle, so no more than one posted task runs per round and
                // the stop point stays mid-load.
                main.runOneTask();
            }
        }
    }

    /** A reload (as after the viewer's change) while the last load's pictures are still being checked. */
    @Test
    public void aReloadDuringALoadListsEachImageOnce() throws Exception {
        GalleryActivity activity = openGallery("mir_1.jpg", "mir_2.jpg", "mir_3.jpg");
        GalleryViewModel model = model(activity);
        // The first reload is left mid-load.
        reloadUntilTheFirstIsListed(model);
        // This second reload overlaps the first one.
        model.reload();
        // A count of 6 is awaited, so the loop runs its whole span and both loads have time to
        // finish before the size check expects exactly three.
        await(grid(activity), 6);
        assertEquals(3, items(activity).size());
    }

    /** The viewer's deletion arrives while a reload's pictures are still being checked. */
    @Test
    public void aDeletionDuringALoadKeepsTheImageOut() throws Exception {
        GalleryActivity activity = openGallery("mir_1.jpg", "mir_2.jpg", "mir_3.jpg");
        GalleryViewModel model = model(activity);
        // URIs are captured before the reload, while the grid still shows all three pictures in
        // order.
        Uri deleted = items(activity).get(1).image.getUri();
        Uri last = items(activity).get(2).image.getUri();
        reloadUntilTheFirstIsListed(model);
        // Runs a GalleryTask for the deleted URI on the view model's own scope while the reload is
        // still checking pictures, as the viewer's deletion result would.
        kotlinx.coroutines.Job task = unnamed.CoroutineUtils2.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(model),
                null, new unnamed.GalleryTask(model, deleted, null, null, 0), 3);
        // Also waiting for the last picture makes sure the check sees the reload's full result,
        // not a partial list that happens to hold two items.
        until(() -> task.isCompleted() && items(activity).size() == 2 && listed(activity, last));
        assertEquals(2, items(activity).size());
        assertFalse(listed(activity, deleted));
    }

    private static boolean listed(GalleryActivity activity, Uri uri) {
        // Compares by URI, since the ItemState objects are rebuilt on each load.
        return items(activity).stream().anyMatch(item -> item.image.getUri().equals(uri));
    }

    @Test
    public void theMainScreenThumbnailOpensTheGallery() throws Exception {
        putImage("mir_1.jpg");
        // A front camera and the CAMERA grant are needed before the main screen can start.
        AppLaunch.addCamera(0, android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT);
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        android.app.Activity main = AppLaunch.startMain().get();

        main.findViewById(R.id.gallery_button_container).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity consumes the recorded intent, so it can be read only once.
        Intent opened = Shadows.shadowOf(main).getNextStartedActivity();
        assertNotNull("the thumbnail opens a screen", opened);
        assertEquals(GalleryActivity.class.getName(), opened.getComponent().getClassName());
        // The gallery is built from the very intent the main screen sent.
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, opened).setup().get();
        await(grid(gallery), 1);
        assertEquals(1, imageCount(grid(gallery)));
    }

    @Test
    public void emptyGalleryShowsItsEmptyState() throws Exception {
        GalleryActivity activity = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        // With no count to wait for, the looper runs a fixed 30 times with 10 ms pauses, about 300
        // ms, for the empty load to finish.
        for (int i = 0; i < 30; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertNotNull(grid.getAdapter());
        // Zero entries in the adapter, not only zero pictures.
        assertEquals(0, grid.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_view).getVisibility());
        // An empty gallery stays open instead of finishing.
        assertEquals(false, activity.isFinishing());
    }

    // ---- selection, share and delete in the gallery; the full-screen viewer ----

    private static void until(BooleanSupplier done) throws InterruptedException {
        // Polls done up to 300 times with 10 ms pauses and does not fail on timeout; the caller's
        // assertions do.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One last idle runs whatever the final step posted before the caller asserts.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** The gallery over the given pictures, its grid loaded and laid out. */
    private GalleryActivity openGallery(String... names) throws Exception {
        for (String name : names) {
            putImage(name);
        }
        GalleryActivity activity = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        // Waits for exactly as many pictures as were inserted, since the store starts empty.
        await(grid, names.length);
        // Lays out so each cell has a view holder for later clicks.
        layout(grid);
        return activity;
    }

    private static void layout(RecyclerView grid) throws InterruptedException {
        // Twenty rounds of idle, measure and layout, so adapter updates posted between passes are
        // bound into view holders.
        for (int i = 0; i < 20; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            grid.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
            grid.layout(0, 0, 900, 1600);
            Thread.sleep(5);
        }
    }

    private static RecyclerView grid(GalleryActivity activity) {
        return activity.findViewById(R.id.recycler_view);
    }

    private static List<ItemState> items(GalleryActivity activity) {
        // Keeps grid order, so an index here matches an adapter position.
        List<ItemState> items = new ArrayList<>();
        for (Object entry : ((unnamed.GalleryAdapter) grid(activity).getAdapter()).getCurrentList()) {
            if (entry instanceof ItemState) {
                items.add((ItemState) entry);
            }
        }
        return items;
    }

    private static View cell(GalleryActivity activity, int position) throws InterruptedException {
        // findViewHolderForAdapterPosition returns null for a position with no bound view, so the
        // grid is laid out first; a null would throw on itemView.
        layout(grid(activity));
        return grid(activity).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Whether the cell shows its selector switched on. */
    private static boolean checked(GalleryActivity activity, int position) throws InterruptedException {
        ImageView selector = cell(activity, position).findViewById(R.id.selector);
        // Checked means visible and drawn from ic_radio_on; a visible selector with another
        // drawable counts as unchecked.
        return selector.getVisibility() == View.VISIBLE
                && Shadows.shadowOf(selector.getDrawable()).getCreatedFromResId() == R.drawable.ic_radio_on;
    }

    /** Clicks an entry (share_item or delete_item) of the dots menu just opened. */
    private static void menuItem(int id) {
        // Uses the latest popup window recorded, so this must be called right after the dots menu
        // opens.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user answers the system's delete request (Android 11+) that the activity launched. */
    private void answerDeleteRequest(android.app.Activity activity, boolean agree) {
        // The delete request reaches the test as the last IntentSender the activity launched.
        ShadowActivity.IntentSenderRequest request = Shadows.shadowOf(activity).getLastIntentSenderRequest();
        assertNotNull("the system was asked to delete", request);
        // When agreeing, the provider deletes first so the activity already sees the rows gone
        // when it handles the result; -1 and 0 are RESULT_OK and RESULT_CANCELED.
        if (agree) {
            store.confirmDelete();
        }
        ((androidx.activity.ComponentActivity) activity).getActivityResultRegistry()
                .dispatchResult(request.requestCode, agree ? -1 : 0, null);
        // Runs what the activity posted while handling the answer.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent sharedIntent(android.app.Activity activity) throws InterruptedException {
        // peek waits without consuming; get then takes the recorded intent.
        until(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    /** The pictures a share chooser hands on: one (ACTION_SEND) or several (ACTION_SEND_MULTIPLE). */
    private static List<Uri> streams(Intent chooser) {
        // Shares go through a chooser wrapping the real intent in EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        if (Intent.ACTION_SEND_MULTIPLE.equals(share.getAction())) {
            // Several pictures arrive as a list under EXTRA_STREAM.
            return share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        }
        // A single picture is one URI, wrapped here into a one-element list.
        return List.of((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void longPressSelectsAndTapsToggleTheSelection() throws Exception {
        GalleryActivity activity = openGallery("mir_1.jpg", "mir_2.jpg", "mir_3.jpg");
        // No selection yet, so the bottom bar is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.bottom_container).getVisibility());

        // A long press starts the selection with cell 1.
        cell(activity, 1).performLongClick();
        layout(grid(activity));
        assertTrue(checked(activity, 1));
        assertFalse(checked(activity, 0));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.share_button).getVisibility());

        // The tap on 2 adds it and the tap on 1 removes it, leaving only cell 2 chosen.
        cell(activity, 2).performClick();
        cell(activity, 1).performClick();
        layout(grid(activity));
        assertFalse(checked(activity, 1));
        assertTrue(checked(activity, 2));
        // peek leaves the record in place; it must be absent, since a tap during selection only
        // toggles.
        assertTrue("a tap in a selection opens no viewer", Shadows.shadowOf(activity).peekNextStartedActivityForResult() == null);

        // Back leaves the selection, not the gallery.
        activity.getOnBackPressedDispatcher().onBackPressed();
        layout(grid(activity));
        // The first back press clears the selection, not the screen.
        assertFalse(activity.isFinishing());
        assertFalse(checked(activity, 2));
        assertEquals(View.GONE, activity.findViewById(R.id.bottom_container).getVisibility());
        // The second back press, with no selection left, finishes the gallery.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sharesTheSelectedImages() throws Exception {
        GalleryActivity activity = openGallery("mir_1.jpg", "mir_2.jpg", "mir_3.jpg");
        // Captured before selecting so the expected URIs follow grid order.
        List<ItemState> items = items(activity);
        cell(activity, 0).performLongClick();
        cell(activity, 2).performClick();
        activity.findViewById(R.id.share_button).performClick();

        List<Uri> uris = streams(sharedIntent(activity));
        // Shared URIs keep grid order: entries 0 and 2.
        assertEquals(List.of(items.get(0).image.getUri(), items.get(2).image.getUri()), uris);
    }

    @Test
    public void sharingLeavesOutCorruptedImages() throws Exception {
        // The fileless row is inserted first; openGallery then adds mir_1.jpg, giving two rows.
        putImage("mir_gone.jpg", false);
        GalleryActivity activity = openGallery("mir_1.jpg");
        List<ItemState> items = items(activity);
        // No grid order is assumed; the good item is whichever one is not marked corrupted.
        ItemState good = items.get(0).isImageCorrupted ? items.get(1) : items.get(0);
        // Exactly one of the two is corrupted.
        assertTrue(items.get(0).isImageCorrupted != items.get(1).isImageCorrupted);

        // The action button opens the dots menu, and its share entry starts a share selection.
        activity.findViewById(R.id.action_button).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        menuItem(R.id.share_item);
        // Both cells are tapped, so the corrupted one is selected too.
        cell(activity, 0).performClick();
        cell(activity, 1).performClick();
        activity.findViewById(R.id.share_button).performClick();

        List<Uri> uris = streams(sharedIntent(activity));
        // Only the readable picture reaches the share intent.
        assertEquals(List.of(good.image.getUri()), uris);
    }

    @Test
    public void deletesTheSelectedImagesOnceTheUserAgrees() throws Exception {
        GalleryActivity activity = openGallery("mir_1.jpg", "mir_2.jpg", "mir_3.jpg");
        // The middle picture is the one to delete.
        Uri chosen = items(activity).get(1).image.getUri();
        activity.findViewById(R.id.action_button).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        menuItem(R.id.delete_item);
        // Choosing delete in the menu shows the delete button.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.delete_button).getVisibility());
        cell(activity, 1).performClick();
        activity.findViewById(R.id.delete_button).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The request only records the URI; rows stay until confirmDelete, as the refusal test
        // below shows.
        assertEquals(List.of(chosen), store.pendingDeletes);

        answerDeleteRequest(activity, true);
        // The list shrinks once the reload after the agreed delete finishes.
        until(() -> items(activity).size() == 2);
        assertEquals(2, items(activity).size());
        for (ItemState item : items(activity)) {
            assertFalse(item.image.getUri().equals(chosen));
        }
        // A finished delete ends the selection.
        assertEquals("the selection ends", View.GONE, activity.findViewById(R.id.bottom_container).getVisibility());
    }

    @Test
    public void aRefusedDeleteKeepsTheImages() throws Exception {
        GalleryActivity activity = openGallery("mir_1.jpg", "mir_2.jpg");
        activity.findViewById(R.id.action_button).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        menuItem(R.id.delete_item);
        cell(activity, 0).performClick();
        activity.findViewById(R.id.delete_button).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // Refusing sends RESULT_CANCELED and skips confirmDelete.
        answerDeleteRequest(activity, false);
        layout(grid(activity));
        assertEquals(2, items(activity).size());
        // The request was still made once.
        assertTrue(store.pendingDeletes.size() == 1);
        try (Cursor rows = store.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] {MediaStore.MediaColumns._ID}, null, null, null)) {
            // Queried straight from the provider, so this checks storage, not only the grid.
            assertEquals("nothing was deleted", 2, rows.getCount());
        }
    }

    /** Taps the cell and starts the viewer the gallery asked for; returns its request. */
    private static org.robolectric.shadows.ShadowActivity.IntentForResult tap(GalleryActivity activity, int position)
            throws InterruptedException {
        // Cells are laid out before the click by cell.
        cell(activity, position).performClick();
        // The viewer is started for a result, so the wait looks among startActivityForResult
        // records.
        until(() -> Shadows.shadowOf(activity).peekNextStartedActivityForResult() != null);
        return Shadows.shadowOf(activity).getNextStartedActivityForResult();
    }

    private static ImageSetViewerActivity viewer(Intent intent) throws InterruptedException {
        // Built from the gallery's intent so it opens on the tapped picture.
        ImageSetViewerActivity viewer = Robolectric.buildActivity(ImageSetViewerActivity.class, intent).setup().get();
        // Waits until the viewer's view model has a current image.
        until(() -> viewer.getViewModel().state.getValue() != null);
        return viewer;
    }

    private static ViewPager pager(ImageSetViewerActivity viewer) {
        return viewer.findViewById(R.id.full_image_viewer);
    }

    /** The viewer closed: its result goes back to the gallery. */
    private static void returnResult(GalleryActivity gallery, ShadowActivity.IntentForResult request,
            ImageSetViewerActivity viewer) throws InterruptedException {
        // The viewer must have finished before its result is read.
        assertTrue(viewer.isFinishing());
        ShadowActivity shadow = Shadows.shadowOf(viewer);
        // Passes the viewer's result code and intent to the gallery under the original request
        // code, as the system would on return.
        gallery.getActivityResultRegistry().dispatchResult(request.requestCode, shadow.getResultCode(), shadow.getResultIntent());
        // Lets the gallery rebind after handling the result.
        layout(grid(gallery));
    }

    @Test
    public void aTapOpensTheViewerOnThatImage() throws Exception {
        GalleryActivity activity = openGallery("mir_1.jpg", "mir_2.jpg", "mir_3.jpg");
        ShadowActivity.IntentForResult request = tap(activity, 2);
        assertEquals(ImageSetViewerActivity.class.getName(), request.intent.getComponent().getClassName());

        ImageSetViewerActivity viewer = viewer(request.intent);
        // The pager index matches the tapped grid position.
        assertEquals(2, pager(viewer).getCurrentItem());
        // The view model's state is the same image object the gallery's item holds.
        assertEquals(items(activity).get(2).image, viewer.getViewModel().state.getValue());
        assertEquals(items(activity).get(2).image.getUri(), viewer.getCurrentPreviewItem().getUri());
    }

    @Test
    public void swipingMovesBetweenImages() throws Exception {
        GalleryActivity activity = openGallery("mir_1.jpg", "mir_2.jpg");
        ImageSetViewerActivity viewer = viewer(tap(activity, 0).intent);
        ViewPager pager = pager(viewer);
        // The drag steps are fractions of the width, so it must be positive after layout.
        assertTrue(pager.getWidth() > 0);

        // Seven steps of a tenth of the width each, 50 ms apart, drag 70 percent leftward in
        // total, toward the next page.
        pager.beginFakeDrag();
        for (int i = 0; i < 7; i++) {
            ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(50));
            pager.fakeDragBy(-pager.getWidth() / 10f);
        }
        pager.endFakeDrag();
        // Compares by reference, waiting until the state is the second item's own image object.
        until(() -> viewer.getViewModel().state.getValue() == items(activity).get(1).image);

        assertEquals(1, pager.getCurrentItem());
        assertEquals(items(activity).get(1).image, viewer.getViewModel().state.getValue());
        assertEquals(items(activity).get(1).image.getUri(), viewer.getCurrentPreviewItem().getUri());
    }

    @Test
    public void rotatingInTheViewerTurnsThePictureAndTheGalleryRefreshesIt() throws Exception {
        GalleryActivity activity = openGallery("mir_1.jpg", "mir_2.jpg");
        ShadowActivity.IntentForResult request = tap(activity, 1);
        ImageSetViewerActivity viewer = viewer(request.intent);
        Uri shown = items(activity).get(1).image.getUri();

        viewer.findViewById(R.id.rotate_btn).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "MirrorPlus/mir_2.jpg");
        // The rotation is written to the file's EXIF orientation tag; 0 is the default when the
        // tag is absent.
        assertEquals(ExifInterface.ORIENTATION_ROTATE_90,
                new ExifInterface(file.getPath()).getAttributeInt(ExifInterface.TAG_ORIENTATION, 0));

        viewer.findViewById(R.id.back_button).performClick();
        returnResult(activity, request, viewer);
        // Only the rotated item's hackyUpdateId goes from 0 to 1, which makes its cell redraw; the
        // other stays 0.
        until(() -> items(activity).get(1).hackyUpdateId == 1);
        assertEquals("the rotated picture is drawn again", 1, items(activity).get(1).hackyUpdateId);
        assertEquals(0, items(activity).get(0).hackyUpdateId);
        assertEquals(2, items(activity).size());
    }

    @Test
    public void sharesTheImageShownInTheViewer() throws Exception {
        GalleryActivity activity = openGallery("mir_1.jpg", "mir_2.jpg");
        ImageSetViewerActivity viewer = viewer(tap(activity, 1).intent);

        viewer.findViewById(R.id.menu_button).performClick();
        menuItem(R.id.share_item);

        // The viewer shares the single picture it shows, as an ACTION_SEND chooser.
        assertEquals(List.of(items(activity).get(1).image.getUri()), streams(sharedIntent(viewer)));
    }

    @Test
    public void deletingInTheViewerRemovesTheImageFromTheGallery() throws Exception {
        GalleryActivity activity = openGallery("mir_1.jpg", "mir_2.jpg", "mir_3.jpg");
        ShadowActivity.IntentForResult request = tap(activity, 0);
        ImageSetViewerActivity viewer = viewer(request.intent);
        Uri shown = items(activity).get(0).image.getUri();

        viewer.findViewById(R.id.menu_button).performClick();
        menuItem(R.id.delete_item);
        // The viewer requests deletion of just the shown picture.
        assertEquals(List.of(shown), store.pendingDeletes);
        answerDeleteRequest(viewer, true);

        // -1 is RESULT_OK: the viewer reports a change back to the gallery.
        assertEquals(-1, Shadows.shadowOf(viewer).getResultCode());
        returnResult(activity, request, viewer);
        until(() -> items(activity).size() == 2);
        assertEquals(2, items(activity).size());
        // The first entry is now a different picture.
        assertFalse(items(activity).get(0).image.getUri().equals(shown));
    }

    @Test
    public void leavingTheViewerUnchangedLeavesTheGalleryAsItWas() throws Exception {
        GalleryActivity activity = openGallery("mir_1.jpg", "mir_2.jpg");
        // Snapshot of the list before the viewer opens.
        List<ItemState> before = items(activity);
        ShadowActivity.IntentForResult request = tap(activity, 0);
        ImageSetViewerActivity viewer = viewer(request.intent);

        viewer.findViewById(R.id.back_button).performClick();
        // 0 is RESULT_CANCELED: the viewer reports no change.
        assertEquals(0, Shadows.shadowOf(viewer).getResultCode());
        returnResult(activity, request, viewer);
        // The list is equal to the snapshot, item for item.
        assertEquals(before, items(activity));
    }
}
