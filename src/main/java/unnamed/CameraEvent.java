/*
 * Message types for the main screen's state machine. A sender builds one event object, and the
 * manager passes it to the current CameraState's onEvent; the state that call returns becomes the
 * current one. Most kinds carry no data, so only their class matters. A few carry one flag telling
 * how the input arrived: a long press, a swipe or a retained resume. Events are immutable, and
 * senders such as the gesture listener build a new one for each send.
 */
package unnamed;

/**
 * Events that the main screen sends to the current CameraState. Each kind is its own class, so a
 * state tests them with instanceof.
 */
public abstract class CameraEvent {

    /**
     * Shutter button press; isLongClick is true for a long press on the preview.
     */
    public static final class ShutterClick extends CameraEvent {
        /**
         * This is false for an ordinary shutter press; the gesture listener sends true, and only
         * while long-click freeze is enabled.
         */
        public final boolean isLongClick;

        public ShutterClick(boolean isLongClick) {
            this.isLongClick = isLongClick;
        }
    }

    /**
     * The preview was frozen or unfrozen.
     */
    public static final class FreezeChanged extends CameraEvent {
    }

    /**
     * The 3D mode was picked in the mode picker, by a swipe or a click.
     */
    public static final class Mode3dClick extends CameraEvent {
        public final boolean isSwipe;

        public Mode3dClick(boolean isSwipe) {
            this.isSwipe = isSwipe;
        }
    }

    /**
     * The normal mirror mode was picked in the mode picker, by a swipe or a click.
     */
    public static final class NormalModeClick extends CameraEvent {
        /**
         * It is read through isSwipe(), unlike Mode3dClick, which exposes its flag as a public
         * field.
         */
        private final boolean swipe;

        public NormalModeClick(boolean swipe) {
            this.swipe = swipe;
        }

        public boolean isSwipe() {
            return swipe;
        }
    }

    /**
     * The activity was resumed; retained is true when the resume keeps the screen as it was, so
     * playback is not abandoned.
     */
    public static final class Resumed extends CameraEvent {
        public final boolean retained;

        public Resumed(boolean retained) {
            this.retained = retained;
        }
    }

    /**
     * The counterpart of Resumed, but it carries no flag.
     */
    public static final class Paused extends CameraEvent {
    }

    public static final class LightClick extends CameraEvent {
    }

    /**
     * CameraGestureListener sends this when the gesture detector reports a double tap on the
     * preview.
     */
    public static final class PreviewDoubleClick extends CameraEvent {
    }

    public static final class HowToClick extends CameraEvent {
    }

    public static final class SaveClick extends CameraEvent {
    }

    public static final class ShareClick extends CameraEvent {
    }

    public static final class DotsMenuClick extends CameraEvent {
    }

    /**
     * The on-screen back arrow.
     */
    public static final class BackClick extends CameraEvent {
    }

    /**
     * The system back button or gesture.
     */
    public static final class BackPressed extends CameraEvent {
    }

    /**
     * Save chosen in the dialog shown when leaving an unsaved 3D recording.
     */
    public static final class DialogSaveClick extends CameraEvent {
    }

    /**
     * Discard chosen in the dialog shown when leaving an unsaved 3D recording.
     */
    public static final class DialogDiscardClick extends CameraEvent {
    }

    /**
     * The recorded frames were loaded after recording stopped.
     */
    public static final class FramesRecorded extends CameraEvent {
    }

    /**
     * Recording stopped but no frames could be loaded.
     */
    public static final class ProcessingFailed extends CameraEvent {
    }
}
