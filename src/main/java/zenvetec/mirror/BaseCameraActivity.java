/*
 * Runs the base camera screen. It binds the views, sends touches on the preview to a gesture
 * listener, and keeps the buttons and seek bars in step with a NORMAL, FROZEN or DISABLED screen
 * state held as rules in a ViewStateManager. The order is fixed: onCreate builds the volume filter
 * and gesture listener, onContentChanged binds views and seek bars, the first layout pass inflates
 * the drawer, onResume starts the preview, and onCameraInitialized installs touch handling and
 * rebuilds the state rules. Gestures, seek bars, volume keys, Back and the buttons freeze or
 * unfreeze the preview, and unfreezing can first show an interstitial ad. Subclasses supply
 * feedback, camera options, focus-gesture handling and the reaction to seek bar progress.
 */
package zenvetec.mirror;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import common.core.analytics.events.EventParam;

import com.zenrolio.foundation.advertising.provider.content.AdInfo;
import com.zenrolio.foundation.android.ApplicationDelegateBase;
import com.zenrolio.foundation.android.platform.PermissionHelper;
import com.zenrolio.foundation.android.platform.rating.RatingConfig;
import com.zenrolio.foundation.android.platform.rating.RatingScreen;
import com.zenrolio.foundation.android.userinteraction.drawer.CrossPromotionDrawerLayout;
import com.zenrolio.foundation.android.userinteraction.drawer.DrawerSwitchItem;
import com.zenrolio.foundation.android.userinteraction.feedback.Feedback;
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackActivity;
import com.zenrolio.foundation.android.userinteraction.purchase.PurchaseActivity;

import java.io.File;
import java.util.Locale;

import zenvetec.mirror.ads.AdPlacement;
import zenvetec.mirror.ads.InterstitialAds;
import zenvetec.mirror.free.R;
import zenvetec.mirror.purchase.MirrorPurchaseScreen;
import zenvetec.mirror.utils.AdLayoutHelper;
import zenvetec.mirror.utils.Analytics;
import zenvetec.mirror.utils.AnalyticsEvents;
import zenvetec.mirror.utils.AppComponents;
import zenvetec.mirror.utils.FileStorage;
import zenvetec.mirror.utils.InterstitialListener;
import zenvetec.mirror.utils.MediaStoreFiles;
import zenvetec.mirror.utils.Navigator;
import zenvetec.mirror.utils.OrientationTracker;
import zenvetec.mirror.utils.QuickLaunchNotifier;
import zenvetec.mirror.utils.RatingPrompt;
import zenvetec.mirror.utils.ShareFileFactory;
import zenvetec.mirror.utils.ShareResult;
import zenvetec.mirror.utils.ViewInflater;
import zenvetec.mirror.utils.animation.BackgroundRule;
import zenvetec.mirror.utils.animation.ViewDisableAction;
import zenvetec.mirror.utils.animation.ViewEnableAction;
import zenvetec.mirror.utils.animation.ViewStateManager;
import zenvetec.mirror.utils.animation.ViewVisibility;
import zenvetec.mirror.view.HidingSeekBar;
import zenvetec.mirror.view.PreviewBorder;
import zenvetec.mirror.view.preview.CameraOptions;

/**
 * Registers itself as the preview listener in onContentChanged, so the camera callbacks below
 * arrive only after the content view has been set and bound.
 */
@SuppressLint("ClickableViewAccessibility")
public abstract class BaseCameraActivity extends BaseAdsActivity implements Preview.CameraPreviewListener {
    /**
     * Bound in onContentChanged and again after the drawer content is inflated. onBackPressed uses
     * it without a null check.
     */
    @BindView(R.id.drawer_layout)
    protected CrossPromotionDrawerLayout drawerLayout;

    @BindView(R.id.share_button)
    protected ImageButton shareButton;

    @BindView(R.id.save_button)
    protected ImageButton saveButton;

    /**
     * May be absent from the layout, so setupButtonStates adds its rules only when it is non-null.
     */
    @BindView(R.id.freeze_button)
    protected ImageView freezeImageButton;

    @BindView(R.id.preview)
    protected Preview preview;

    @BindView(R.id.preview_placeholder)
    protected ImageView previewPlaceholder;

    @BindView(R.id.preview_border)
    protected PreviewBorder previewBorder;

    /**
     * Part of the drawer content, so it stays null until initDrawer inflates that content and
     * binds a second time.
     */
    @BindView(R.id.quick_launch_menu_item)
    protected DrawerSwitchItem quickLaunchToggle;

