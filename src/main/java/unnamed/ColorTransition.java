/*
 * Each inset and radius getter hands the matching field pair of the two styles to between,
 * together with the caller's animation fraction. The static getFrom and getTo read the end styles
 * without an instance call. No state is kept apart from the two styles fixed at construction.
 */
package unnamed;

/**
 * The way from one border style to another. The insets and the corner radius are interpolated
 * linearly by the animation's fraction, 0 at from and 1 at to.
 */
public final class ColorTransition {
    public final BorderStyle from;
    public final BorderStyle to;

    public ColorTransition(BorderStyle from, BorderStyle to) {
        this.from = from;
        this.to = to;
    }

    public static BorderStyle getFrom(ColorTransition transition) {
        return transition.from;
    }

    public static BorderStyle getTo(ColorTransition transition) {
        return transition.to;
    }

    public float leftInset(float fraction) {
        return between(this.from.left, this.to.left, fraction);
    }

    public float topInset(float fraction) {
        return between(this.from.top, this.to.top, fraction);
    }

    public float rightInset(float fraction) {
        return between(this.from.right, this.to.right, fraction);
    }

    public float bottomInset(float fraction) {
        return between(this.from.bottom, this.to.bottom, fraction);
    }

    public float cornerRadius(float fraction) {
        return between(this.from.radius, this.to.radius, fraction);
    }

    private static float between(float start, float end, float fraction) {
        // Example: start 10, end 30 and fraction 0.25 give 10 + 20 × 0.25 = 15. The fraction is
        // not clamped, so a value outside 0 to 1 goes past the end styles.
        return start + (end - start) * fraction;
    }
}
