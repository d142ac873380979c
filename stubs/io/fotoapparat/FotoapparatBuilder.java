// Stands in for Fotoapparat's io.fotoapparat.FotoapparatBuilder (library not served).
package io.fotoapparat;

import android.content.Context;

import io.fotoapparat.error.CameraErrorListener;
import io.fotoapparat.log.Logger;
import io.fotoapparat.log.LoggersKt;
import io.fotoapparat.parameter.LensPosition;
import io.fotoapparat.parameter.ScaleType;
import io.fotoapparat.selector.LensPositionSelectorsKt;
import io.fotoapparat.selector.SelectorsKt;
import io.fotoapparat.view.CameraRenderer;
import io.fotoapparat.view.FocusView;

import kotlin.jvm.functions.Function1;

/**
 * Collects the settings of a Fotoapparat. Only into() is required; the lens defaults to the back
 * camera, then the front one.
 */
public final class FotoapparatBuilder {
    final Context context;
    CameraRenderer renderer;
    FocusView focusView;
    boolean asyncFocus;
    ScaleType scaleType = ScaleType.CenterCrop;
    Function1<Iterable<LensPosition>, LensPosition> lensPosition =
            SelectorsKt.firstAvailable(LensPositionSelectorsKt.back(), LensPositionSelectorsKt.front());
    Logger logger = LoggersKt.none();
    CameraErrorListener cameraErrorListener;

    public FotoapparatBuilder(Context context) {
        this.context = context;
    }

    /**
     * The view the preview is drawn into.
     */
    public FotoapparatBuilder into(CameraRenderer renderer) {
        this.renderer = renderer;
        return this;
    }

    /**
     * Taps on this view focus the camera on the tapped point.
     */
    public FotoapparatBuilder focusView(FocusView focusView) {
        this.focusView = focusView;
        return this;
    }

    /**
     * true: pictures are taken at once; false: the camera auto-focuses before each picture.
     */
    public FotoapparatBuilder asyncFocus(boolean asyncFocus) {
        this.asyncFocus = asyncFocus;
        return this;
    }

    public FotoapparatBuilder previewScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    public FotoapparatBuilder lensPosition(Function1<Iterable<LensPosition>, LensPosition> selector) {
        this.lensPosition = selector;
        return this;
    }

    public FotoapparatBuilder logger(Logger logger) {
        this.logger = logger;
        return this;
    }

    public FotoapparatBuilder cameraErrorCallback(CameraErrorListener listener) {
        this.cameraErrorListener = listener;
        return this;
    }

    public Fotoapparat build() {
        if (renderer == null) {
            throw new IllegalStateException("A CameraRenderer must be given with into()");
        }
        return new Fotoapparat(this);
    }
}
