/*
 * Declares the state and hooks a full-screen picture viewer shares with its click handler: lazily
 * built dialogs and the menu button in public fields, abstract accessors for the current page and
 * the view model, and actions that apply immersive mode and finish after a delete.
 */
package unnamed;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.Lazy;

/**
 * The full-screen viewer as its click handler (PreviewClickHandler) sees it: the delete request
 * launcher, the dots menu and its button, the delete prompt, the immersive flag and the current
 * page. The viewer sets the fields when it is constructed.
 */
public abstract class PreviewActivity extends PagerActivity {
    public static final int INITIAL_INDEX = 0;

    /**
     * Launches the system's delete request (Android 11 and later).
     */
    public ActivityResultLauncher deleteRequestLauncher;

    /**
     * The dots menu (a MainMenuPopup), built on first use.
     */
    public Lazy lazyActionThree;

    /**
     * The delete prompt (a PreviewState), built on first use.
     */
    public Lazy lazyActionFour;

    /**
     * The dots menu button.
     */
    public Lazy menuButton;

    /**
     * Whether the system bars are hidden; a tap on the picture toggles it.
     */
    public boolean immersiveMode;

    public abstract PreviewPageFragment getCurrentPreviewItem();

    public abstract ImageViewerViewModel getViewModel();

    public abstract void applyImmersiveMode();

    /**
     * Returns the deleted picture to the gallery and closes the viewer.
     */
    public abstract void finishWithDeletion();
}
