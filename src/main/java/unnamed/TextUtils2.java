/*
 * Static CharSequence checks for containment and blankness.
 */
package unnamed;

public final class TextUtils2 {
    /**
     * True when other occurs in text. With ignoreCase, characters are compared without regard to
     * case; an empty other is always found.
     */
    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        String haystack = text.toString();
        String needle = other.toString();
        if (!ignoreCase) {
            // A case-sensitive search simply defers to String.indexOf.
            return haystack.indexOf(needle) >= 0;
        }
        // last is the final start where needle still fits; a longer needle makes it negative, so
        // the loop never runs and false is returned.
        int last = haystack.length() - needle.length();
        for (int start = 0; start <= last; start++) {
            // With ignoreCase, regionMatches compares char by char after upper- and lower-casing
            // each, e.g. "Mirror" matches "IRR" at start 1.
            if (haystack.regionMatches(true, start, needle, 0, needle.length())) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when text is empty or holds only whitespace.
     */
    public static boolean isBlank(CharSequence text) {
        // An empty text skips the loop and counts as blank.
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
