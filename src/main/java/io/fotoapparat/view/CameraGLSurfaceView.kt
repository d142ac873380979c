/*
 * Draws camera frames from a SurfaceTexture onto an embedded GLSurfaceView with OpenGL ES 2. Each
 * frame arriving in the SurfaceTexture requests a render. The renderer then latches that frame,
 * reads its transform matrix, applies the zoom from scale and hands the result to TextureDrawer
 * with the current effect. The SurfaceTexture is built before any GL context exists and is moved
 * onto a real OES texture in onSurfaceCreated. getGlSurface exposes the texture and the drawer's
 * effect to callers.
 */
package io.fotoapparat.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.opengl.GLSurfaceView
import android.opengl.Matrix
import android.util.AttributeSet
import io.fotoapparat.filters.Effect
import io.fotoapparat.filters.camerapreview.TextureDrawer
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

/**
 * A completely custom camera view.
 */
class CameraGLSurfaceView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null) : CameraView(context, attrs) {

    private val textureDrawer = TextureDrawer();
    private val glSurfaceView = GLSurfaceView(context)
    override val cameraView: GLSurfaceView = glSurfaceView
    private var textId = 0
    /**
     * Built with texture id 0 because no GL context exists yet; onSurfaceCreated rebinds it.
     */
    private val surfaceTexture = SurfaceTexture(textId)
    private val transformMatrix = FloatArray(16)

    /**
     * Changing scale redraws at once; checkZoom divides by it, so it must not be zero.
     */
    var scale = 1f
        set(value) {
            field = value
            glSurfaceView.requestRender()
        }

    var effect = Effect.NORMAL

    private val renderer: CameraRenderer

    init {
        renderer = CameraRenderer()
        glSurfaceView.setEGLContextClientVersion(2)
        glSurfaceView.setRenderer(renderer)
        // Frames are drawn only on requestRender, which the frame listener and the scale setter
        // issue.
        glSurfaceView.renderMode = GLSurfaceView.RENDERMODE_WHEN_DIRTY

        surfaceTexture.setOnFrameAvailableListener {
            glSurfaceView.requestRender()
        }
    }

    override fun getBitmap(): Bitmap {
        logger.recordMethod()
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    }

    override fun getGlSurface(): GLSurface? {
        logger.recordMethod()
        return GLSurface(surfaceTexture, textureDrawer.effect)
    }

    /**
     * Scales, then translates, texture coordinates, so coordinate c becomes (c + span) / scale.
     * With scale 2 the span is 0.5, so 0..1 maps to 0.25..0.75, the centre half. Scale 1 leaves
     * the matrix unchanged.
     */
    private fun checkZoom(transformMatrix: FloatArray) {
        Matrix.scaleM(transformMatrix, 0, 1 / scale, 1 / scale, 1f)
        //平移到中心
        val translateSpan = ((scale - 1) * 0.5f)
        Matrix.translateM(transformMatrix, 0, translateSpan, translateSpan, 0f);
    }

    private inner class CameraRenderer() : GLSurfaceView.Renderer {

        override fun onDrawFrame(unused: GL10) {
            // Latches the newest frame on the GL thread before its matrix is read; the matrix
            // belongs to that frame.
            surfaceTexture.updateTexImage()
            surfaceTexture.getTransformMatrix(transformMatrix)
            unused.glClear(GL10.GL_COLOR_BUFFER_BIT)
            unused.glClearColor(0f, 0f, 0f, 0f)
            // Zoom is applied on top of the frame's own orientation transform.
            checkZoom(transformMatrix)
            textureDrawer.drawTexture(transformMatrix, effect);
        }

        override fun onSurfaceChanged(unused: GL10, width: Int, height: Int) {
            unused.glViewport(0, 0, width, height)
        }

        override fun onSurfaceCreated(unused: GL10, config: EGLConfig) {
            // Runs once the GL context exists, which the texture object and the drawer's GL setup
            // need.
            textId = TextureDrawer.createOESTextureObject()
            // Rebinds the SurfaceTexture from its construction id to the OES texture created in
            // this context.
            surfaceTexture.detachFromGLContext()
            surfaceTexture.attachToGLContext(textId)
            textureDrawer.init(textId)
        }

    }
}
