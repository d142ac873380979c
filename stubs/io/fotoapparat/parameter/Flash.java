// Stands in for Fotoapparat's io.fotoapparat.parameter.Flash (library not served): the flash modes of android.hardware.Camera.
package io.fotoapparat.parameter;

import android.hardware.Camera;

/**
 * One flash mode; each is a single shared instance. key is the Camera.Parameters flash mode
 * string.
 */
public abstract class Flash {
    public final String key;

    private Flash(String key) {
        this.key = key;
    }

    public static final class Off extends Flash {
        public static final Off INSTANCE = new Off();

        private Off() {
            super(Camera.Parameters.FLASH_MODE_OFF);
        }
    }

    public static final class On extends Flash {
        public static final On INSTANCE = new On();

        private On() {
            super(Camera.Parameters.FLASH_MODE_ON);
        }
    }

    public static final class Auto extends Flash {
        public static final Auto INSTANCE = new Auto();

        private Auto() {
            super(Camera.Parameters.FLASH_MODE_AUTO);
        }
    }

    public static final class AutoRedEye extends Flash {
        public static final AutoRedEye INSTANCE = new AutoRedEye();

        private AutoRedEye() {
            super(Camera.Parameters.FLASH_MODE_RED_EYE);
        }
    }

    public static final class Torch extends Flash {
        public static final Torch INSTANCE = new Torch();

        private Torch() {
            super(Camera.Parameters.FLASH_MODE_TORCH);
        }
    }

    /**
     * The mode for a Camera.Parameters string, or null for a string this class does not know.
     */
    public static Flash fromKey(String key) {
        Flash[] all = {Off.INSTANCE, On.INSTANCE, Auto.INSTANCE, AutoRedEye.INSTANCE, Torch.INSTANCE};
        for (Flash flash : all) {
            if (flash.key.equals(key)) {
                return flash;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
