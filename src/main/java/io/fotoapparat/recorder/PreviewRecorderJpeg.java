/*
 * Stores each preview frame as a JPEG file: the NV21 bytes are wrapped in a YuvImage of the
 * preview size and the whole frame is compressed at quality 60 into the given file.
 */
package io.fotoapparat.recorder;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;

import io.fotoapparat.parameter.Resolution;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class PreviewRecorderJpeg extends PreviewRecorder {

    public static final Companion Companion = new Companion(null);

    public static final int JPEG_QUALITY = 60;

    @Override
    public void savePreviewFrame(@NotNull byte[] data, int frameNumber, @NotNull String fileName) {
        Intrinsics.checkParameterIsNotNull(fileName, "fileName");
        Resolution previewSize = this.getPreviewSize();
        int width = previewSize.width;
        int height = previewSize.height;
        // Null strides let YuvImage use its default row layout for NV21 at this width.
        YuvImage image = new YuvImage(data, ImageFormat.NV21, width, height, (int[]) null);
        File outFile = new File(fileName);
        byte origin = 0;

        try {
            FileOutputStream outStream = new FileOutputStream(outFile);
            // The crop rectangle spans the full frame, from (0, 0) to (width, height).
            image.compressToJpeg(new Rect(origin, origin, width, height), 60, (OutputStream) outStream);
            outStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public PreviewRecorderJpeg(Camera camera, int rotation, Resolution previewSize) {
        super(camera, rotation, previewSize);
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
