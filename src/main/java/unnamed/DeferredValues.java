package unnamed;

public abstract class DeferredValues {
    public static final Symbol NONE = new Symbol("NONE");
    public static final Symbol PENDING = new Symbol("PENDING");

    public static final MutableStateFlow wrapNullable(Object update) {
        // Null is stored as NullValue.NULL, so the flow never holds Java null.
        if (update == null) {
            update = NullValue.NULL;
        }
        return new MutableStateFlow(update);
    }
}
