/*
 * Formats one map entry as an indented line: key name "theme" with value 3 gives "  theme = 3".
 * Byte-array values are joined with ", " rather than printed with the array's default toString.
 */
package unnamed;

import java.util.Map;

public final class MapEntryFormatter extends BaseLambda implements Function1 {
    public static final MapEntryFormatter instance = new MapEntryFormatter(1);

    public MapEntryFormatter(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object o) {
        String str;
        Map.Entry entry = (Map.Entry) o;
        entry.getClass();
        Object value = entry.getValue();
        if (value instanceof byte[]) {
            str = ArrayStrings.joinToString((byte[]) value, ", ", null, 56);
        } else {
            str = String.valueOf(entry.getValue());
        }
        // Every key must be a PreferenceMap.Key, or this cast throws ClassCastException.
        return IntCodes.concat(new StringBuilder("  "), ((PreferenceMap.Key) entry.getKey()).name, " = ", str);
    }
}
