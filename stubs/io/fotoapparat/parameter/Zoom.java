// Stands in for Fotoapparat's io.fotoapparat.parameter.Zoom (library not served): the zoom a camera offers.
package io.fotoapparat.parameter;

import java.util.List;

/**
 * Either FixedZoom (the camera cannot zoom) or VariableZoom with the camera's zoom steps.
 */
public abstract class Zoom {

    private Zoom() {
    }

    public static final class FixedZoom extends Zoom {
        public static final FixedZoom INSTANCE = new FixedZoom();

        private FixedZoom() {
        }

        @Override
        public String toString() {
            return "FixedZoom";
        }
    }

    public static final class VariableZoom extends Zoom {
        private final int maxZoom;
        private final List<Integer> zoomRatios;

        /**
         * zoomRatios are Camera.Parameters.getZoomRatios(): one entry per step from 0 to maxZoom, in
         * hundredths (100 is 1x, 150 is 1.5x).
         */
        public VariableZoom(int maxZoom, List<Integer> zoomRatios) {
            this.maxZoom = maxZoom;
            this.zoomRatios = zoomRatios;
        }

        public int getMaxZoom() {
            return maxZoom;
        }

        public List<Integer> getZoomRatios() {
            return zoomRatios;
        }

        @Override
        public String toString() {
            return "VariableZoom(maxZoom=" + maxZoom + ", zoomRatios=" + zoomRatios + ")";
        }
    }
}
