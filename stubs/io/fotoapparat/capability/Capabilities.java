// Stands in for Fotoapparat's io.fotoapparat.capability.Capabilities (library not served): what a camera supports, read from Camera.Parameters.
package io.fotoapparat.capability;

import android.hardware.Camera;

import io.fotoapparat.parameter.Flash;
import io.fotoapparat.parameter.FocusMode;
import io.fotoapparat.parameter.Resolution;
import io.fotoapparat.parameter.Zoom;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.ranges.IntRange;

public final class Capabilities {
    private final Zoom zoom;
    private final Set<Flash> flashModes;
    private final Set<FocusMode> focusModes;
    private final IntRange exposureCompensationRange;
    private final List<Resolution> previewResolutions;
    private final List<Resolution> pictureResolutions;
    private final int maxFocusAreas;
    private final int maxMeteringAreas;

    public Capabilities(Zoom zoom, Set<Flash> flashModes, Set<FocusMode> focusModes, IntRange exposureCompensationRange,
                        List<Resolution> previewResolutions, List<Resolution> pictureResolutions,
                        int maxFocusAreas, int maxMeteringAreas) {
        this.zoom = zoom;
        this.flashModes = flashModes;
        this.focusModes = focusModes;
        this.exposureCompensationRange = exposureCompensationRange;
        this.previewResolutions = previewResolutions;
        this.pictureResolutions = pictureResolutions;
        this.maxFocusAreas = maxFocusAreas;
        this.maxMeteringAreas = maxMeteringAreas;
    }

    /**
     * Reads the camera's parameters. Mode strings this stand-in does not know are left out; a
     * camera that lists no flash modes has flash Off only, and one that lists no focus modes has
     * Fixed only.
     */
    public static Capabilities from(Camera.Parameters parameters) {
        Zoom zoom;
        List<Integer> ratios = parameters.isZoomSupported() ? parameters.getZoomRatios() : null;
        if (ratios != null && !ratios.isEmpty()) {
            zoom = new Zoom.VariableZoom(parameters.getMaxZoom(), Collections.unmodifiableList(new ArrayList<>(ratios)));
        } else {
            zoom = Zoom.FixedZoom.INSTANCE;
        }

        Set<Flash> flashModes = new LinkedHashSet<>();
        List<String> flashKeys = parameters.getSupportedFlashModes();
        if (flashKeys != null) {
            for (String key : flashKeys) {
                Flash flash = Flash.fromKey(key);
                if (flash != null) {
                    flashModes.add(flash);
                }
            }
        }
        if (flashModes.isEmpty()) {
            flashModes.add(Flash.Off.INSTANCE);
        }

        Set<FocusMode> focusModes = new LinkedHashSet<>();
        List<String> focusKeys = parameters.getSupportedFocusModes();
        if (focusKeys != null) {
            for (String key : focusKeys) {
                FocusMode mode = FocusMode.fromKey(key);
                if (mode != null) {
                    focusModes.add(mode);
                }
            }
        }
        if (focusModes.isEmpty()) {
            focusModes.add(FocusMode.Fixed.INSTANCE);
        }

        IntRange exposure = new IntRange(parameters.getMinExposureCompensation(), parameters.getMaxExposureCompensation());
        return new Capabilities(zoom, Collections.unmodifiableSet(flashModes), Collections.unmodifiableSet(focusModes), exposure,
                toResolutions(parameters.getSupportedPreviewSizes()), toResolutions(parameters.getSupportedPictureSizes()),
                parameters.getMaxNumFocusAreas(), parameters.getMaxNumMeteringAreas());
    }

    private static List<Resolution> toResolutions(List<Camera.Size> sizes) {
        List<Resolution> result = new ArrayList<>();
        if (sizes != null) {
            for (Camera.Size size : sizes) {
                result.add(new Resolution(size.width, size.height));
            }
        }
        return Collections.unmodifiableList(result);
    }

    public Zoom getZoom() {
        return zoom;
    }

    public Set<Flash> getFlashModes() {
        return flashModes;
    }

    public Set<FocusMode> getFocusModes() {
        return focusModes;
    }

    /**
     * In exposure compensation steps, e.g. -12..12; 0..0 when the camera has no compensation.
     */
    public IntRange getExposureCompensationRange() {
        return exposureCompensationRange;
    }

    public List<Resolution> getPreviewResolutions() {
        return previewResolutions;
    }

    public List<Resolution> getPictureResolutions() {
        return pictureResolutions;
    }

    public int getMaxFocusAreas() {
        return maxFocusAreas;
    }

    public int getMaxMeteringAreas() {
        return maxMeteringAreas;
    }

    @Override
    public String toString() {
        // This text leaves out the picture resolutions and focus and metering area counts, unlike
        // Fotoapparat's data-class Capabilities, whose text names every field.
        return "Capabilities(zoom=" + zoom + ", flashModes=" + flashModes + ", focusModes=" + focusModes
                + ", exposureCompensationRange=" + exposureCompensationRange + ", previewResolutions=" + previewResolutions + ")";
    }
}
