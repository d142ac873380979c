/*
 * Builds and throws an IllegalArgumentException naming the expected text and the character found.
 */
package unnamed;

public class SyntaxErrors extends TextChecks {
    public static final void throwExpected(int position, String cString, String text) {
        // A position outside the string makes charAt throw StringIndexOutOfBoundsException
        // instead.
        throw new IllegalArgumentException("Expected " + text + " at index " + position + ", but was '" + cString.charAt(position) + "'");
    }
}
