/*
 * The kind is fixed at construction but checked on each call, so an unsupported kind fails only
 * when the formatter is invoked.
 */
package formatting

import java.util.Locale

/**
 * Formats one part of a split name; kind selects the format. Kind 3 gives the part without its
 * leading or trailing spaces and underscores, in lower case ("Logic" -> "logic", "_ab" -> "ab").
 */
class NamePartFormatter(private val kind: Int) : (String) -> CharSequence {
    override fun invoke(part: String): CharSequence = when (kind) {
        // Inner characters stay: " A_B_ " becomes "a_b".
        3 -> part.trim(' ', '_').lowercase(Locale.ROOT)
        else -> throw IllegalArgumentException("Unknown name part format $kind")
    }
}
