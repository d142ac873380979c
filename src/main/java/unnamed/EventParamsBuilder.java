/*
 * A mutable accumulator: each put appends a parameter with a null third value, and a repeated name
 * is kept rather than replaced.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the parameters of an analytics event in the order they are put.
 */
public final class EventParamsBuilder {
    public final List<AnalyticsParam> params = new ArrayList<>();

    public void put(String name, String value) {
        params.add(new AnalyticsParam(name, value, null));
    }
}
