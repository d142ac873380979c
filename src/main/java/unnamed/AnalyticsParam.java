/*
 * An immutable name and value pair; toString gives "name=value", the form Analytics.logEvent
 * writes to the log, and a null value prints as "null".
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One named value attached to an analytics event, e.g. "Enabled" = true.
 */
public final class AnalyticsParam {
    /**
     * The factory of parameters; FACTORY is the same object.
     */
    public static final Companion Companion = new Companion();
    /**
     * An alias of Companion, so AnalyticsParam.FACTORY.of(...) and
     * AnalyticsParam.Companion.of(...) make the same call.
     */
    public static final Companion FACTORY = Companion;

    public final String name;
    public final Object value;

    /**
     * The marker argument only tells this constructor apart; callers pass null.
     */
    public AnalyticsParam(String name, Object value, DefaultConstructorMarker marker) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String toString() {
        // E.g. name "Enabled" and value true give "Enabled=true".
        return name + "=" + value;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * A parameter with the given name and value, e.g. of("result", "timeout").
         */
        public AnalyticsParam of(String name, Object value) {
            return new AnalyticsParam(name, value, null);
        }
    }
}
