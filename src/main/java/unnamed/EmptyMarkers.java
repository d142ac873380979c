package unnamed;

public abstract class EmptyMarkers {
    /**
     * Sentinel for "no element", kept apart from null so a null element stays a valid value.
     */
    public static final MarkerSymbol noElement = new MarkerSymbol("NO_ELEMENT");
}
