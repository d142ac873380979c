/*
 * Camera view backed by a TextureView that is built in the constructor and returned from
 * getCameraView. The texture listener tells the current lifecycle listener, if there is one, when
 * the texture becomes available and when it is destroyed. getBitmap copies the current frame from
 * the TextureView, and getPreview wraps its SurfaceTexture through PreviewKt.toPreview.
 */
package io.fotoapparat.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;

/**
 * Camera view which is utilizing {@link TextureView}.
 */
public final class CameraTextureView extends CameraView {

    /**
     * Child view that shows the frames; callers add it through getCameraView.
     */
    private final TextureView textureView;

    @Override
    public Bitmap getBitmap() {
        getLogger().recordMethod();
        // TextureView returns null here while its surface texture is unavailable or its size is
        // not positive.
        Bitmap bmp = textureView.getBitmap();
        return bmp;
    }

    public CameraTextureView(Context context) {
        this(context, null, 0);
    }

    public CameraTextureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        textureView = new TextureView(context);

        getLogger().recordMethod();
        // The listener is set in the constructor, so availability is reported from the first
        // texture onward.
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                getLogger().recordMethod();
                CameraViewLifecycleListener lifecycleListener =
                        CameraTextureView.this.getLifecycleListener();
                // The listener is read on each event, so one set after construction still receives
                // events, and a null listener skips them.
                if (lifecycleListener != null) {
                    lifecycleListener.onCreated(CameraTextureView.this);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                getLogger().recordMethod();
                CameraViewLifecycleListener lifecycleListener =
                        CameraTextureView.this.getLifecycleListener();
                if (lifecycleListener != null) {
                    lifecycleListener.onDestroyed();
                }
                // Returning true lets TextureView release the SurfaceTexture itself after the
                // listener has been told.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });

    }

    @Override
    public View getCameraView() {
        return textureView;
    }

    @Override
    public Preview getPreview() {
        getLogger().recordMethod();
        // This is null until onSurfaceTextureAvailable has fired and is passed on to toPreview
        // unchecked.
        SurfaceTexture tmp = textureView.getSurfaceTexture();
        return PreviewKt.toPreview(tmp);
    }
}
