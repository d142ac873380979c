/*
 * Static helpers that build strings in a fixed order, blend a float between bounds, and convert a
 * dimension to pixels. The builder helpers work as a pair: builderOf starts a builder with five
 * parts, and an appendAndBuild or appendClosing overload finishes it with one more value and a
 * tail, returning the String. Nothing is stored between calls, and convert reads the system
 * display metrics on every call.
 */
package unnamed;

import android.content.res.Resources;
import android.util.TypedValue;

import kotlin.math.MathKt;

/**
 * Shared string-building steps.
 */
public final class IntCodes {

    /**
     * Private, so the class only serves as a holder of static methods.
     */
    private IntCodes() {
    }

    /**
     * A builder holding first, value, middle, second and last, in that order.
     */
    public static StringBuilder builderOf(String first, Object value, String middle, Object second, String last) {
        StringBuilder builder = new StringBuilder(first);
        // Values go through StringBuilder.append(Object), so a null value or second appears as the
        // text "null".
        builder.append(value);
        builder.append(middle);
        builder.append(second);
        builder.append(last);
        return builder;
    }

    /**
     * Appends value and then end, and returns the built string.
     */
    public static String appendAndBuild(StringBuilder builder, boolean value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    /**
     * Appends the int value and then end, and returns the built string.
     */
    public static String appendAndBuild(StringBuilder builder, int value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    /**
     * Appends value and then the closing char, and returns the built string.
     */
    public static String appendClosing(StringBuilder builder, String value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    /**
     * prefix, then value, then suffix; e.g. (3, "(", ") Requesting...") gives "(3) Requesting...".
     */
    public static String between(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String concat(String first, String second) {
        // Java string concatenation turns a null argument into the text "null".
        return first + second;
    }

    /**
     * The point fraction of the way across the span from lower to upper, measured from start:
     * (upper - lower) * fraction + start.
     */
    public static float interpolate(float upper, float lower, float fraction, float start) {
        // For example, upper 10, lower 2, fraction 0.5 and start 1 give 8 * 0.5 + 1 = 5.
        return (upper - lower) * fraction + start;
    }

    /**
     * value in the TypedValue unit (1 is dp) as whole pixels of the system display, rounded: 8 dp
     * at density 2.0 gives 16.
     */
    public static int convert(int unit, float value) {
        // Resources.getSystem() gives the whole display's metrics, not an activity's. roundToInt
        // rounds halves up, so 1.5 gives 2, and it throws on NaN.
        return MathKt.roundToInt(TypedValue.applyDimension(unit, value, Resources.getSystem().getDisplayMetrics()));
    }
}
