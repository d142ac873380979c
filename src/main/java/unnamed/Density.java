/*
 * Lists the platform's DisplayMetrics density buckets in ascending dpi order, each carrying its
 * dpi in value.
 */
package unnamed;

import android.util.DisplayMetrics;

/**
 * Density bucket of the screen; value is the densityDpi of that bucket (the DisplayMetrics
 * DENSITY_* constants), UNDEFINED 0 for any other dpi.
 */
public enum Density {
    /**
     * UNDEFINED is the only constant whose value is not a DisplayMetrics density. Ordinal order
     * matches dpi order, so comparing ordinals ranks densities.
     */
    UNDEFINED(0),
    LOW(DisplayMetrics.DENSITY_LOW),
    DPI_140(DisplayMetrics.DENSITY_140),
    MEDIUM(DisplayMetrics.DENSITY_MEDIUM),
    DPI_180(DisplayMetrics.DENSITY_180),
    DPI_200(DisplayMetrics.DENSITY_200),
    /**
     * TV sits between 200 and 220 because DENSITY_TV is 213 dpi.
     */
    TV(DisplayMetrics.DENSITY_TV),
    DPI_220(DisplayMetrics.DENSITY_220),
    HIGH(DisplayMetrics.DENSITY_HIGH),
    DPI_260(DisplayMetrics.DENSITY_260),
    DPI_280(DisplayMetrics.DENSITY_280),
    DPI_300(DisplayMetrics.DENSITY_300),
    XHIGH(DisplayMetrics.DENSITY_XHIGH),
    DPI_340(DisplayMetrics.DENSITY_340),
    DPI_360(DisplayMetrics.DENSITY_360),
    DPI_400(DisplayMetrics.DENSITY_400),
    DPI_420(DisplayMetrics.DENSITY_420),
    DPI_440(DisplayMetrics.DENSITY_440),
    DPI_450(DisplayMetrics.DENSITY_450),
    XXHIGH(DisplayMetrics.DENSITY_XXHIGH),
    DPI_560(DisplayMetrics.DENSITY_560),
    DPI_600(DisplayMetrics.DENSITY_600),
    /**
     * XXXHIGH, at 640 dpi, is the highest bucket listed; denser screens have no constant of their
     * own.
     */
    XXXHIGH(DisplayMetrics.DENSITY_XXXHIGH);

    public final int value;

    Density(int value) {
        this.value = value;
    }
}
