// Stands in for Fotoapparat's io.fotoapparat.parameter.FocusMode (library not served): the focus modes of android.hardware.Camera.
package io.fotoapparat.parameter;

import android.hardware.Camera;

/**
 * One focus mode; each is a single shared instance, so sets of modes compare by identity. key is
 * the Camera.Parameters focus mode string.
 */
public abstract class FocusMode {
    public final String key;

    private FocusMode(String key) {
        this.key = key;
    }

    public static final class Auto extends FocusMode {
        public static final Auto INSTANCE = new Auto();

        private Auto() {
            super(Camera.Parameters.FOCUS_MODE_AUTO);
        }
    }

    public static final class ContinuousFocusPicture extends FocusMode {
        public static final ContinuousFocusPicture INSTANCE = new ContinuousFocusPicture();

        private ContinuousFocusPicture() {
            super(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
    }

    public static final class ContinuousFocusVideo extends FocusMode {
        public static final ContinuousFocusVideo INSTANCE = new ContinuousFocusVideo();

        private ContinuousFocusVideo() {
            super(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        }
    }

    public static final class Macro extends FocusMode {
        public static final Macro INSTANCE = new Macro();

        private Macro() {
            super(Camera.Parameters.FOCUS_MODE_MACRO);
        }
    }

    public static final class Fixed extends FocusMode {
        public static final Fixed INSTANCE = new Fixed();

        private Fixed() {
            super(Camera.Parameters.FOCUS_MODE_FIXED);
        }
    }

    public static final class Infinity extends FocusMode {
        public static final Infinity INSTANCE = new Infinity();

        private Infinity() {
            super(Camera.Parameters.FOCUS_MODE_INFINITY);
        }
    }

    public static final class Edof extends FocusMode {
        public static final Edof INSTANCE = new Edof();

        private Edof() {
            super(Camera.Parameters.FOCUS_MODE_EDOF);
        }
    }

    /**
     * The mode for a Camera.Parameters string, or null for a string this class does not know.
     */
    public static FocusMode fromKey(String key) {
        FocusMode[] all = {Auto.INSTANCE, ContinuousFocusPicture.INSTANCE, ContinuousFocusVideo.INSTANCE,
                Macro.INSTANCE, Fixed.INSTANCE, Infinity.INSTANCE, Edof.INSTANCE};
        for (FocusMode mode : all) {
            if (mode.key.equals(key)) {
                return mode;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
