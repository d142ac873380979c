/*
 * Appends a value to a StringBuilder: through the transform if one is given, otherwise a
 * CharSequence or null directly (null appends "null"), a Character as a char, and anything else
 * through toString.
 */
package unnamed;

import java.io.IOException;

import kotlin.jvm.functions.Function1;

public class TextAppender {
    public static void appendValue(StringBuilder apply, Object obj, Function1 function1) throws IOException {
        if (function1 != null) {
            apply.append((CharSequence) function1.invoke(obj));
        } else if (obj == null ? true : obj instanceof CharSequence) {
            apply.append((CharSequence) obj);
        } else if (obj instanceof Character) {
            apply.append(((Character) obj).charValue());
        } else {
            apply.append((CharSequence) obj.toString());
        }
    }
}
