/*
 * A static factory over AnalyticsParam.
 */
package unnamed;

/**
 * Builds analytics parameters; the companion and marker arguments only mirror the generated call
 * form and are not used.
 */
public final class ParamBuilder {
    private ParamBuilder() {
    }

    /**
     * One parameter with this name and value, e.g. "issue" = "Function is missing".
     */
    public static AnalyticsParam create(Object companion, String name, Object value, Object marker) {
        // The third AnalyticsParam argument is always null when built from here.
        return new AnalyticsParam(name, value, null);
    }
}
