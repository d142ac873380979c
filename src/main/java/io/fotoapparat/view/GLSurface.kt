/*
 * Holds a camera SurfaceTexture together with an Effect, as returned by
 * CameraGLSurfaceView.getGlSurface.
 */
package io.fotoapparat.view

import android.graphics.SurfaceTexture
import io.fotoapparat.filters.Effect

data class GLSurface(val surfaceTexture: SurfaceTexture, val effect: Effect)
