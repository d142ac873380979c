/*
 * Declares a single no-argument callback for signalling that a preview has resumed.
 */
package io.fotoapparat.routine.camera;

public interface PreviewResumedListener {

    public void onPreviewResumed();
}
