/*
 * Builds a selector that returns the largest resolution, by width then height, from a collection
 * fixed when the selector is created; the resolutions it is later invoked on are null-checked and
 * otherwise ignored.
 */
package io.fotoapparat.selector;

import io.fotoapparat.parameter.Resolution;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class ResolutionSelectorHelper {
    public static final ResolutionSelectorHelper.Companion Companion = new ResolutionSelectorHelper.Companion((DefaultConstructorMarker)null);

    public static final class Companion {
        /**
         * list is captured by reference, so changes made to it before invoke show in the result.
         */
        public final Function1<Iterable<Resolution>, Resolution> highestResolution(final Collection<Resolution> list) {
            Intrinsics.checkNotNullParameter(list, "list");
            return new Function1<Iterable<Resolution>, Resolution>() {
                @Override
                public Resolution invoke(Iterable<Resolution> receiver) {
                    // Only this null check touches receiver; the answer comes from list alone.
                    Intrinsics.checkNotNullParameter(receiver, "$receiver");
                    // Picks by width, then by height among equal widths, so 1920x1440
                    // wins over 1920x1080. An empty list makes Collections.max throw
                    // NoSuchElementException.
                    Object max = Collections.max(list, new Comparator<Resolution>() {
                        @Override
                        public int compare(Resolution lhs, Resolution rhs) {
                            int byWidth = Integer.compare(lhs.width, rhs.width);
                            return byWidth != 0 ? byWidth : Integer.compare(lhs.height, rhs.height);
                        }
                    });
                    return (Resolution) max;
                }
            };
        }

        private Companion() {
        }

        /**
         * The marker argument is ignored; this just delegates to the private constructor.
         */
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
