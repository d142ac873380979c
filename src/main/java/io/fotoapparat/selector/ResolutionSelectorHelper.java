package io.fotoapparat.selector;

import e.y.c.b_2;
import e.y.d.g_2;
import e.y.d.l;

import io.fotoapparat.parameter.Resolution;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;

public class ResolutionSelectorHelper {
    public static final ResolutionSelectorHelper.Companion Companion = new ResolutionSelectorHelper.Companion((g_2)null);

    public static final class Companion {
        public final b_2<Iterable<Resolution>, Resolution> highestResolution(final Collection<Resolution> list) {
            l.b(list, "list");
            return new b_2<Iterable<Resolution>, Resolution>() {
                @Override
                public Resolution invoke(Iterable<Resolution> receiver) {
                    l.b(receiver, "$receiver");
                    // Picks by width alone and keeps the first of equal widths, so 1920x1080
                    // listed before 1920x1440 wins. An empty list makes Collections.max throw
                    // NoSuchElementException.
                    Object max = Collections.max(list, new Comparator<Resolution>() {
                        @Override
                        public int compare(Resolution lhs, Resolution rhs) {
                            return Integer.compare(lhs.width, rhs.width);
                        }
                    });
                    return (Resolution) max;
                }
            };
        }

        private Companion() {
        }

        public Companion(g_2 $constructor_marker) {
            this();
        }
    }
}
