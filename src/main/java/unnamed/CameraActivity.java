/*
 * Drives the camera screen from layout to capture. The subclass's setContentView wraps its layout
 * in the drawer frame, onContentChanged then finds the views and wires the bars and buttons, and
 * the preview's setPreviewEnabled callback either starts gestures or shows the error dialog.
 * Freeze state lives in isFreezing, shutterEnabled and frozen, which capturePhoto, the frame
 * callback and resetPreview change together. The view fields stay null until onContentChanged has
 * run, so methods that use them must wait until the content is set.
 */
package unnamed;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.SeekBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;

import com.zenrolio.foundation.android.userinteraction.drawer.CrossPromotionDrawerLayout;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.Job;

import zenvetec.mirror.databinding.ActivityDrawerBinding;
import zenvetec.mirror.databinding.ActivityMainBinding;
import zenvetec.mirror.databinding.DrawerContentBinding;
import zenvetec.mirror.free.R;
import zenvetec.mirror.view.MirrorDrawerSwitchItem;
import zenvetec.mirror.view.PreviewBorder;
import zenvetec.mirror.view.custom.Preview;

/**
 * Base of the camera screen. setContentView puts the screen layout into the drawer frame
 * (activity_drawer); once the content is set it holds the preview, its border, the exposure and
 * zoom bars and the drawer, and it runs the freeze cycle: capturePhoto asks the preview for a
 * frame, FunctionDispatcher kind 2 shows it frozen, unfreezeIfFrozen returns to the live feed.
 * The abstract hooks let the subclass log and move its own screen state at each step.
 */
public abstract class CameraActivity extends AppCompatActivity implements PreviewListener {
    public static final int INITIAL_FLAG;

    /**
     * False until the first camera screen of this process is created, so that later creations
     * count as warm starts.
     */
    public static boolean isAppStarted;

    static {
        INITIAL_FLAG = 0;
    }

    /**
     * Enabled while the camera runs; Preview.detach disables it when the camera closes.
     */
    public final Lazy<RotationListener> rotationListener = LazyKt.lazy(() -> new RotationListener(this));

    /**
     * Guides whose offsets follow the system bars: the top guideline of the screen layout and the
     * view under the drawer frame that takes the navigation bar height.
     */
    public final Lazy<View> topGuideline = LazyKt.lazy(() -> ActivityCompat.requireViewById(this, R.id.top_guideline));
    /**
     * requireViewById throws when read before the content is set or when the layout lacks the
     * view, so both guides are read only on first use after that.
     */
    public final Lazy<View> navigationBarView = LazyKt.lazy(() -> ActivityCompat.requireViewById(this, R.id.navigation_bar_view));

