// Stands in for Fotoapparat's io.fotoapparat.view.CameraRenderer (library not served): a view the camera preview is drawn into.
package io.fotoapparat.view;

import android.graphics.Bitmap;

import io.fotoapparat.parameter.Resolution;
import io.fotoapparat.parameter.ScaleType;

public interface CameraRenderer {

    void setScaleType(ScaleType scaleType);

    /**
     * The preview size as shown on screen, already turned for the display orientation.
     */
    void setPreviewResolution(Resolution resolution);

    Bitmap getBitmap();

    /**
     * The OpenGL texture a renderer draws the camera into, or null for a renderer without one.
     */
    default GLSurface getGlSurface() {
        return null;
    }

    /**
     * Where the camera sends its frames, or null while that surface does not exist yet. By default
     * the texture of getGlSurface().
     */
    default Preview getPreview() {
        GLSurface glSurface = getGlSurface();
        return glSurface == null ? null : new Preview.Texture(glSurface.getSurfaceTexture());
    }

    /**
     * Asks the renderer to rebuild its surface; nothing by default.
     */
    default void recreate() {
    }
}
