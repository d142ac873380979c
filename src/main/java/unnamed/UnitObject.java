package unnamed;

/**
 * One shared instance with no state, whose string form is kotlin.Unit.
 */
public final class UnitObject {
    public static final UnitObject INSTANCE = new UnitObject();

    @Override
    public final String toString() {
        return "kotlin.Unit";
    }
}
