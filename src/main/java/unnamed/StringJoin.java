/*
 * Static helpers that join two or three strings with +.
 */
package unnamed;

/**
 * String concatenation helpers.
 */
public final class StringJoin {
    private StringJoin() {
    }

    /**
     * A null argument is joined as "null".
     */
    public static String join2(String first, String second) {
        return first + second;
    }

    public static String join3(String first, String second, String third) {
        return first + second + third;
    }
}
