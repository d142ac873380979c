// Stands in for Fotoapparat's io.fotoapparat.selector.LensPositionSelectorsKt (library not served).
package io.fotoapparat.selector;

import io.fotoapparat.parameter.LensPosition;

import kotlin.jvm.functions.Function1;

/**
 * Each selector picks a camera facing that way, or null when the device has none.
 */
public final class LensPositionSelectorsKt {

    private LensPositionSelectorsKt() {
    }

    public static Function1<Iterable<LensPosition>, LensPosition> front() {
        return SelectorsKt.single(LensPosition.FRONT);
    }

    public static Function1<Iterable<LensPosition>, LensPosition> back() {
        return SelectorsKt.single(LensPosition.BACK);
    }
}
