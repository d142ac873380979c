/*
 * Shows saved photos in a grid and lets the user open one in a viewer that can delete it, with a
 * chance to undo. Each onResume asks for storage write permission. A grant, whether new or already
 * held, reloads the photo name list into imagePaths, which the inner adapter reads and the viewer
 * receives along with a tapped index. A denial closes the screen. When the viewer returns
 * RESULT_OK, the returned position and file name lead either to a permanent delete or to a restore
 * into the same list slot, and ads appear only while shouldSkipPromo() is true.
 */
package zenvetec.mirror;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrolio.foundation.analytics.AnalyticsHost;
import com.zenrolio.foundation.android.userinteraction.PermissionRequester;
import com.zenrolio.foundation.android.userinteraction.intent.IntentUtils;

import java.io.File;
import java.util.ArrayList;

import zenvetec.mirror.ads.AdPlacement;
import zenvetec.mirror.ads.AdsManager;
import zenvetec.mirror.free.R;
import zenvetec.mirror.utils.ErrorLogger;
import zenvetec.mirror.utils.GalleryFile;
import zenvetec.mirror.utils.InterstitialAdListener;
import zenvetec.mirror.utils.LayoutUtils;
import zenvetec.mirror.utils.MirrorAnalyticsEvents;
import zenvetec.mirror.utils.PhotoStorage;
import zenvetec.mirror.utils.TempImageFile;

