package unnamed;

import kotlin.ranges.IntRange;

/**
 * A matched group: its value and the range of indices it covers.
 */
public final class MatchGroup {
    /**
     * The value of the group.
     */
    public final String value;
    /**
     * The indices in the input matched by the group.
     */
    public final IntRange range;

    public MatchGroup(String value, IntRange range) {
        // Value and range are required; a null fails here.
        value.getClass();
        range.getClass();
        this.value = value;
        this.range = range;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MatchGroup) {
                MatchGroup matchGroup = (MatchGroup) obj;
                // Equal only when value and range both match; the same text at another position is
                // a different group.
                if (this.value.equals(matchGroup.value) && this.range.equals(matchGroup.range)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal groups hash alike.
        return this.range.hashCode() + (this.value.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "MatchGroup(value=" + this.value + ", range=" + this.range + ')';
    }
}
