// Stands in for Fotoapparat's io.fotoapparat.selector.ExposureCompensationSelectorsKt (library not served).
package io.fotoapparat.selector;

import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;

public final class ExposureCompensationSelectorsKt {

    private ExposureCompensationSelectorsKt() {
    }

    /**
     * Selects exactly value, in compensation steps, or null when it lies outside the camera's
     * range.
     */
    public static Function1<IntRange, Integer> manualExposure(final int value) {
        return new Function1<IntRange, Integer>() {
            @Override
            public Integer invoke(IntRange range) {
                return range.contains(value) ? Integer.valueOf(value) : null;
            }
        };
    }
}
