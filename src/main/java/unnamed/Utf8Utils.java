package unnamed;

public abstract class Utf8Utils {
	/**
	 * The unsafe strategy is used only off Android, and only when both array and buffer operations
	 * are available.
	 */
	public static final ViewUtils strategy = UnsafeAccess.HAS_UNSAFE_ARRAY_OPS && UnsafeAccess.HAS_UNSAFE_BUFFER_OPS
			&& !AndroidCheck.isOnAndroidDevice() ? new ViewUtils(1) : new ViewUtils(0);

	/**
	 * Returns the number of bytes in the UTF-8-encoded form of {@code sequence}.
	 *
	 * @throws UnpairedSurrogateException if {@code sequence} contains ill-formed UTF-16 (unpaired
	 * surrogates).
	 */
	public static int utf8Length(String sequence) {
		int utf16Length = sequence.length();
		int utf8Length = utf16Length;
		int i = 0;
		// This loop optimizes for pure ASCII.
		while (i < utf16Length && sequence.charAt(i) < 0x80) {
			i++;
		}
		// This loop optimizes for chars less than 0x800.
		for (; i < utf16Length; i++) {
			char c = sequence.charAt(i);
			if (c < 0x800) {
				// (0x7f - c) >>> 31 is 1 for c >= 0x80 and 0 otherwise. For example, c = 0x100
				// adds one extra byte.
				utf8Length += ((0x7f - c) >>> 31); // branch free!
			} else {
				// Hands off to the slower loop at the first char needing three bytes or possibly
				// forming a surrogate pair.
				utf8Length += computeUtf8Length(sequence, utf16Length, i, 0);
				break;
			}
		}
		if (utf8Length < utf16Length) {
			// Necessary and sufficient condition for overflow because of maximum 3x expansion
			Failures.throwWithValue(utf8Length + (1L << 32), "UTF-8 length does not fit in int: ");
			return 0;
		}
		return utf8Length;
	}

	private static int computeUtf8Length(CharSequence sequence, int utf16Length, int currentOffset, int utf8Length) {
		for (int i = currentOffset; i < utf16Length; i++) {
			char c = sequence.charAt(i);
			if (c < 0x800) {
				utf8Length += ((0x7f - c) >>> 31); // branch free!
			} else {
				// Chars at or above 0x800 take three bytes in total. A valid surrogate pair adds 2
				// and skips its partner, giving four bytes for two chars.
				utf8Length += 2;
				if (Character.MIN_SURROGATE <= c && c <= Character.MAX_SURROGATE) {
					// Check that we have a well-formed surrogate pair.
					int cp = Character.codePointAt(sequence, i);
					if (cp < Character.MIN_SUPPLEMENTARY_CODE_POINT) {
						throw new UnpairedSurrogateException(i, utf16Length);
					}
					i++;
				}
			}
		}
		return utf8Length;
	}
}
