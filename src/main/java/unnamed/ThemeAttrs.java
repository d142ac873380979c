/*
 * One static array of twelve int values; callers can still change its elements.
 */
package unnamed;

public abstract class ThemeAttrs {
    public static final int[] attributes = {16842948, 16842987, 16842993, 2130969018, 2130969019, 2130969020, 2130969021,
            2130969022, 2130969191, 2130969529, 2130969582, 2130969598};
}
