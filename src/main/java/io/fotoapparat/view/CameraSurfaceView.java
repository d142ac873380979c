/*
 * Camera view backed by a SurfaceView that is built in the constructor and returned from
 * getCameraView. The holder callback passes surface creation and destruction on to whatever
 * lifecycle listener getLifecycleListener returns at that moment, and it releases the Surface once
 * the surface is destroyed. getPreview wraps the same holder through PreviewKt.toPreview, and
 * recreate switches the holder's pixel format away and back.
 */
package io.fotoapparat.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

/**
 * Camera view which is utilizing {@link SurfaceView}.
 */
public final class CameraSurfaceView extends CameraView {

    /**
     * Child view that does the drawing, so callers must add the result of getCameraView to the
     * hierarchy.
     */
    private final SurfaceView surfaceView;
    /**
     * Cached once from surfaceView; the callback, recreate and getPreview all work on this one
     * holder.
     */
    private final SurfaceHolder surfaceHolder;

    @Override
    public Bitmap getBitmap() {
        getLogger().recordMethod();
        // Nothing is drawn into this new bitmap. If the view has not been laid out yet, a width or
        // height of zero makes createBitmap throw IllegalArgumentException.
        Bitmap bmp = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        return bmp;
    }

    public CameraSurfaceView(Context context) {
        this(context, null, 0);
    }

    public CameraSurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        surfaceView = new SurfaceView(context);
        SurfaceHolder tmpHolder = surfaceView.getHolder();
        surfaceHolder = tmpHolder;

        getLogger().recordMethod();
        // The callback is registered before this view can be attached, so the first surfaceCreated
        // cannot be missed.
        surfaceHolder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                getLogger().recordMethod();
                CameraViewLifecycleListener lifecycleListener =
                        CameraSurfaceView.this.getLifecycleListener();
                // The listener is looked up on each event, so one set after construction still
                // receives events, and a null listener simply skips them.
                if (lifecycleListener != null) {
                    lifecycleListener.onCreated(CameraSurfaceView.this);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                getLogger().recordMethod();
                CameraViewLifecycleListener lifecycleListener =
                        CameraSurfaceView.this.getLifecycleListener();
                if (lifecycleListener != null) {
                    lifecycleListener.onDestroyed();
                }
                // The listener runs first so it can stop using the surface before the surface is
                // released below.
                if (holder != null) {
                    Surface surface = holder.getSurface();
                    if (surface != null) {
                        surface.release();
                    }
                }
            }
        });
    }

    @Override
    public View getCameraView() {
        return surfaceView;
    }

    @Override
    public void recreate() {
        // Setting a different format and then OPAQUE forces the holder through a format change
        // while leaving it opaque.
        surfaceHolder.setFormat(PixelFormat.TRANSLUCENT);
        surfaceHolder.setFormat(PixelFormat.OPAQUE);
    }

    @Override
    public Preview getPreview() {
        getLogger().recordMethod();
        // Built from the holder shared with the callback, so the preview targets the surface that
        // the lifecycle events report.
        return PreviewKt.toPreview(surfaceHolder);
    }
}