    /**
     * Both seek bars are optional in the layout. Every use in this class checks for null first.
     */
    @BindView(R.id.zoom_bar)
    protected HidingSeekBar zoomSeekBar;

    @BindView(R.id.exposure_bar)
    protected HidingSeekBar exposureSeekBar;

    /**
     * Used without a null check in onResume and onAdsDisabled, so the layout must provide it.
     */
    @BindView(R.id.adFrame)
    protected FrameLayout adFrame;

    /**
     * Lives in the drawer content and may still be null when onResume runs, which is why each use
     * checks it.
     */
    @BindView(R.id.upgrade_menu_item)
    protected TextView upgradeMenuItem;

    /**
     * Holds the rules for each ScreenState. setupButtonStates clears and rebuilds them, and
     * setState/applyState switch between them.
     */
    protected final ViewStateManager screenStates = new ViewStateManager();
    private VolumeKeyFilter volumeKeyFilter;
    /**
     * Set only when the preview's freeze-completion callback runs and cleared in resumePreview.
     * freezePreview and exitFreezeWithAd check it, while other code asks preview.isFrozen()
     * instead.
     */
    private boolean frozen;
    private OrientationTracker orientationTracker;
    /**
     * Assigned only in setupButtonStates, and only when the matching feature is available.
     * Otherwise they stay null.
     */
    protected View zoomControl;
    protected View exposureControl;

    /**
     * Read and set only by markResumed, so the first onResume can be told apart from later ones.
     */
    private boolean wasResumed;
    /**
     * Taken from the intent extra in onCreate and onNewIntent. It decides which launch analytics
     * event is logged.
     */
    private boolean fromNotification;
    /**
     * Snapshot of the quick-launch preference taken when the drawer opens. It is compared with the
     * value at close to log whether the setting changed.
     */
    private boolean quickLaunchWasOn;
    /**
     * Once an image has been saved, the save button opens the gallery and share looks up that
     * file. The freeze callback and clearMissingSavedImage reset this flag.
     */
    private boolean hasSavedImage;
    private String savedImagePath;
    /**
     * Kept so the same dialog is shown again after a repeat failure and dismissed when a later
     * initialization succeeds.
     */
    private AlertDialog errorDialog;

    private PreviewGestureListener gestureListener;

    /**
     * Zoom and exposure read at scroll start. Each scroll event adds its offset to these base
     * values rather than stacking on the previous event's result.
     */
    private int baseZoom;
    private int baseExposure;

    protected abstract Feedback createFeedback();

    protected abstract CameraOptions createCameraOptions();

