// Stands in for Fotoapparat's io.fotoapparat.selector.FocusModeSelectorsKt (library not served).
package io.fotoapparat.selector;

import io.fotoapparat.parameter.FocusMode;

import kotlin.jvm.functions.Function1;

/**
 * Each selector picks its focus mode when the camera supports it, else null.
 */
public final class FocusModeSelectorsKt {

    private FocusModeSelectorsKt() {
    }

    public static Function1<Iterable<FocusMode>, FocusMode> autoFocus() {
        return SelectorsKt.single(FocusMode.Auto.INSTANCE);
    }

    public static Function1<Iterable<FocusMode>, FocusMode> continuousFocusPicture() {
        return SelectorsKt.single(FocusMode.ContinuousFocusPicture.INSTANCE);
    }

    public static Function1<Iterable<FocusMode>, FocusMode> macro() {
        return SelectorsKt.single(FocusMode.Macro.INSTANCE);
    }

    public static Function1<Iterable<FocusMode>, FocusMode> fixed() {
        return SelectorsKt.single(FocusMode.Fixed.INSTANCE);
    }

    public static Function1<Iterable<FocusMode>, FocusMode> infinity() {
        return SelectorsKt.single(FocusMode.Infinity.INSTANCE);
    }
}
