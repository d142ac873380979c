/*
 * Holds the crossfade settings for loaded pictures through its Factory; Crossfade itself has only
 * a private constructor.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The fade-in a loaded picture is shown with.
 */
public final class Crossfade {
    private Crossfade() {
    }

    /**
     * A fade of durationMillis. preferExactIntrinsicSize is kept for callers and has no effect on
     * the fade.
     */
    public static final class Factory {
        public final int durationMillis;
        public final boolean preferExactIntrinsicSize;

        public Factory(int durationMillis, boolean preferExactIntrinsicSize) {
            this.durationMillis = durationMillis;
            this.preferExactIntrinsicSize = preferExactIntrinsicSize;
        }

        /**
         * The form with default arguments: mask bit 2 means preferExactIntrinsicSize is false.
         */
        public Factory(int durationMillis, boolean preferExactIntrinsicSize, int mask, DefaultConstructorMarker marker) {
            // Only mask bit 2 matters. Mask 2 with true gives false, and mask 0 with true keeps
            // true. durationMillis is always taken as passed.
            this(durationMillis, (mask & 2) == 0 && preferExactIntrinsicSize);
        }
    }
}
