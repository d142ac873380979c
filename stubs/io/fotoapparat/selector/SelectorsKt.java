// Stands in for Fotoapparat's io.fotoapparat.selector.SelectorsKt (library not served): combining selectors.
package io.fotoapparat.selector;

import kotlin.jvm.functions.Function1;

/**
 * A selector picks one value out of what the camera supports, or null when none fits.
 */
public final class SelectorsKt {

    private SelectorsKt() {
    }

    /**
     * Tries the selectors in order and takes the first non-null answer, so the earlier selectors
     * are preferred: firstAvailable(autoFocus(), fixed()) gives Auto when the camera has it.
     */
    @SafeVarargs
    public static <T> Function1<Iterable<T>, T> firstAvailable(final Function1<Iterable<T>, T>... selectors) {
        return new Function1<Iterable<T>, T>() {
            @Override
            public T invoke(Iterable<T> available) {
                for (Function1<Iterable<T>, T> selector : selectors) {
                    T value = selector.invoke(available);
                    if (value != null) {
                        return value;
                    }
                }
                return null;
            }
        };
    }

    /**
     * Selects value when the camera offers it.
     */
    static <T> Function1<Iterable<T>, T> single(final T value) {
        return new Function1<Iterable<T>, T>() {
            @Override
            public T invoke(Iterable<T> available) {
                for (T item : available) {
                    if (item.equals(value)) {
                        return item;
                    }
                }
                return null;
            }
        };
    }
}
