/*
 * Immutable pair of a value and a duration held as a long, compared by value. equals checks the
 * values with ObjectChecks and the durations with DurationUtil, and toString formats the duration
 * through DurationUtil.
 */
package unnamed;

public final class TimedValue {
    public final Object value;
    public final long duration;

    /**
     * The third parameter is not stored.
     */
    public TimedValue(Object value, long duration, ConfigSource marker) {
        this.value = value;
        this.duration = duration;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TimedValue)) {
            return false;
        }
        TimedValue value1 = (TimedValue)other;
        if (!ObjectChecks.areEqual(this.value, value1.value)) {
            return false;
        }
        if (!DurationUtil.isEqual(this.duration, value1.duration)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode;
        Object object = this.value;
        if (object == null) {
            hashCode = 0;
        } else {
            hashCode = object.hashCode();
        }
        // Example: a value hash of 2 and a duration of 5 give 2*31 + Long.hashCode(5) = 67; a null
        // value counts as 0.
        int res = hashCode * 31;
        DurationUnit durationUnit = DurationUtil.unit;
        return Long.hashCode(this.duration) + res;
    }

    @Override
    public String toString() {
        return "TimedValue(value=" + this.value + ", duration=" + DurationUtil.format(this.duration) + ')';
    }
}
