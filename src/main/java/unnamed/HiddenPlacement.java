/*
 * Singleton AdPlacement standing for hidden ads, tied to SourceScreen.NON_SPECIFIED. Any two
 * HiddenPlacement instances compare equal and share one fixed hash code, which keeps equals and
 * hashCode consistent.
 */
package unnamed;

public final class HiddenPlacement implements AdPlacement {
    public static final HiddenPlacement INSTANCE = new HiddenPlacement();
    public static final SourceScreen placement = SourceScreen.NON_SPECIFIED;

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof HiddenPlacement);
    }

    @Override
    public final SourceScreen getPlacement() {
        return placement;
    }

    @Override
    public final int hashCode() {
        return 892741038;
    }

    @Override
    public final String toString() {
        return "Hide";
    }
}