    /**
     * Starts the secondary screens of the menu (info). They return nothing this screen uses.
     */
    public final ActivityResultLauncher<Intent> secondaryViewModel =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            });

    /**
     * The consent setup of this screen, read by the privacy menu entry.
     */
    public Policies policies;

    /**
     * Attached to the preview once the camera is initialized, so gestures only reach a running
     * camera. The subclass sets it in onCreate.
     */
    public View.OnTouchListener gestureListener;

    /**
     * The capture the subclass runs; one at a time.
     */
    public Job captureJob;

    /**
     * resetPreview clears this together with both freeze flags.
     */
    public boolean isPreviewPaused;

    /**
     * True from a freeze request until its frame is shown.
     */
    public boolean isFreezing;

    /**
     * True while a frozen frame is shown instead of the live feed.
     */
    public boolean frozen;

    /**
     * True while the pending freeze is still wanted. A second request before the frame arrives
     * clears it, and the frame is then dropped again as soon as it is shown.
     */
    public boolean shutterEnabled;

    /**
     * Set before super.setContentView, because that call triggers onContentChanged, which needs
     * it. Content set through another setContentView overload leaves it null, and onContentChanged
     * then skips the wiring.
     */
    private View screenContent;
    private CrossPromotionDrawerLayout drawerLayout;
    private Preview preview;
    private PreviewBorder previewBorder;
    private SeekBar topSeekBar;
    private SeekBar bottomSeekBar;
    /**
     * Kept so the dialog is built once and can be dismissed after a later successful start and on
     * destroy.
     */
    private AlertDialog cameraProblemDialog;

    /**
     * The consent flow starts with the screen (DefaultPolicies); the privacy menu entry reads it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before any content exists, so the privacy entry finds it as soon as the menu is
        // wired.
        policies = new DefaultPolicies(this);
    }

    /**
     * The screen layout becomes the content child of the drawer layout in activity_drawer, in
     * front of the drawer panel. Both are in place before the content-changed callback runs.
     */
    @Override
    public void setContentView(int layoutResID) {
        LayoutInflater inflater = getLayoutInflater();
        // Inflated without a parent, so the frame's root layout attributes are dropped.
        // setContentView then gives the frame the full window.
        View frame = inflater.inflate(R.layout.activity_drawer, null);
        // bind throws, naming the missing id, when the drawer frame lacks a view its binding
        // needs.
        ActivityDrawerBinding.bind(frame);
        CrossPromotionDrawerLayout drawer = frame.findViewById(R.id.drawer_layout);
        // Inflated with the drawer as parent so it gets drawer layout params, but left unattached
        // so it can be inserted at index 0 below.
        View content = inflater.inflate(layoutResID, drawer, false);
        // The content view of a DrawerLayout must be its first child.
        drawer.addView(content, 0);
        screenContent = content;
        // This triggers onContentChanged, which relies on screenContent being set just above.
        super.setContentView(frame);
        // The banner goes into the frame's ads container once the frame is the window content.
        AdsSetup.addBanner(this, frame.findViewById(R.id.ads_container));
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // The wiring is skipped when content came through another setContentView overload.
        if (screenContent == null) {
            return;
        }
        // Fails with the name of the first missing view when the layout lacks one the screen uses.
        ActivityMainBinding.bind(screenContent);
        drawerLayout = ActivityCompat.requireViewById(this, R.id.drawer_layout);
        preview = ActivityCompat.requireViewById(this, R.id.preview);
        // The border is part of the preview's own layout.
        previewBorder = ActivityCompat.requireViewById(this, R.id.preview_border);
        topSeekBar = ActivityCompat.requireViewById(this, R.id.exposure_bar);
        bottomSeekBar = ActivityCompat.requireViewById(this, R.id.zoom_bar);

        // The activity receives the preview's callbacks, including setPreviewEnabled, which leads
        // to onCameraInitialized.
        preview.setPreviewListener(this);
        // A long press on the frozen frame returns to the live feed.
        preview.setOnLongPressPicturePreview(() -> {
            // The subclass hook runs first. unfreezeIfFrozen then ignores the press when nothing
            // is frozen.
            onCaptureStarted();
            unfreezeIfFrozen();
        });
        ActivityCompat.requireViewById(this, R.id.hamburger_button).setOnClickListener(view -> openDrawer());
        topSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags reach the camera, so setting the bar from the camera does not write back.
                if (fromUser) {
                    preview.setExposure(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Only the release reaches the subclass; the drag itself changes exposure alone.
                onPreviewReady();
            }
        });
        bottomSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    preview.setZoomLevel(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Likewise, only the release of the zoom bar reaches the subclass hook.
                trackHardwareZoomSeek();
            }
        });
        // The drawer menu is inflated after the first layout pass, so it does not delay the first
        // frame of the screen. It is posted: a view added inside the pass would keep the 0x0 size
        // it was laid out with, as nothing asks for another pass.
        screenContent.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Removed on its first call, so the menu is inflated once even though layout
                // changes keep coming.
                view.removeOnLayoutChangeListener(this);
                view.post(() -> inflateDrawerContent());
            }
        });
    }

    private void inflateDrawerContent() {
        ViewGroup panel = (ViewGroup) drawerLayout.findDrawerWithGravity(GravityCompat.START);
        // Without a start drawer there is nothing to fill. A panel that already has children is
        // left alone, so a second call cannot add the menu twice.
        if (panel == null || panel.getChildCount() != 0) {
            return;
        }
        // Inflated with the panel as parent so the menu gets the panel's layout params, then added
        // to it.
        View content = getLayoutInflater().inflate(R.layout.drawer_content, panel, false);
        panel.addView(content);
        // The hook runs only after the menu is attached, so findViewById inside it finds the
        // items.
        onDrawerContentReady(content);
    }

    /**
     * Called once the drawer menu (drawer_content) is in the drawer panel, so its items can be
     * wired.
     */
    public void onDrawerContentReady(View drawerContent) {
        // The third argument is the MainMenuAction kind run on click. An id missing from this
        // layout is left unwired rather than failing.
        bindMenuItem(drawerContent, R.id.gallery_menu_item, 0);
        bindMenuItem(drawerContent, R.id.about_menu_item, 1);
        bindMenuItem(drawerContent, R.id.share_menu_item, 2);
        bindMenuItem(drawerContent, R.id.feedback_menu_item, 3);
        bindMenuItem(drawerContent, R.id.privacy_menu_item, 4);
        // Names the first missing item when the menu layout lacks one. Upgrade and debug entries
        // wire their own clicks.
        DrawerContentBinding.bind(drawerContent);
        MirrorDrawerSwitchItem quickLaunch = drawerContent.findViewById(R.id.quick_launch_menu_item);
        // The switch starts from the stored quick-launch setting each time the menu is inflated.
        quickLaunch.setChecked(QuickLaunchService.getPreferences().isEnabled());
        // The checked state is read at click time and stored as the new setting.
        quickLaunch.setOnClickListener(view -> QuickLaunchService.setEnabled(quickLaunch.isChecked()));
    }

    /**
     * A click on the menu entry closes the drawer and runs its command (MainMenuAction kind).
     */
    private void bindMenuItem(View drawerContent, int id, int kind) {
        View item = drawerContent.findViewById(id);
        // A menu layout without this entry still works; the item is simply skipped.
        if (item == null) {
            return;
        }
        // One action per item, created here and reused on every click.
        MainMenuAction action = new MainMenuAction(this, kind);
        item.setOnClickListener(view -> {
            // The drawer starts closing before the command runs.
            closeDrawer();
            action.invoke();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The prompt shows while CAMERA is not granted, so granting it in system settings and
        // returning hides it on this resume.
        setCameraPermissionState(ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED);
        // Pictures may have been added or deleted while the screen was away.
        updateThumbnail();
    }

    @Override
    public void onDestroy() {
        if (cameraProblemDialog != null) {
            // The error dialog is dismissed before the screen goes away.
            cameraProblemDialog.dismiss();
        }
        // isInitialized avoids creating the listener only to disable it when the camera never
        // started.
        if (rotationListener.isInitialized()) {
            rotationListener.getValue().disable();
        }
        super.onDestroy();
    }

    /**
     * Volume keys act like the shutter while the camera is ready, and are always consumed here.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            // A held key repeats; only the first press counts.
            if (event.getRepeatCount() == 0 && preview != null && preview.capabilitiesReady) {
                onCaptureRequested();
            }
            // Consuming the key also stops the system from changing the volume.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * An open drawer is closed first.
     */
    @Override
    public void onBackPressed() {
        // drawerLayout is null before the content is set, and back then falls through to the
        // default.
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            closeDrawer();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public final void setPreviewEnabled(boolean enabled) {
        // Final, so subclasses change the start behaviour in onCameraInitialized instead.
        onCameraInitialized(enabled);
    }

    /**
     * On success the bars take the camera's values and gestures and rotation tracking start. On
     * failure the camera problem dialog offers to exit or to restart the screen.
     */
    public void onCameraInitialized(boolean success) {
        if (!success) {
            showCameraProblemDialog();
            return;
        }
        if (cameraProblemDialog != null) {
            // A dialog left from an earlier failure is closed once a retry succeeds.
            cameraProblemDialog.dismiss();
        }
        rotationListener.getValue().enable();
        // Gestures attach only now. A gestureListener still null at this point leaves the preview
        // without touch handling.
        preview.setOnTouchListener(gestureListener);
        topSeekBar.setProgress(preview.getExposureProgress());
        bottomSeekBar.setProgress(preview.getZoom());
        // Without zoom ratios the zoom bar has nothing to set.
        ActivityCompat.requireViewById(this, R.id.zoom_bar_container).setVisibility(preview.hasZoomRatios() ? View.VISIBLE : View.GONE);
    }

    private void showCameraProblemDialog() {
        // Built once; a later failure shows the same dialog again.
        if (cameraProblemDialog == null) {
            cameraProblemDialog = new AlertDialog.Builder(this)
                    .setCancelable(false)
                    .setTitle(R.string.camera_error_dialog_title)
                    .setMessage(R.string.camera_error_message)
                    .setNegativeButton(R.string.camera_error_dialog_exit, new CameraProblemDialogClickListener(this, 0))
                    .setPositiveButton(R.string.camera_error_dialog_restart, new CameraProblemDialogClickListener(this, 1))
                    .create();
        }
        // A finishing activity does not show it, since its window is going away.
        if (!isFinishing()) {
            cameraProblemDialog.show();
        }
    }

    /**
     * Shows (true) or hides (false) the camera permission prompt, inflating it from its stub on
     * first use.
     */
    public void setCameraPermissionState(boolean promptVisible) {
        View prompt = findViewById(R.id.permission_view);
        if (prompt == null) {
            // When no prompt exists yet and it should stay hidden, nothing is inflated; the stub
            // is used only to show it.
            if (!promptVisible) {
                return;
            }
            ViewStub stub = findViewById(R.id.view_stub_permission_view_controller);
            // Neither a prompt nor a stub is in the layout, so there is nothing to show.
            if (stub == null) {
                return;
            }
            prompt = stub.inflate();
        }
        prompt.setVisibility(promptVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Freezes the live feed, or returns to it when a frame is frozen. The frame arrives
     * asynchronously and FunctionDispatcher kind 2 shows it.
     */
    public void capturePhoto() {
        // The order matters: a shown frame is dropped first, a pending one is cancelled next, and
        // only then can a new freeze start.
        if (frozen) {
            unfreezeIfFrozen();
            return;
        }
        if (isFreezing) {
            // Asked again before the frame arrived: the frame is dropped when it lands.
            shutterEnabled = false;
            return;
        }
        // No freeze starts before the content is set or before the camera reports its
        // capabilities.
        if (preview == null || !preview.capabilitiesReady) {
            return;
        }
        // Both flags are set before the request, so a second tap before the frame arrives takes
        // the cancel branch above.
        isFreezing = true;
        shutterEnabled = true;
        freezePreview();
        // FunctionDispatcher kind 2 receives the frame when it arrives.
        preview.takePicture(new FunctionDispatcher(this, 2));
    }

    /**
     * Drops the frozen frame and restarts the live feed (resetPreview); does nothing when no frame
     * is frozen.
     */
    public void unfreezeIfFrozen() {
        if (!frozen) {
            return;
        }
        // The subclass hook runs while frozen is still true, so it can see the state being left.
        unfreezePreview();
        frozen = false;
        // resetPreview clears frozen again and also clears any pending freeze.
        resetPreview();
    }

    /**
     * Restarts the live feed after a pause: any frozen or pending frame is dropped and the pause
     * cleared.
     */
    public void resetPreview() {
        frozen = false;
        // Both freeze flags are cleared before the preview restarts.
        isFreezing = false;
        preview.resetPreview();
        isPreviewPaused = false;
        // The border is updated after frozen is cleared, so it animates to idleStyle.
        updatePreviewBorder();
        onPreviewResumed();
    }

    /**
     * Called once a frozen frame is shown, before the border changes.
     */
    public void onPreviewStopped() {
    }

    public void updatePreviewBorder() {
        // frozen true picks freezeStyle and false picks idleStyle. The border animates from its
        // current look to the chosen one.
        previewBorder.animateToStyle(frozen ? previewBorder.freezeStyle : previewBorder.idleStyle);
    }

    /**
     * Refreshes the gallery thumbnail; the thumbnail belongs to the subclass's layout.
     */
    public void updateThumbnail() {
    }

    /**
     * The gallery entry of the screen and of the drawer menu.
     */
    public void onFrozen() {
        // Subclasses change what this entry does by overriding onAfterCapture.
        onAfterCapture();
    }

    public void openDrawer() {
        // Only the start-side drawer is used, the one the menu is inflated into.
        drawerLayout.openDrawer(GravityCompat.START);
    }

    public void closeDrawer() {
        drawerLayout.closeDrawer(GravityCompat.START);
    }

    /**
     * Volume key press. By default it freezes or unfreezes.
     */
    public void onCaptureRequested() {
        // The default just toggles through capturePhoto; subclasses may override it to act first.
        capturePhoto();
    }

    /** A freeze was requested; the frame is on its way. */
    public abstract void freezePreview();

    /** A frozen frame is about to be dropped. */
    public abstract void unfreezePreview();

    /** The live feed is shown again. */
    public abstract void onPreviewResumed();

    /** The exposure bar was released. */
    public abstract void onPreviewReady();

    /** The zoom bar was released. */
    public abstract void trackHardwareZoomSeek();

    /** The frozen frame was long-pressed. */
    public abstract void onCaptureStarted();

    /** Opens the gallery. */
    public abstract void onAfterCapture();

    /**
     * These getters return null until onContentChanged has found the views.
     */
    public final CrossPromotionDrawerLayout getDrawerLayout() {
        return drawerLayout;
    }

    public final Preview getPreview() {
        return preview;
    }

    public final PreviewBorder getPreviewBorder() {
        return previewBorder;
    }

    public final SeekBar getTopSeekBar() {
        return topSeekBar;
    }

    public final SeekBar getBottomSeekBar() {
        return bottomSeekBar;
    }
}
