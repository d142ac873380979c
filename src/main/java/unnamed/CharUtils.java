package unnamed;

import kotlin.ranges.IntRange;

/**
 * Character helpers.
 */
public class CharUtils {

    public static void checkRadix(int radix) {
        // Accepts radix 2 through 36 inclusive; anything else throws, naming the valid range in
        // the message.
        if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX) {
            throw new IllegalArgumentException(
                    "radix " + radix + " was not in valid range " + new IntRange(Character.MIN_RADIX, Character.MAX_RADIX)
            );
        }
    }

    /**
     * Returns whether the char is whitespace or a space character.
     */
    public static final boolean isWhitespaceOrSpaceChar(char c) {
        // isSpaceChar adds no-break spaces, which isWhitespace rejects.
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }
}
