// Stands in for Fotoapparat's io.fotoapparat.view.Preview (library not served): the surface a camera preview goes to.
package io.fotoapparat.view;

import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;

public abstract class Preview {

    private Preview() {
    }

    /**
     * Frames go into an OpenGL texture (Camera.setPreviewTexture).
     */
    public static final class Texture extends Preview {
        public final SurfaceTexture surfaceTexture;

        public Texture(SurfaceTexture surfaceTexture) {
            this.surfaceTexture = surfaceTexture;
        }
    }

    /**
     * Frames go to a SurfaceView's surface (Camera.setPreviewDisplay).
     */
    public static final class Surface extends Preview {
        public final SurfaceHolder surfaceHolder;

        public Surface(SurfaceHolder surfaceHolder) {
            this.surfaceHolder = surfaceHolder;
        }
    }
}
