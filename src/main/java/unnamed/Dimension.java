/*
 * Models a dimension value; the Pixels subtype wraps a positive pixel count and compares, hashes
 * and prints by that count alone.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Dimension {
    /**
     * The marker argument is ignored; subclasses pass null.
     */
    public Dimension(final DefaultConstructorMarker configSource) {
    }

    public static final class Pixels extends Dimension {
        public final int pixels;

        public Pixels(int pixels) {
            super(null);
            this.pixels = pixels;
            // Zero or negative values are rejected: invalidArgument throws an
            // IllegalArgumentException.
            if (pixels <= 0) {
                Logger2.invalidArgument("px must be > 0.");
                throw null;
            }
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Pixels)) return false;
            int otherPixels = ((Pixels) other).pixels;
            // Two Pixels are equal exactly when their counts match, so Pixels(12) equals another
            // Pixels(12).
            if (this.pixels != otherPixels) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            // The hash is the count itself, which stays consistent with equals comparing only
            // pixels.
            return this.pixels;
        }

        @Override
        public final String toString() {
            // Prints the bare number, e.g. Pixels(12) gives "12" with no unit suffix.
            return String.valueOf(this.pixels);
        }
    }
}
