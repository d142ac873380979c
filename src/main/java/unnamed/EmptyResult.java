/*
 * Result state with no config source; EMPTY is a shared instance built at class load.
 */
package unnamed;

public final class EmptyResult extends ResultState {
    public static final EmptyResult EMPTY;

    public EmptyResult(ConfigSource l) {
        super(l);
    }

    static {
        EmptyResult r = new EmptyResult(null);
        EMPTY = r;
    }
}