    /**
     * On ACTION_DOWN it tells the gesture listener a seek bar is in use, and on ACTION_UP it
     * clears that. It does nothing while a preview scroll has disabled the bar. It returns false
     * so the seek bar still handles the touch itself.
     */
    private View.OnTouchListener seekBarTouchListener = (view, event) -> {
        if (!((HidingSeekBar) view).isInteractionDisabled()) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                gestureListener.setSeekBarInUse(true);
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                gestureListener.setSeekBarInUse(false);
            }
        }
        return false;
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A Handler created here is tied to the main thread's looper, where the filter's delayed
        // reset will run.
        volumeKeyFilter = new VolumeKeyFilter(new Handler());
        initAds();
        createGestureListener();

        // Read first so the launch event below can report a notification launch instead of a cold
        // one.
        handleIntent(getIntent());
        Analytics.logEvent(AnalyticsEvents.launchEvent(fromNotification ? "Notification" : "Cold"));

        // Enabled in onCameraInitialized and disabled in onCameraClosed.
        orientationTracker = new OrientationTracker(this);
    }

    /**
     * Every preview gesture except scroll end is ignored while the preview is frozen or the camera
     * is not ready, so gestures cannot change a frozen frame.
     */
    private void createGestureListener() {
        gestureListener = new PreviewGestureListener(this) {
            @Override
            public void onExposureScroll(float deltaX) {
                if (exposureSeekBar == null) {
                    return;
                }
                if (preview.isFrozen()) {
                    return;
                }
                if (!preview.isExposureSupported() || !preview.isCameraReady()) {
                    return;
                }
                // The drag offset becomes a percentage of the bar's scroll distance. For example,
                // deltaX 100 over a distance 400 gives 25, added to baseExposure.
                int progress = Math.round(deltaX * 100 / exposureSeekBar.getScrollDistance());
                preview.setExposureProgress(baseExposure + progress, true);
                // The bar shows the value read back from the preview, which may differ from the
                // one requested.
                exposureSeekBar.setProgress(preview.getExposureProgress());
                exposureSeekBar.show();
            }

            @Override
            public void onZoomScroll(float deltaX) {
                if (zoomSeekBar == null) {
                    return;
                }
                if (preview.isFrozen()) {
                    return;
                }
                // Zoom by drag is allowed when the camera has zoom, or when the subclass supports
                // a zoom bar, in which case setupButtonStates turns on digital zoom.
                if ((!preview.isZoomSupported() && !supportsZoomBar()) || !preview.isCameraReady()) {
                    return;
                }

                // Example: deltaX 100 over a scroll distance 400 gives 25. With baseZoom 90 the
                // sum 115 is clamped to 100 below, and a negative sum is clamped to 0.
                int deltaProgress = Math.round(deltaX * 100 / zoomSeekBar.getScrollDistance());
                int newProgress = baseZoom + deltaProgress;
                if (newProgress < 0) {
                    newProgress = 0;
                } else if (newProgress > 100) {
                    newProgress = 100;
                }
                preview.setZoom(newProgress, true);
                // deltaProgress is reused here to hold the zoom value actually applied by the
                // preview.
                deltaProgress = preview.getZoom();
                zoomSeekBar.setProgress(deltaProgress);
                zoomSeekBar.show();
            }

            @Override
            public void onFreezeGesture() {
                if (preview.isFrozen()) {
                    return;
                }
                if (!preview.isCameraReady()) {
                    return;
                }
                freezePreview();
            }

            // Runs without the frozen or ready checks, so the bars are always hidden and unlocked
            // when a scroll ends.
            @Override
            public void onScrollEnd() {
                if (zoomSeekBar != null) {
                    zoomSeekBar.hide();
                    zoomSeekBar.setInteractionDisabled(false);
                }
                if (exposureSeekBar != null) {
                    exposureSeekBar.hide();
                    exposureSeekBar.setInteractionDisabled(false);
                }
            }

            @Override
            public void onTap(float x, float y) {
                if (preview.isFrozen()) {
                    return;
                }
                if (!preview.isCameraReady()) {
                    return;
                }

                tapFocus(x, y);
            }

            @Override
            public void onFocusGesture() {
                if (preview.isFrozen()) {
                    return;
                }
                if (!preview.isCameraReady()) {
                    return;
                }
                // Qualified with the outer class because this anonymous class has a method of the
                // same name, and an unqualified call would recurse into itself.
                BaseCameraActivity.this.onFocusGesture();
            }

            @Override
            public void onScrollStart() {
                if (preview.isFrozen()) {
                    return;
                }
                if (!preview.isCameraReady()) {
                    return;
                }

                // Snapshots the starting values used by the scroll callbacks. Without this,
                // offsets would be added to stale values from an earlier gesture.
                baseZoom = preview.getZoom();
                baseExposure = preview.getExposureProgress();
                // Keep the seek bars from reacting while the preview gesture is in progress
                if (null != zoomSeekBar) {
                    zoomSeekBar.setInteractionDisabled(true);
                }
                if (null != exposureSeekBar) {
                    exposureSeekBar.setInteractionDisabled(true);
                }
            }
        };
    }

    protected abstract void onFocusGesture();

    /**
     * Can be overridden by subclasses. By default it asks the preview to focus at the tapped
     * point.
     */
    protected void tapFocus(float x, float y) {
        preview.focusAt(x, y);
    }

    /**
     * Runs after setContentView, so the views exist and can be bound here, before the drawer is
     * inflated.
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();

        ButterKnife.bind(this);

        preview.setPreviewListener(this);
        // Passes resumePreview as the preview's long-press callback. This path unfreezes at once
        // and never goes through the interstitial ad.
        preview.setOnLongPressPicturePreview(this::resumePreview);
        initZoomSeekBar();
        initExposureSeekBar();
        // The drawer is set up only after the main container's first layout.
        listenForLayout();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Handled before super, so fromNotification is already updated when the following onResume
        // logs launch events.
        handleIntent(intent);
        super.onNewIntent(intent);
    }

    /**
     * Subclasses can return false to stop onResume from starting the camera preview.
     */
    protected boolean shouldStartPreview() {
        return true;
    }

    private void handleIntent(Intent intent) {
        if (intent == null) { return; }
        // A missing extra counts as a normal launch (false).
        fromNotification = intent.getBooleanExtra("from_notification", false);
    }

    private void listenForLayout() {
        findViewById(R.id.main_container).addOnLayoutChangeListener(
                new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v,
                                               int left, int top, int right, int bottom,
                                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        // Removes itself on the first callback, so the drawer content is inflated
                        // only once.
                        v.removeOnLayoutChangeListener(this);
                        initDrawer();
                    }
                });
    }

    private void initDrawer() {
        // The callback attaches the inflated view to the drawer container when a root is given. It
        // then binds again so the drawer's views and click handlers are connected, and only after
        // that sets up the listeners, the subclass hook and the quick-launch switch.
        new ViewInflater(this).inflate(R.layout.drawer_content, findViewById(R.id.drawer_content),
                (view, resource, root) -> {
                    if (root != null) {
                        root.addView(view);
                    }
                    ButterKnife.bind(this);
                    setupDrawerLayout();
                    onDrawerContentReady();

                    initQuickLaunchToggle();
                });
    }

    /**
     * Hook that runs after the drawer views are bound. It does nothing by default.
     */
    protected void onDrawerContentReady() { }

    private void initQuickLaunchToggle() {
        if (quickLaunchToggle != null) {
            // Starts from the stored preference. Each click passes the switch's new checked state
            // to setQuickLaunch.
            quickLaunchToggle.setChecked(MirrorApplication.getPreferences().isQuickLaunchEnabled());
            quickLaunchToggle.setOnClickListener(view -> {
                DrawerSwitchItem item = (DrawerSwitchItem) view;
                setQuickLaunch(item.isChecked());
            });
        }
    }

    private void initZoomSeekBar() {
        if (zoomSeekBar == null) {
            return;
        }
        zoomSeekBar.setOnTouchListener(seekBarTouchListener);
        // A tap that misses the thumb clears the in-use flag that the touch listener set on
        // ACTION_DOWN.
        zoomSeekBar.setOnThumbMissClick(() -> gestureListener.setSeekBarInUse(false));
        zoomSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                onZoomProgress(seekBar, progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                Analytics.logEvent(Analytics.zoomSliderEvent());
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                onZoomTouchEnd(seekBar);
            }
        });
    }

    /**
     * Does nothing here. Subclasses may override it to react to zoom changes from the preview.
     */
    @Override
    public void onZoomChanged(float progress) {
    }

    protected void onZoomTouchEnd(SeekBar seekBar) {
    }

    protected abstract void onZoomProgress(SeekBar seekBar, int progress, boolean fromUser);

    /**
     * Defaults to false. Returning true keeps the zoom bar when the camera lacks zoom, and digital
     * zoom is used instead.
     */
    protected boolean supportsZoomBar() {
        return false;
    }

    private void initExposureSeekBar() {
        if (exposureSeekBar == null) {
            return;
        }
        exposureSeekBar.setOnTouchListener(seekBarTouchListener);
        // Same thumb-miss handling as the zoom bar.
        exposureSeekBar.setOnThumbMissClick(() -> gestureListener.setSeekBarInUse(false));
        exposureSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                onExposureProgress(seekBar, progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                onExposureTouchEnd(seekBar);
            }
        });
    }

    protected void onExposureTouchEnd(SeekBar seekBar) {
    }

    protected abstract void onExposureProgress(SeekBar seekBar, int progress, boolean fromUser);

    @Override
    public void onExposureChanged(float progress) {
    }

    /**
     * Stops orientation tracking and preview touches. The state moves to DISABLED only when the
     * preview is not restarting, so a restart does not disable the controls.
     */
    @Override
    public void onCameraClosed() {
        Analytics.log("Attach onCameraClosed");
        orientationTracker.disable();
        preview.setOnTouchListener(null);
        if (!preview.isRestarting()) {
            screenStates.setState(ScreenState.DISABLED);
        }
    }

    @Override
    public void onCameraError() {
        Analytics.log("onCameraError");
    }

    @Override
    public void onCameraInitialized(boolean success) {
        // Orientation tracking is switched on even when initialization failed.
        Analytics.log("onCameraInitialized:" + (success ? "true" : "false"));
        orientationTracker.enable();
        if (success) {
            if (errorDialog != null) {
                // Dismissing can throw. The error is sent to the usage logger so initialization
                // can continue.
                try {
                    errorDialog.dismiss();
                } catch (Throwable e) {
                    ApplicationDelegateBase.getUsageLogger()
                            .logError("MR-944", e);
                }
            }
            // Preview gestures are connected only after a successful initialization.
            preview.setOnTouchListener(gestureListener);
            // If the preview is still frozen, the FROZEN state and its controls are left as they
            // are and the rules are not rebuilt.
            if (!preview.isFrozen()) {
                setupButtonStates();
                showNormalState();
                showPreview();
            }
        } else {
            // A failure shows the non-cancelable error dialog, whose choices are to exit or
            // recreate the activity.
            showErrorDialog();
        }
    }

    /**
     * Switches the save button to its saved look and records the path, so the next save click
     * opens the gallery and share uses this file.
     */
    @Override
    public void onImageSaved(String filePath) {
        Analytics.log("onImageSavedToSd");
        PermissionChecker.notifyImageSaved(this, filePath);
        saveButton.setImageResource(R.drawable.ic_saved_to_gallery_drawable);
        hasSavedImage = true;
        savedImagePath = filePath;
        preview.playSavedAnimation(saveButton);
    }

    @Override
    public void onPreviewResumed() {
        Analytics.log("onPreviewResumed");
        // Applies the rules of the current state again after the preview comes back.
        screenStates.applyState();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Ad visibility is checked on every resume, because ads may have been turned off while the
        // activity was in the background.
        if (!isAdsEnabled()) {
            adFrame.setVisibility(View.GONE);
            if (null != upgradeMenuItem) {
                upgradeMenuItem.setVisibility(View.GONE);
            }
        } else {
            adFrame.setVisibility(View.VISIBLE);
            AdLayoutHelper.setHeight(adFrame, AdLayoutHelper.getAdHeight(this));
        }

        // The placeholder covers the preview while camera permission is missing. With permission,
        // the subclass is told through onCameraPermissionGranted.
        if (!PermissionHelper.hasPermission(this, Manifest.permission.CAMERA)) {
            setPlaceholderVisibility(View.VISIBLE);
        } else {
            setPlaceholderVisibility(View.GONE);
            onCameraPermissionGranted();
        }

        // The preview is started whether or not permission has been granted.
        if (shouldStartPreview()) {
            preview.startPreview(this, createCameraOptions());
        }

        // Handles a saved image that was deleted while the activity was away.
        clearMissingSavedImage();

        // markResumed returns the old flag, so a warm launch is logged only from the second resume
        // on, and only for non-notification launches.
        if (markResumed()) {
            if (!fromNotification) {
                Analytics.logEvent(AnalyticsEvents.launchEvent("Warm"));
            }
        }

        // Logged on every resume while the flag stays set. The flag changes only in handleIntent.
        if (fromNotification) {
            Analytics.logEvent(AnalyticsEvents.launchEvent("Notification"));
        }
    }

    // Returns whether the activity had already been resumed before this call
    private boolean markResumed() {
        // First call returns false, and every later call returns true.
        boolean resumedBefore = wasResumed;
        wasResumed = true;
        return resumedBefore;
    }

    private void setPlaceholderVisibility(int visibility) {
        if (previewPlaceholder != null) {
            previewPlaceholder.setVisibility(visibility);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The placeholder is hidden whatever the grant result was.
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        setPlaceholderVisibility(View.GONE);
    }

    @Override
    protected void onPause() {
        // Stops the camera before the base class pauses.
        preview.stopPreview();
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For request code 9004 the activity finishes whatever the result is, and it notifies
        // RatingPrompt of a purchase only on RESULT_OK. Other codes go to super.
        if (requestCode == 9004) {
            if (resultCode == RESULT_OK) {
                new RatingPrompt().onPurchased();
            }
            finish();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private AlertDialog.Builder getErrorAlertDialogBuilder() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // Cannot be dismissed by tapping outside. The user must pick exit, which finishes the
        // activity, or restart, which recreates it.
        builder.setCancelable(false);
        builder.setTitle(R.string.camera_error_dialog_title);
        builder.setMessage(R.string.camera_error_message);
        builder.setNegativeButton(R.string.camera_error_dialog_exit, (dialog, button) -> finish());
        builder.setPositiveButton(R.string.camera_error_dialog_restart, (dialog, button) -> recreate());

        return builder;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys are always consumed (true), so they never change the volume on this screen.
        // They only freeze or unfreeze.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            if (!preview.isCameraReady()) {
                return true;
            }
            // Presses while the key is held are dropped, so holding the key does not toggle freeze
            // over and over.
            if (volumeKeyFilter.filterKey(event)) {
                return true;
            }
            if (preview.isFrozen()) {
                // Unfreezing goes through the ad path, while freezing logs an analytics event.
                exitFreezeWithAd();
            } else {
                freezePreview();
                Analytics.logEvent(
                        Analytics.volumeKeyEvent(keyCode == KeyEvent.KEYCODE_VOLUME_DOWN, preview.isFrozen()));
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // Back is handled in priority order: close the drawer, finish when the camera is not ready
        // or failed, unfreeze, show the rating prompt, and otherwise exit with an optional
        // interstitial.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else if (!preview.isCameraReady() || preview.isCameraFailed()) {
            finish();
        } else if (preview.isFrozen()) {
            exitFreezeWithAd();
        } else if (!showRatingPrompt()) {
            if (isAdsEnabled()) {
                InterstitialAds.getInstance().showInterstitial(AdPlacement.EXIT_APP, new InterstitialListener("ExitApp"));
            }
            super.onBackPressed();
        }
    }

    protected boolean showRatingPrompt() {
        DebugLog.log("ads_disabled");
        Locale.getDefault();
        // Returns whether the rating screen was shown. The callback calls super.onBackPressed
        // directly so this class's Back logic is not run again.
        return RatingScreen.showIfNeeded(this, buildRatingConfig(),
                dialog -> BaseCameraActivity.super.onBackPressed());
    }

    private RatingConfig buildRatingConfig() {
        // The purchase screen class is given along with three empty strings.
        PurchaseActivity.StartPurchase.Input purchaseInput =
                new PurchaseActivity.StartPurchase.Input(MirrorPurchaseScreen.class, "", "", "");
        // Built fresh on each Back press. The rating screen shows only once launches reach 10, not
        // always, and offers an upgrade.
        return new RatingConfig.Builder()
                    .setPurchaseInput(purchaseInput)
                    .setStyle(R.style.Theme_Rating_Mirror)
                    .setRatingSettings(AppComponents.getInstance()
                            .getRatingSettings()
                            .create(this))
                    .setFeedback(createFeedback())
                    .setAlwaysShow(false)
                    .setMinLaunchCount(10)
                    .setShowUpgrade(true)
                    .setListener(new RatingPrompt())
                    .build();
    }

    private void setupDrawerLayout() {
        if (drawerLayout != null) {
            drawerLayout.addDrawerStateListener(
                    new CrossPromotionDrawerLayout.DrawerStateListener() {
                        @Override
                        public void onDrawerOpened(View drawerView) {
                            // Snapshot compared in onDrawerClosed.
                            quickLaunchWasOn = MirrorApplication.getPreferences().isQuickLaunchEnabled();
                        }

                        @Override
                        public void onDrawerClosed(View drawerView) {
                            Analytics.logEvent(Analytics.drawerEvent("Close"));
                            // Example: on at open and off at close logs TurnedOff, and the same
                            // value at both times logs NoChange.
                            if (MirrorApplication.getPreferences().isQuickLaunchEnabled() == quickLaunchWasOn) {
                                Analytics.logEvent(Analytics.drawerItemEvent("NotificationChange", "NoChange"));
                            } else if (quickLaunchWasOn) {
                                Analytics.logEvent(Analytics.drawerItemEvent("NotificationChange", "TurnedOff"));
                            } else {
                                Analytics.logEvent(Analytics.drawerItemEvent("NotificationChange", "TurnedOn"));
                            }
                        }
                    });
            drawerLayout.setCrossPromotionEnabled(true);
        }
    }

    @OnClick(R.id.share_button)
    @Optional
    public void onShareClick() {
        ShareResult shareResult;
        // After a save, the file is found by name in the media store. Otherwise the current
        // preview frame is prepared and turned into a shareable file.
        if (hasSavedImage) {
            shareResult = MediaStoreFiles.findByName(this, new File(savedImagePath).getName());
        } else {
            preview.prepareShareImage();
            shareResult = ShareFileFactory.createFromPreview(this);
        }
        if (shareResult.isSuccessful()) {
            PermissionChecker.shareImage(shareResult.getUri(), this);
            Analytics.logEvent(Analytics.shareEvent());
        } else {
            // Nothing is shared when the result is unsuccessful. Only a message is logged.
            Analytics.logMessage("Exists", "On share");
        }
    }

    @OnClick(R.id.save_button)
    @Optional
    public void onSaveClick() {
        // A second save of the same frozen frame opens the gallery instead of saving again.
        if (hasSavedImage) {
            Navigator.openGallery(this);
        } else {
            preview.savePicture(this, FileStorage.PictureSourceKind.GALLERY);
            Analytics.logEvent(Analytics.saveEvent());
        }
    }

    @OnClick(2131427576)
    @Optional
    public void onDrawerClick() {
        // Needed because this handler can be bound before the drawer is known to be present.
        if (drawerLayout == null) {
            return;
        }
        ApplicationDelegateBase.getUsageLogger().logEvent(Analytics.createEvent("MainScreen", "Hamburger", new EventParam[0]));
        drawerLayout.openDrawer(Gravity.LEFT);
    }

    @OnClick(R.id.gallery_menu_item)
    @Optional
    public void onGalleryMenuItemClick() {
        Analytics.logEvent(Analytics.drawerItemEvent("Gallery", "Click"));
        // The screen state is reset before the screen is left for another activity.
        screenStates.resetState();
        Navigator.openGallery(this);
    }

    @OnClick(R.id.about_menu_item)
    @Optional
    public void onAboutMenuItemClick() {
        Analytics.logEvent(Analytics.drawerItemEvent("About", "Click"));
        screenStates.resetState();
        Navigator.openAbout(this);
    }

    @OnClick(R.id.upgrade_menu_item)
    @Optional
    public void onUpgradeMenuItemClick() {
        Analytics.logEvent(Analytics.drawerItemEvent("Upgrade", "Click"));
        startPurchase();
    }

    @OnClick(2131427546)
    @Optional
    public void onSendFeedbackItemClick() {
        Analytics.logEvent(Analytics.drawerItemEvent("Feedback", "Click"));
        FeedbackActivity.start(this, createFeedback());
    }

    @OnClick(R.id.freeze_button)
    @Optional
    public void onFreezeClick() {
        toggleFreeze();
    }

    /**
     * Chooses by the preview's own frozen state, not the frozen field.
     */
    protected void toggleFreeze() {
        if (!preview.isFrozen()) {
            freezePreview();
            Analytics.logEvent(Analytics.freezeEvent());
        } else {
            exitFreezeWithAd();
            Analytics.logEvent(Analytics.unfreezeEvent());
        }
    }

    /**
     * The guard uses the field set only when the freeze completes.
     */
    protected void freezePreview() {
        if (frozen) {
            return;
        }
        preview.freeze(true, () -> {
            // A new frozen frame counts as unsaved, so its save button is reset.
            hasSavedImage = false;
            saveButton.setImageResource(R.drawable.ic_save_drawable);
            previewBorder.showFrozenBorder();
            screenStates.setState(ScreenState.FROZEN);
            frozen = true;
        });
    }

    protected void exitFreezeWithAd() {
        // Ignored unless a freeze has fully completed.
        if (!frozen) {
            return;
        }
        if (!isAdsEnabled()) {
            // The preview resumes only when the camera is ready. Otherwise the FROZEN state stays.
            if (preview.isCameraReady()) {
                resumePreview();
            }
            return;
        }
        // The preview resumes when the ad is dismissed or fails, so a failing ad does not leave it
        // frozen.
        InterstitialAds.getInstance().showInterstitial(AdPlacement.UNFREEZE, new InterstitialListener("Main") {
            @Override
            public void onDismiss(AdInfo adInfo) {
                super.onDismiss(adInfo);
                if (preview.isCameraReady()) {
                    resumePreview();
                }
            }

            @Override
            public void onError(String s, AdInfo adInfo) {
                super.onError(s, adInfo);
                if (preview.isCameraReady()) {
                    resumePreview();
                }
            }
        });
    }

    protected void resumePreview() {
        // The state switches to NORMAL before unfreezing, and the frozen field is cleared
        // afterwards.
        screenStates.setState(ScreenState.NORMAL);
        preview.unfreeze();
        frozen = false;
    }

    @Override
    protected void onAdsDisabled() {
        super.onAdsDisabled();
        // Hides the ad frame and upgrade entry at once, without waiting for the next onResume.
        adFrame.setVisibility(View.GONE);
        if (null != upgradeMenuItem) {
            upgradeMenuItem.setVisibility(View.GONE);
        }
    }

    protected void setupButtonStates() {
        // Runs on every successful initialization, so the old rules are cleared first to keep them
        // from piling up.
        screenStates.clear();
        // Share and save are visible only while frozen.
        screenStates.addRule(ScreenState.NORMAL, new ViewVisibility(View.INVISIBLE, new View[]{shareButton, saveButton}));
        screenStates.addRule(ScreenState.FROZEN, new ViewVisibility(View.VISIBLE, new View[]{shareButton, saveButton}));

        if (null != freezeImageButton) {
            screenStates.addRule(ScreenState.NORMAL,
                    new BackgroundRule(R.drawable.main_button_background, freezeImageButton));
            screenStates.addRule(ScreenState.NORMAL, new ViewEnableAction(freezeImageButton));
            screenStates.addRule(ScreenState.DISABLED, new ViewDisableAction(freezeImageButton));
            screenStates.addRule(ScreenState.FROZEN,
                    new BackgroundRule(R.drawable.main_button_freeze_background, freezeImageButton));
        }

        if (exposureSeekBar != null) {
            // Unsupported exposure leaves the bar INVISIBLE, keeping its layout space. Zoom below
            // uses GONE instead.
            if (preview.isExposureSupported()) {
                exposureSeekBar.setProgress(preview.getExposureProgress());
                exposureControl = exposureSeekBar;
                screenStates.addRule(ScreenState.NORMAL, new ViewEnableAction(exposureControl));
                screenStates.addRule(ScreenState.DISABLED, new ViewDisableAction(exposureControl));
                screenStates.addRule(ScreenState.NORMAL, new ViewVisibility(View.VISIBLE, true, new View[]{exposureControl}));
                screenStates.addRule(ScreenState.FROZEN,
                        new ViewVisibility(View.INVISIBLE, new View[]{exposureControl}));
            } else {
                exposureSeekBar.setVisibility(View.INVISIBLE);
            }
        }

        if (zoomSeekBar != null) {
            if (!preview.isZoomSupported() && !supportsZoomBar()) {
                zoomSeekBar.setVisibility(View.GONE);
            } else {
                if (preview.isZoomSupported()) {
                    zoomSeekBar.setProgress(preview.getZoom());
                } else {
                    // Camera zoom is not supported here, so the bar controls digital zoom in the
                    // preview.
                    preview.enableDigitalZoom();
                }
                zoomControl = zoomSeekBar;
                screenStates.addRule(ScreenState.NORMAL, new ViewEnableAction(zoomControl));
                screenStates.addRule(ScreenState.DISABLED, new ViewDisableAction(zoomControl));
                screenStates.addRule(ScreenState.NORMAL, new ViewVisibility(View.VISIBLE, true, new View[]{zoomControl}));
                screenStates.addRule(ScreenState.FROZEN,
                        new ViewVisibility(View.INVISIBLE, new View[]{zoomControl}));
            }
        }
    }

    protected void showNormalState() {
        // applyState is called explicitly after setState so the NORMAL rules take effect right
        // away.
        screenStates.setState(ScreenState.NORMAL);
        screenStates.applyState();
    }

    protected void showPreview() {
        preview.setVisibility(View.VISIBLE);
    }

    protected void showErrorDialog() {
        // Created once and shown again on later failures. onCameraInitialized dismisses it after a
        // success.
        if (errorDialog == null) {
            AlertDialog.Builder builder = getErrorAlertDialogBuilder();
            errorDialog = builder.show();
        } else {
            errorDialog.show();
        }
    }

    protected void setQuickLaunch(boolean value) {
        // The preference is saved first. The notification is then shown or cancelled to match it.
        MirrorApplication.getPreferences().setQuickLaunchEnabled(value);
        if (value) {
            Analytics.logEvent(Analytics.drawerItemEvent("QuickLaunch", "On"));
            QuickLaunchNotifier.getInstance()
                    .show(this);
        } else {
            Analytics.logEvent(Analytics.drawerItemEvent("QuickLaunch", "Off"));
            QuickLaunchNotifier.getInstance()
                    .cancel(this);
        }
    }

    private void clearMissingSavedImage() {
        if (savedImagePath != null) {
            // A path whose file no longer exists resets the saved flag and the button icon, so the
            // next save writes a new file.
            if (!new File(savedImagePath).exists()) {
                hasSavedImage = false;
                saveButton.setImageResource(R.drawable.ic_save_gallery);
            }
        }
    }

    // Reports a held volume key; the flag clears 200 ms after the last short press
    private static class VolumeKeyFilter {
        /**
         * True from a long-press event until 200 ms pass without another key event.
         */
        private boolean keyHeld;

        private Runnable clearKeyHeld = () -> keyHeld = false;
        private Handler handler;

        public VolumeKeyFilter(Handler handler) {
            this.handler = handler;
        }

        /**
         * Removing before posting keeps only one pending reset, so each short event restarts the
         * 200 ms delay.
         */
        private void postClearKeyHeld() {
            handler.removeCallbacks(clearKeyHeld);
            handler.postDelayed(clearKeyHeld, 200);
        }

        /**
         * Example: a first press returns false and freezes. The long-press event sets the flag and
         * returns true. Each repeat while held posts a reset but still returns true, until 200 ms
         * after the last event.
         */
        public boolean filterKey(KeyEvent event) {
            if (event.isLongPress()) {
                keyHeld = true;
            } else {
                postClearKeyHeld();
            }
            return keyHeld;
        }
    }
}
