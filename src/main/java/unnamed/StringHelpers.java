/*
 * Static helpers that build strings from a fixed number of parts.
 */
package unnamed;

/**
 * Small string building steps.
 */
public final class StringHelpers {
    private StringHelpers() {
    }

    /**
     * Under Java string concatenation, a null part becomes the text "null".
     */
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * Appends the four parts to builder in order.
     */
    public static void appendAll(StringBuilder builder, String first, String second, String third, String fourth) {
        // Appends in argument order; a null part appends "null", as StringBuilder does for a null
        // String.
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }
}