public class GalleryActivity extends BaseAdsActivity
        implements PermissionRequester.PermissionListener {

    /**
     * Filled by ButterKnife.bind in onCreate, so it is null before that call.
     */
    @BindView(R.id.adFrame) protected FrameLayout adFrame;

    /**
     * Photo names shared by the adapter, the viewer intent and the undo path. It is null until the
     * first permission grant, and getCount treats that as an empty grid.
     */
    private ArrayList<String> imagePaths;
    private GalleryAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_plus);

        // Must follow setContentView because binding looks adFrame up in the inflated layout.
        // Without it, the next line would use a null adFrame.
        ButterKnife.bind(this);

        LayoutUtils.setViewHeight(adFrame, LayoutUtils.getStatusBarHeight(this));

        GridView gridView = (GridView) findViewById(R.id.gridview);
        adapter = new GalleryAdapter(this);
        gridView.setAdapter(adapter);
        // The empty view shows whenever getCount returns 0, including before permission is
        // granted.
        gridView.setEmptyView(findViewById(R.id.emptyView));

        gridView.setOnItemClickListener(
                (parent, view, position, id) -> GalleryActivity.this.onItemClick(parent, view, position, id));

        // Ads are set up only in this case; onResume hides the frame in the other case.
        if (shouldSkipPromo()) {
            initAds();
        }
    }

    private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        openImageViewer(position);
    }

    /**
     * Replaces the whole list instead of editing it, then redraws the grid. Both grant callbacks
     * call it, so it runs on every resume once permission is held.
     */
    private void reloadImages() {
        imagePaths = PhotoStorage.getPhotoNames(this);
        adapter.notifyDataSetChanged();
        promptIfNeeded();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionRequester.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Sends the full name list and the tapped index. Request code 1000 is how onActivityResult
     * recognises the reply.
     */
    private void openImageViewer(int position) {
        final Intent imageViewIntent = new Intent(this, ImageViewerActivity.class);
        imageViewIntent.putStringArrayListExtra("images", imagePaths);
        imageViewIntent.putExtra("position", position);
        IntentUtils.startIntentForResult(this, imageViewIntent, 1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes and non-OK results are ignored, so the grid stays as it is.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            // The index is kept so that undo puts the name back in the same slot. For example,
            // removing the third photo (position 2) and then undoing reinserts it at index 2.
            final int position = data.getExtras().getInt("position");
            final String fileName = data.getExtras().getString("fileName");

            // Both handles are created once here and shared by the two callbacks below. Restoring
            // moves the temp file back onto this gallery file.
            final TempImageFile tempFile = TempImageFile.create(this);
            final GalleryFile galleryFile = GalleryFile.createGallery(this, fileName);

            new com.jensdriller.libs.undobar.c_2.a_2(this)
                    .a(R.string.deleted)
                    .b(2500)
                    .a(new com.jensdriller.libs.undobar.c_2.b_2() {
                        // Undo bar went away without undo: delete the image for good
                        @Override
                        public void a() {
                            // The media entry is removed only after the temp file is gone. A
                            // failed delete only logs and leaves the media entry in place.
                            if (tempFile.delete()) {
                                MediaUtils.deleteImage(GalleryActivity.this, galleryFile.getPath());
                                MirrorApplication.getAnalytics().logEvent(MirrorAnalyticsEvents.imageDeleted);
                            } else {
                                ErrorLogger.logError("Delete", "Failed to delete dir");
                            }
                        }

                        // Undo pressed: move the image back into the gallery
                        @Override
                        public void a(Parcelable parcelable) {
                            if (tempFile.moveTo(galleryFile)) {
                                // Edits the list in place instead of reloading it. A failed move
                                // leaves the list unchanged.
                                imagePaths.add(position, fileName);
                                adapter.notifyDataSetChanged();
                                MirrorApplication.getAnalytics().logEvent(MirrorAnalyticsEvents.imageRestored);
                            } else {
                                ErrorLogger.logError("Rename", "Failed to rename to temp back for undo");
                            }
                        }
                    }).b();
        }
    }

    @Override
    public void onBackPressed() {
        // The interstitial is requested before super, which ends the activity.
        if (shouldSkipPromo()) {
            AdsManager.getInstance().showInterstitial(AdPlacement.GALLERY,
                    new InterstitialAdListener("Gallery"));
        }
        super.onBackPressed();
    }

    @Override
    public void onAlreadyGranted(String permission) {
        reloadImages();
    }

    @Override
    public void onGranted(String permission) {
        reloadImages();
    }

    @Override
    public void onDenied(String permission) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!shouldSkipPromo()) {
            adFrame.setVisibility(View.GONE);
        }

        // Runs on every resume, so coming back from the viewer reloads the list through the
        // listener callbacks. The answer to request code 1 arrives through
        // onRequestPermissionsResult.
        new PermissionRequester
                .Builder(this, AnalyticsHost.getInstance().getUsageLogger(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .setRequestCode(1)
                .setMessageResId(R.string.storage_permission_dialog_text)
                .setListener(this)
                .build()
                .requestPermission();
    }

    private void promptIfNeeded() {
        // Scans every photo path only while isMediaScanned reports false, then records the scan so
        // later reloads can skip it.
        if (!MirrorApplication.startTracingIfNeeded().isMediaScanned()) {
            MediaUtils.scanFiles(this, PhotoStorage.getPhotoPaths(this));
            MirrorApplication.startTracingIfNeeded().markMediaScanned();
        }
    }

    /**
     * Reads the outer activity's imagePaths directly, so replacing or editing that list only needs
     * notifyDataSetChanged.
     */
    public class GalleryAdapter extends BaseAdapter {
        private Context context;

        public GalleryAdapter(Context c) {
            context = c;
        }

        public int getCount() {
            return (imagePaths != null) ? imagePaths.size() : 0;
        }

        public Object getItem(int position) {
            return imagePaths.get(position);
        }

        /**
         * Every id is 0; the click handler uses only the position.
         */
        public long getItemId(int position) {
            return 0;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView imageView;
            // Reuses a recycled cell when the grid offers one, otherwise inflates a new ImageView.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE);
                imageView = (ImageView) inflater.inflate(R.layout.gallery_item, parent, false);
            } else {
                imageView = (ImageView) convertView;
            }
            // Turns the stored name into a file path. The call chain below receives that file
            // along with this cell.
            GalleryFile file = GalleryFile.createGallery(context, imagePaths.get(position));
            com.c.a.t.a(context)
                    .a(new File(file.getPath()))
                    .a(200, 200)
                    .c()
                    .a(imageView);
            return imageView;
        }
    }
}
