/*
 * Runs the camera screen as a state machine with five states: live mirror, 3D mode, frozen frame,
 * 3D recording and post-recording playback. Each input arrives as a CameraEvent. The current
 * state's onEvent handles it and returns the next state, which is stored through setCurrentState,
 * as dispatchStart does. Storing a different state makes StateChangeObserver call the old state's
 * onExit and its layout method with false, then the new state's layout method with true. The
 * set…Layout methods here show, hide and fade the activity's views. The states share the activity,
 * the lazily built menu and dialogs, and the background coroutine launcher.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwnerKt;

import io.fotoapparat.Fotoapparat;
import io.fotoapparat.capability.Capabilities;
import io.fotoapparat.parameter.Flash;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;
import kotlinx.coroutines.Job;

import zenvetec.mirror.free.R;
import zenvetec.mirror.view.activity.MainActivity;
import zenvetec.mirror.view.custom.HorizontalModePicker;
import zenvetec.mirror.view.custom.Preview;
import zenvetec.mirror.view.custom.RotatedImageView;
import zenvetec.mirror.view.custom.ShutterButton;

public class MirrorStateManager {

    /**
     * Optional callback run after every write to the current state, whether or not the state
     * changed; when null, nothing is notified.
     */
    public Function0 onStateChanged;

    public final MainActivity activity;

    /**
     * One instance of each state lives as long as the manager, so transitions hand back these same
     * objects and the fields they hold, such as those of PostRecordingState, persist between
     * visits.
     */
    public final MirrorState mirrorState;
    public final Mirror3dState mirror3dState;
    public final FrozenState frozenState;
    public final RecordingState recordingState;
    public final PostRecordingState postRecordingState;

    /**
     * Each menu or dialog is built on its first getValue() by ManagerLazyInit, told apart by the
     * second argument, so none exists until a state asks for it.
     */
    public final Lazy dotsMenu = LazyKt.lazy(new ManagerLazyInit(this, 0));
    public final Lazy howTo3d1Dialog = LazyKt.lazy(new ManagerLazyInit(this, 1));
    public final Lazy howTo3d2Dialog = LazyKt.lazy(new ManagerLazyInit(this, 2));
    public final Lazy saveDialog = LazyKt.lazy(new ManagerLazyInit(this, 3));

    /**
     * Holds the current state, starting at mirrorState; the initial value is set without running
     * afterChange, so no layout is applied at construction.
     */
    public final StateChangeObserver stateProperty;

    public MirrorStateManager(MainActivity activity) {
        this.activity = activity;

        this.mirrorState = new MirrorState();
        this.mirror3dState = new Mirror3dState();
        this.frozenState = new FrozenState();
        this.recordingState = new RecordingState();
        this.postRecordingState = new PostRecordingState();

        // The state objects must already exist here, because mirrorState is the initial value.
        this.stateProperty = new StateChangeObserver(mirrorState, this);
    }

    /**
     * Feeds a plain, non-long shutter click to the current state and stores the state it returns.
     * From MirrorState this toggles freeze and stays; from Mirror3dState it starts capture and
     * moves to RecordingState.
     */
    public static void dispatchStart(MirrorStateManager manager) {
        manager.setCurrentState(manager.getCurrentState().onEvent(new CameraEvent.ShutterClick(false)));
    }

    /**
     * Reads through the observable delegate; stateProperties[0] only fills its KProperty
     * parameter.
     */
    public final CameraState getCurrentState() {
        return (CameraState) stateProperty.getValue(this, stateProperties[0]);
    }

    /**
     * Every write goes through StateChangeObserver.afterChange, which swaps layouts when the state
     * differs and then runs onStateChanged.
     */
    public final void setCurrentState(CameraState value) {
        stateProperty.setValue(this, stateProperties[0], value);
    }

    /**
     * Uses the menu_item_margin dimension, truncated to whole pixels by the int cast, and passes
     * the menu button as setMargin's third argument.
     */
    public final void setMenuItemMargin(ImageView view) {
        ViewLayoutUtils.setMargin(view, (int) activity.getResources().getDimension(R.dimen.menu_item_margin), activity.getMenuButton());
    }

    /**
     * When enabled, the bottom container takes focus and clicks and the picker's scroll fraction
     * is 1.0. When disabled, as while recording, it drops both and the fraction is 0.5.
     */
    public final void setHorizontalPickerEnabled(boolean enabled) {
        ((View) activity.bottomContainer.getValue()).setFocusable(enabled);
        ((View) activity.bottomContainer.getValue()).setClickable(enabled);
        ((HorizontalModePicker) activity.modePicker.getValue()).applyScrollFraction(enabled ? 1.0f : 0.5f);
        ((HorizontalModePicker) activity.modePicker.getValue()).setEnabled(enabled);
    }

    /**
     * The first steps run on entry and on exit alike: defaults 6 keeps the shutter and how-to
     * button shown at full alpha, and defaults 2 shows the top controls at 0.6 alpha. Only entry
     * also shows the gallery, switches the shutter to the record icon and turns off long-click
     * freeze.
     */
    public final void setMirror3dLayout(boolean isVisible) {
        setHorizontalPickerEnabled(true);
        animateViews(this, new View[]{activity.getShutterButton(), (ImageView) activity.howToButton.getValue()}, false, 6);
        animateViews(this, new View[]{activity.getTopControls()}, false, 2);
        // The rotated playback preview is hidden in both directions.
        activity.getRotatedPreview().setVisibility(View.GONE);
        if (isVisible) {
            animateViews(this, new View[]{activity.getGalleryButtonContainer()}, false, 6);
            ShutterButton.setIconResource(activity.getShutterButton(), R.drawable.ic_record_drawable);
            activity.isLongClickFreezeEnabled = false;
        }
    }

    /**
     * When frozen, the normal controls give way to the menu, save, share and back buttons, all at
     * full alpha (defaults 4); when not frozen, the two groups swap back.
     */
    public final void setFrozenLayout(boolean isVisible) {
        ShutterButton shutterButton = activity.getShutterButton();
        int backgroundResId = isVisible ? R.drawable.bg_frozen_shutter_button : R.drawable.bg_freeze_shutter_button;
        // Sets the background only when the resource id changes, and keeps backgroundResId in step
        // with what the view shows.
        if (shutterButton.backgroundResId != backgroundResId) {
            shutterButton.backgroundResId = backgroundResId;
            shutterButton.backgroundView.setBackgroundResource(backgroundResId);
        }

        setMenuItemMargin(activity.getMenuButton());
        animateViews(this, new View[]{activity.getLightBulbButton(), activity.getGalleryButtonContainer(), activity.getTopControls(), activity.getSideControls(), (View) activity.drawerButton.getValue()}, !isVisible, 4);
        animateViews(this, new View[]{activity.getMenuButton(), activity.getSaveButton(), (ImageView) activity.shareButton.getValue(), (ImageView) activity.backButton.getValue()}, isVisible, 4);

        if (isVisible) {
            // Lock mode 1 holds while frozen; the leaving branch below restores mode 0.
            activity.getDrawerLayout().setDrawerLockMode(1);
            return;
        }
        ((MainMenuPopup) dotsMenu.getValue()).setDeleteVisible(false);
        activity.getDrawerLayout().setDrawerLockMode(0);
    }

    /**
     * Entry disables the mode picker, hides the gallery, how-to button, top controls and light
     * bulb, shows the stop icon and animates the shutter padding; exit only resets the shutter.
     * The flags after the branch apply in both directions.
     */
    public final void setRecordingLayout(boolean isVisible) {
        if (isVisible) {
            setHorizontalPickerEnabled(false);
            animateViews(this, new View[]{activity.getGalleryButtonContainer(), (ImageView) activity.howToButton.getValue()}, false, 4);
            animateViews(this, new View[]{activity.getTopControls(), activity.getLightBulbButton()}, false, 4);
            ShutterButton.setIconResource(activity.getShutterButton(), R.drawable.ic_record_stop_drawable);
            ShutterButton shutterButton = activity.getShutterButton();
            // Play the animator forwards or backwards depending on its last direction
            boolean expanded = shutterButton.expanded;
            ValueAnimator animator = shutterButton.paddingAnimator;
            if (expanded) {
                animator.reverse();
            } else {
                animator.start();
            }
            // Records the new direction so the next call runs the animator the other way.
            shutterButton.expanded ^= true;
            activity.isLongClickFreezeEnabled = false;

            activity.getDrawerLayout().setDrawerLockMode(1);
        } else {
            activity.getShutterButton().reset();
        }
        // While recording, mode switching, long-click freeze and the drawer button are all off;
        // leaving turns all three back on.
        boolean notRecording = !isVisible;
        activity.isModeSwitchAllowed = notRecording;
        activity.isLongClickFreezeEnabled = notRecording;

        ((View) activity.drawerButton.getValue()).setEnabled(notRecording);
    }

    /**
     * Entry shows the seek bar, save, share, menu, back and how-to buttons and hides the picker,
     * light bulb and drawer button, all at full alpha; exit reverses both groups.
     */
    public final void setPostRecordingLayout(boolean isVisible) {
        setMenuItemMargin(activity.getMenuButton());
        animateViews(this, new View[]{activity.getPlaybackSeekBar(), activity.getSaveButton(), (ImageView) activity.shareButton.getValue(), activity.getMenuButton(), (ImageView) activity.backButton.getValue(), (ImageView) activity.howToButton.getValue()}, isVisible, 4);
        animateViews(this, new View[]{(HorizontalModePicker) activity.modePicker.getValue(), activity.getLightBulbButton(), (View) activity.drawerButton.getValue()}, !isVisible, 4);

        if (isVisible) {
            activity.resetShutter();
            activity.getPlaybackSeekBar().setProgress(0);
            RotatedImageView rotatedPreview = activity.getRotatedPreview();
            // A currentIndex of -1 and a null bitmap clear the last drawn frame, and invalidate()
            // redraws the empty view before playback starts.
            rotatedPreview.currentIndex = -1;
            rotatedPreview.bitmap = null;
            rotatedPreview.invalidate();
            // The shutter becomes a play button; ShutterClick in PostRecordingState toggles
            // between play and pause.
            ShutterButton.setIconResource(activity.getShutterButton(), R.drawable.ic_play_drawable);
            activity.isLongClickFreezeEnabled = false;
            return;
        }
        // Leaving clears the share cache and starts ImagePreviewCoroutine through
        // launchBackgroundTask.
        ShareCacheManager.clearCache();
        launchBackgroundTask();

        activity.getDrawerLayout().setDrawerLockMode(0);
    }

    /**
     * Live mirror state. Light toggles and switches to 3D mode are handled here.
     */
    public final class MirrorState implements CameraState {
        @Override
        public final String toString() {
            return "MirrorState";
        }

        @Override
        public final CameraState onEvent(CameraEvent event) {
            if (event instanceof CameraEvent.ShutterClick) {
                // Only asks the activity to toggle freeze; the state stays MirrorState until a
                // FreezeChanged event arrives and moves it to frozenState.
                activity.toggleFreeze();
                if (((CameraEvent.ShutterClick) event).isLongClick) {
                    Analytics.logEvent("MirrorPreviewFreezeLongClick", new AnalyticsParam[0]);
                    return this;
                }
                Analytics.logEvent("MirrorFreezeClick", new AnalyticsParam[0]);
                return this;
            }
            if (event instanceof CameraEvent.FreezeChanged) {
                return frozenState;
            }
            if (event instanceof CameraEvent.Mode3dClick) {
                if (((CameraEvent.Mode3dClick) event).isSwipe) {
                    Analytics.logEvent("Mirror3dModeSwipe", new AnalyticsParam[0]);
                } else {
                    Analytics.logEvent("Mirror3dModeClick", new AnalyticsParam[0]);
                }
                return mirror3dState;
            }
            // On resume, restarts the background preview task and keeps the state.
            if (event instanceof CameraEvent.Resumed) {
                launchBackgroundTask();
                return this;
            } else if (event instanceof CameraEvent.LightClick) {
                // toggle() returns the light's new on/off value, which becomes the single
                // parameter of the logged event.
                AnalyticsParam[] params = new AnalyticsParam[1];
                boolean lightOn = ((LightController) activity.lightController.getValue()).toggle();
                params[0] = Analytics.createParam(lightOn);
                Analytics.logEvent("MirrorLightClick", params);
                return this;
            } else if (event instanceof CameraEvent.PreviewDoubleClick) {
                AnalyticsParam[] params = new AnalyticsParam[1];
                boolean lightOn = ((LightController) activity.lightController.getValue()).toggle();
                params[0] = Analytics.createParam(lightOn);
                Analytics.logEvent("MirrorPreviewLightDoubleClick", params);
            }
            // Any other event leaves the state unchanged.
            return this;
        }
    }

    /**
     * 3D mode before capture: the shutter starts recording frames into a fresh cache folder, and
     * other events switch back to the normal mirror, toggle the light or show the first how-to
     * dialog.
     */
    public final class Mirror3dState implements CameraState {
        @Override
        public final String toString() {
            return "Mirror3dState";
        }

        @Override
        public final CameraState onEvent(CameraEvent event) {
            if (event instanceof CameraEvent.ShutterClick) {
                MainActivity mainActivity = activity;
                ShareCacheManager.getManager();

                // Empty the capture folder before recording new frames into it
                Context context = BaseApplication.getInstance();
                File externalCacheDir = context.getExternalCacheDir();
                // Falls back to the internal cache when getExternalCacheDir returns null because
                // shared storage is unavailable.
                if (externalCacheDir == null) {
                    externalCacheDir = context.getCacheDir();
                }
                String absolutePath = externalCacheDir.getAbsolutePath();
                File captureDir = new File(absolutePath, "capture");
                captureDir.mkdirs();
                // deleteRecursively also removes the folder itself, so the path is built again and
                // mkdirs runs again below before it goes to the camera.
                FilesKt.deleteRecursively(captureDir);
                Context appContext = BaseApplication.getInstance();
                File recordingCacheDir = appContext.getExternalCacheDir();
                if (recordingCacheDir == null) {
                    recordingCacheDir = appContext.getCacheDir();
                }
                String recordingCachePath = recordingCacheDir.getAbsolutePath();
                File recordingDir = new File(recordingCachePath, "capture");
                recordingDir.mkdirs();
                String capturePath = recordingDir.getAbsolutePath();

                Preview preview = mainActivity.getPreview();
                StartRecordingCallback startRecordingListener = new StartRecordingCallback(mainActivity);
                // Any Throwable from fetching the camera or starting capture goes to the
                // listener's onCaptureError, and a null camera starts nothing. In every case the
                // state moves to RecordingState.
                try {
                    Fotoapparat fotoapparat = preview.getFotoapparat();
                    if (fotoapparat != null) {
                        fotoapparat.startRecording(capturePath, startRecordingListener);
                    }
                } catch (Throwable e) {
                    startRecordingListener.onCaptureError();
                }

                Analytics.logEvent("Start3dRecordingClick", new AnalyticsParam[0]);
                return recordingState;
            } else if (event instanceof CameraEvent.NormalModeClick) {
                if (((CameraEvent.NormalModeClick) event).isSwipe()) {
                    Analytics.logEvent("NormalMirror3dModeSwipe", new AnalyticsParam[0]);
                } else {
                    Analytics.logEvent("NormalMirror3dModeClick", new AnalyticsParam[0]);
                }
                return mirrorState;
            } else if (event instanceof CameraEvent.HowToClick) {
                ((AlertDialogController) howTo3d1Dialog.getValue()).toggle();
                Analytics.logEvent("HowTo3d1Click", new AnalyticsParam[0]);
                return this;
            } else if (event instanceof CameraEvent.Resumed) {
                launchBackgroundTask();
                return this;
            } else if (event instanceof CameraEvent.LightClick) {
                AnalyticsParam[] params = new AnalyticsParam[1];
                boolean lightOn = ((LightController) activity.lightController.getValue()).toggle();
                params[0] = Analytics.createParam(lightOn);
                Analytics.logEvent("Light3dClick", params);
                return this;
            } else if (event instanceof CameraEvent.PreviewDoubleClick) {
                AnalyticsParam[] params = new AnalyticsParam[1];
                boolean lightOn = ((LightController) activity.lightController.getValue()).toggle();
                params[0] = Analytics.createParam(lightOn);
                Analytics.logEvent("Preview3dLightDoubleClick", params);
            }
            return this;
        }
    }

    /**
     * Shown while the preview is frozen on one frame. Unlike MirrorState, the shutter, back and
     * 3D-mode events toggle freeze and leave at once, without waiting for FreezeChanged.
     */
    public final class FrozenState implements CameraState {

        /**
         * Reset to false by onExit each time the state is left.
         */
        public boolean frozenFlag;

        @Override
        public final String toString() {
            return "FrozenState";
        }

        @Override
        public final CameraState onEvent(CameraEvent event) {
            if (event instanceof CameraEvent.ShutterClick) {
                activity.toggleFreeze();

                Analytics.logEvent("FrozenUnfreezeClick", new AnalyticsParam[0]);
                return mirrorState;
            } else if (event instanceof CameraEvent.FreezeChanged) {
                return mirrorState;
            } else if (event instanceof CameraEvent.SaveClick) {
                // Both actions are built up front, but only one runs, chosen by the storage
                // permission check; the click is logged either way and the state stays frozen.
                BoundAction grantedAction = new BoundAction(4, MirrorStateManager.this, FrozenState.this);
                ManagerAction deniedAction = new ManagerAction(MirrorStateManager.this, 2);
                if (Permissions.isGranted(Permissions.storagePermission)) {
                    grantedAction.invoke();
                } else {
                    deniedAction.invoke();
                }
                Analytics.logEvent("FrozenSaveClick", new AnalyticsParam[0]);
                return this;
            } else if ((event instanceof CameraEvent.BackPressed) || (event instanceof CameraEvent.BackClick)) {
                activity.toggleFreeze();
                return mirrorState;
            } else if (event instanceof CameraEvent.Resumed) {
                // After a resume, an unsaved frame gets the save button shown and the gallery
                // hidden at full alpha; a saved one leaves both alone. The delete item then
                // follows isImageSaved.
                boolean hasFile = activity.isImageSaved;
                if (!hasFile) {
                    animateViews(MirrorStateManager.this, new View[]{activity.getSaveButton()}, true, 4);
                    animateViews(MirrorStateManager.this, new View[]{activity.getGalleryButtonContainer()}, false, 4);
                }
                launchBackgroundTask();
                ((MainMenuPopup) dotsMenu.getValue()).setDeleteVisible(hasFile);
                return this;
            } else if (event instanceof CameraEvent.DotsMenuClick) {
                MainMenuPopup dotsMenu = (MainMenuPopup) MirrorStateManager.this.dotsMenu.getValue();
                // Delete is offered only when the frame on screen was saved.
                dotsMenu.setDeleteVisible(activity.isImageSaved);
                // Listeners are bound again on every open because the one lazy menu is shared with
                // PostRecordingState, which binds its own.
                dotsMenu.setShareListener(new ManagerAction(MirrorStateManager.this, 3));
                dotsMenu.setDeleteListener(new BoundAction(5, MirrorStateManager.this, dotsMenu));
                dotsMenu.show();
                Analytics.logEvent("FrozenDotsMenuClick", new AnalyticsParam[0]);
                return this;
            } else if (event instanceof CameraEvent.Mode3dClick) {
                // Unfreezes before moving to 3D mode.
                activity.toggleFreeze();
                if (((CameraEvent.Mode3dClick) event).isSwipe) {
                    Analytics.logEvent("Frozen3dModeSwipe", new AnalyticsParam[0]);
                } else {
                    Analytics.logEvent("Frozen3dModeClick", new AnalyticsParam[0]);
                }
                return mirror3dState;
            } else if (event instanceof CameraEvent.ShareClick) {
                activity.observeCameraState();
                Analytics.logEvent("FrozenShareClick", new AnalyticsParam[0]);
                return this;
            }
            return this;
        }

        @Override
        public final void onExit() {
            frozenFlag = false;
        }
    }

    /**
     * Playback of the frames just recorded, with save, share, delete and a save prompt on the way
     * back. A save coroutine started on FramesRecorded receives this state, and onExit starts a
     * cleanup coroutine.
     */
    public final class PostRecordingState implements CameraState {
        public final MirrorStateManager owner = MirrorStateManager.this;
        /**
         * Holds the running save coroutine; a new one starts only when this is null or no longer
         * active.
         */
        public Job saveJob;
        /**
         * Lets BackClick leave without prompting, and decides whether the dots menu shows Delete.
         */
        public boolean saveRequested;
        /**
         * The set this playback saved, which Delete in the dots menu removes.
         */
        public Uri savedUri;
        /**
         * ShareClick shares only when both shareFile and shareIntent are non-null; shareIntent is
         * created when the save job starts.
         */
        public VideoCapture shareFile;
        public ProgressDialogHolder shareIntent;

        @Override
        public final String toString() {
            return "PostRecordingState";
        }

        @Override
        public final CameraState onEvent(CameraEvent event) {
            if (event instanceof CameraEvent.SaveClick) {
                // saveRequested is set by the save itself, once the set is written.
                activity.checkCameraPermission();
                Analytics.logEvent("Save3dClick", new AnalyticsParam[0]);
                return this;
            } else if (event instanceof CameraEvent.Resumed) {
                // A resume with retained false starts the preview task and drops back to
                // Mirror3dState; a retained resume falls through to the final return this and
                // stays.
                if (!((CameraEvent.Resumed) event).retained) {
                    launchBackgroundTask();
                    return mirror3dState;
                }
            } else if (event instanceof CameraEvent.Paused) {
                // On pause, calls resetShutter, the same call ShutterClick makes while the
                // freezeController is playing.
                activity.resetShutter();
                return this;
            } else if (event instanceof CameraEvent.DotsMenuClick) {
                MainMenuPopup dotsMenu = (MainMenuPopup) MirrorStateManager.this.dotsMenu.getValue();
                // Delete is offered only once saveRequested is true.
                dotsMenu.setDeleteVisible(saveRequested);
                dotsMenu.setShareListener(new SwitchCallable(this, 8));
                dotsMenu.setDeleteListener(new BoundAction(6, MirrorStateManager.this, this));
                dotsMenu.show();
                Analytics.logEvent("Dots3dMenuClick", new AnalyticsParam[0]);
                return this;
            } else if (event instanceof CameraEvent.HowToClick) {
                ((AlertDialogController) howTo3d2Dialog.getValue()).toggle();
                Analytics.logEvent("HowTo3d2Click", new AnalyticsParam[0]);
                return this;
            } else if (event instanceof CameraEvent.ShutterClick) {
                FreezeController freezeController = activity.freezeController;
                // Acts as a play/pause toggle: while playing it calls resetShutter; otherwise
                // play() starts and the icon becomes pause. With no freezeController, only the
                // Play3dClick event is logged.
                if (freezeController != null && freezeController.isPlaying()) {
                    activity.resetShutter();

                    Analytics.logEvent("Pause3dClick", new AnalyticsParam[0]);
                    return this;
                }
                FreezeController controller = activity.freezeController;
                if (controller != null) {
                    controller.play();
                    ShutterButton.setIconResource(activity.getShutterButton(), R.drawable.ic_pause_drawable);
                }
                Analytics.logEvent("Play3dClick", new AnalyticsParam[0]);
                return this;
            } else if ((event instanceof CameraEvent.BackClick) || (event instanceof CameraEvent.BackPressed)) {
                // Once saved, back returns to Mirror3dState; otherwise the save dialog opens and
                // the state stays. DialogSaveClick and DialogDiscardClick below both return to
                // Mirror3dState.
                if (saveRequested) {
                    return mirror3dState;
                }
                ((SaveDialog) saveDialog.getValue()).show();
                return this;
            } else if (event instanceof CameraEvent.DialogSaveClick) {
                // Requests the save through the same call as SaveClick, then returns to
                // Mirror3dState.
                activity.checkCameraPermission();
                Analytics.logEvent("Dialog3dSaveClick", new AnalyticsParam[0]);
                return mirror3dState;
            } else if (event instanceof CameraEvent.DialogDiscardClick) {
                Analytics.logEvent("Dialog3dDiscardClick", new AnalyticsParam[0]);
                return mirror3dState;
            } else if (event instanceof CameraEvent.ShareClick) {
                if (shareFile != null && shareIntent != null) {
                    ShareHelper.Companion.startVideoShare(shareFile, shareIntent, activity);
                }
                Analytics.logEvent("Share3dClick", new AnalyticsParam[0]);
                return this;
            } else if (event instanceof CameraEvent.ProcessingFailed) {
                String message = activity.getString(R.string.appearance_processing_failed);
                BaseApplication application = BaseApplication.getInstance();
                // Posting to a Handler on the main looper shows the toast on the UI thread,
                // whichever thread delivered the event.
                new Handler(Looper.getMainLooper()).post(new ToastRunnable(application, message, 1));

                int framesRecorded = activity.framesRecorded;
                boolean pauseDueRollingUp = activity.hasResumed;
                // Still this PostRecordingState, because the returned state is stored only after
                // onEvent returns.
                CameraState currentState = activity.stateManager.getCurrentState();
                boolean isCameraOnline = !activity.getPreview().cameraError;
                Capabilities capabilities = activity.getPreview().capabilities;
                boolean isFlashSupported;
                if (capabilities != null) {
                    Set<Flash> flashModes = capabilities.getFlashModes();
                    // Flash counts as supported when the camera lists more than one mode, or
                    // exactly one that is not Off. {Off} gives false, {Torch} or {Off, Torch}
                    // gives true, and null capabilities give false.
                    if (flashModes.size() > 1 || flashModes.size() == 1 && !flashModes.contains(Flash.Off.INSTANCE)) {
                        isFlashSupported = true;
                    } else {
                        isFlashSupported = false;
                    }
                } else {
                    isFlashSupported = false;
                }
                boolean isFocusSupported = activity.getPreview().supportsAutoFocus();
                boolean isFrozen = activity.getPreview().previewShown;
                Preview preview = activity.getPreview();
                // True only when the camera has failed while a preview frame is still shown.
                boolean isFrozenBeforeOffline = preview.cameraError && preview.previewShown;
                boolean isZoomAvailable = activity.getPreview().hasZoomRatios();
                boolean hasExternalStoragePermission = Permissions.isGranted(Permissions.storagePermission);
                String unfilteredString = "\n                sharedFilePath: String?= null\n                framesRecorded: Int = " + framesRecorded + "\n                pauseDueRollingUp: Boolean = " + pauseDueRollingUp + "\n                stateManager.currentState = " + currentState + "\n                preview.isCameraOnline = " + isCameraOnline + "\n                preview.isFlashSupported = " + isFlashSupported + "\n                preview.isFocusSupported = " + isFocusSupported + "\n                preview.isFrozen = " + isFrozen + "\n                preview.isFrozenBeforeOffline = " + isFrozenBeforeOffline + "\n                preview.isZoomAvailable = " + isZoomAvailable + "\n                -------------------------------------------------\n                External Storage permission granted = " + hasExternalStoragePermission + "\n                ";
                // trimIndent drops the shared leading spaces and the blank first and last lines
                // before the snapshot is logged.
                LogDispatcher.log(StringsKt.trimIndent(unfilteredString));
                RuntimeException exception = new RuntimeException("After stop recording the saved 3D preview images list is null");
                LogSink.INSTANCE.log("MR-759", exception);
                // After logging, the state falls back to Mirror3dState.
                return mirror3dState;
            } else if (event instanceof CameraEvent.FramesRecorded) {
                List<File> recordedFiles = activity.getRotatedPreview().getRecordedFiles();

                // An empty frame list starts nothing and creates no ProgressDialogHolder; a
                // FramesRecorded that arrives while a save is active is ignored.
                if (!recordedFiles.isEmpty()) {
                    Job job = saveJob;
                    if (job == null || !job.isActive()) {
                        saveJob = CoroutineUtils2.launch(LifecycleOwnerKt.getLifecycleScope(activity), null, new SaveRecordingCoroutine(this, recordedFiles, null), 3);
                        shareIntent = new ProgressDialogHolder(activity);
                    }
                }
            }
            return this;
        }

        @Override
        public final void onExit() {
            // Cleanup runs in the activity's lifecycle scope, so it is cancelled if the activity
            // is destroyed first.
            CoroutineUtils2.launch(LifecycleOwnerKt.getLifecycleScope(activity), null, new PostRecordingCleanupCoroutine(this, null), 3);
        }
    }

    /**
     * Active 3D capture.
     */
    public final class RecordingState implements CameraState {
        @Override
        public final String toString() {
            return "RecordingState";
        }

        @Override
        public final CameraState onEvent(CameraEvent event) {
            // A pause or back press stops capture the same way a shutter click does. Any Throwable
            // is logged, and the state moves to PostRecordingState even when there is no camera.
            if ((event instanceof CameraEvent.ShutterClick) || (event instanceof CameraEvent.Paused) || (event instanceof CameraEvent.BackPressed)) {
                MainActivity mainActivity = activity;
                Preview preview = mainActivity.getPreview();
                StopRecordingCallback callback = new StopRecordingCallback(mainActivity);

                try {
                    Fotoapparat fotoapparat = preview.getFotoapparat();
                    if (fotoapparat != null) {
                        fotoapparat.stopRecording(callback);
                    }
                } catch (Throwable e) {
                    LogSink.INSTANCE.log("MR-945", e);
                }
                Analytics.logEvent("Stop3dRecordingClick", new AnalyticsParam[0]);
                return postRecordingState;
            }
            // Every other event, BackClick included, is ignored while recording.
            return this;
        }
    }

    /**
     * A single property reference that the delegate's getValue and setValue need; index 0 names
     * currentState.
     */
    public static final KProperty[] stateProperties;

    static {
        stateProperties = new KProperty[]{new PropertyReference(MirrorStateManager.class, "currentState", "getCurrentState()Lmmapps/mirror/view/activity/mainactivity/State;", 0)};
    }

    /**
     * Starts ImagePreviewCoroutine in the activity's lifecycle scope; it runs on resumes and on
     * leaving playback.
     */
    public final void launchBackgroundTask() {
        CoroutineUtils2.launch(LifecycleOwnerKt.getLifecycleScope(activity), null, new ImagePreviewCoroutine(activity, null), 3);
    }

    // Bit 2 of defaults makes the views visible, bit 4 selects full alpha.
    public static void animateViews(MirrorStateManager manager, View[] views, boolean visible, int defaults) {
        // Worked values: defaults 6 shows the views at alpha 1.0 whatever visible says, 2 shows
        // them at 0.6, and 4 keeps the caller's visible at 1.0.
        if ((defaults & 2) != 0) {
            visible = true;
        }
        float alpha = (defaults & 4) != 0 ? 1.0F : 0.6F;
        // A copy of the array is passed, and VisibilityEndAction gets the final visible flag.
        ShareHelper.Companion.setViewsAlpha(Arrays.copyOf(views, views.length), visible, alpha, new VisibilityEndAction(visible));
    }
}
