// Stands in for Fotoapparat's io.fotoapparat.view.PreviewKt (library not served).
package io.fotoapparat.view;

import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;

public final class PreviewKt {

    private PreviewKt() {
    }

    public static Preview toPreview(SurfaceHolder holder) {
        return new Preview.Surface(holder);
    }

    /**
     * Null for a null texture, i.e. a TextureView whose surface is not available yet.
     */
    public static Preview toPreview(SurfaceTexture texture) {
        return texture == null ? null : new Preview.Texture(texture);
    }
}
